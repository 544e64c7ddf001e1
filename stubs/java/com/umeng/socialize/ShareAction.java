/* Stand-in for the UMeng share SDK (com.umeng.socialize): only the members this app calls, written from the app's calls. */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * One share: open() shows the board (a dialog listing the display platforms) and hands the pick
 * to the board listener; share() is the platform stand-in, reporting onStart, then onResult when
 * the media has a URL or onError otherwise.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.boardListener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) {
            names[i] = label(displayList[i]);
        }
        new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            SnsPlatform picked = new SnsPlatform();
                            picked.mPlatform = displayList[which];
                            boardListener.onclick(picked, displayList[which]);
                        }
                    }
                }).show();
    }

    private static String label(SHARE_MEDIA media) {
        switch (media) {
            case QQ:
                return "QQ";
            case QZONE:
                return "QQ空间";
            case WEIXIN:
                return "微信";
            default:
                return "微信朋友圈";
        }
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.callback = listener;
        return this;
    }

    public void share() {
        // Reports at once on the caller's thread without opening any platform app, unlike the SDK,
        // whose result comes after the platform app returns.
        callback.onStart(platform);
        if (media != null && !TextUtils.isEmpty(media.getUrl())) {
            callback.onResult(platform);
        } else {
            callback.onError(platform, new IllegalArgumentException("nothing to share: no link"));
        }
    }
}
