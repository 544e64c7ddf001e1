/* Stand-in for the UMeng share SDK (com.umeng.socialize): only the members this app calls, written from the app's calls. */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share service entry. The platform stand-in answers at once, so no result comes back
 * through an activity and onActivityResult has nothing to deliver.
 */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
