/* Stand-in for the UMeng share SDK (com.umeng.socialize): only the members this app calls, written from the app's calls. */
package com.umeng.socialize.media;

import android.content.Context;

/**
 * A thumbnail for a shared link, from a drawable resource or a picture URL. The platform
 * stand-in sends no picture, so nothing of it is kept.
 */
public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
