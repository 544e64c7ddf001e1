/* Stand-in for the UMeng share SDK (com.umeng.socialize): only the members this app calls, written from the app's calls. */
package com.umeng.socialize.bean;

/**
 * The share platforms the app offers on its share board.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
