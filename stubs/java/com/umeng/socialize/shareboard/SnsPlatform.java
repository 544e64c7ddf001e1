/* Stand-in for the UMeng share SDK (com.umeng.socialize): only the members this app calls, written from the app's calls. */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The entry picked on the share board.
 */
public class SnsPlatform {
    public SHARE_MEDIA mPlatform;
}
