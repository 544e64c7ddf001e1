/*
 * Shares shareContent from a fragment. share() opens the share board with four platforms, and a
 * tap on one builds a web-link item from shareContent and sends it with a second ShareAction aimed
 * at that platform. The outcome comes back to shareListener, which shows a toast on success or
 * error. onActivityResult also passes results to UMShareAPI, so the share SDK receives the results
 * of the screens it started.
 */
package com.briverex.net.base.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.android.base.lhr.base.utils.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.briverex.net.R;
import com.briverex.net.base.entity.ShareContentVo;

/**
 * Fragment twin of ShareBaseActivity: share() opens the board for QQ, QZone, WeChat and WeChat
 * Moments and shares shareContent as a web link.
 */
public abstract class ShareBaseFragment extends NetWorkFrg {

    /**
     * The board click reads this at tap time, so the url must be set before a platform is tapped,
     * and later changes still take effect.
     */
    public ShareContentVo shareContent = new ShareContentVo();

    public void share() {
        new ShareAction(getActivity()).setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(shareContent.getUrl().startsWith("http://") || shareContent.getUrl().startsWith("https://") ? shareContent.getUrl() : "http://" + shareContent.getUrl());
                        web.setTitle(shareContent.getTitle());
                        web.setDescription(shareContent.getContent());
                        // Only QQ and QZone get a thumbnail: the given image address when img is
                        // non-empty, the app's share_icon otherwise.
                        if (share_media == SHARE_MEDIA.QQ || share_media == SHARE_MEDIA.QZONE) {
                            web.setThumb(TextUtils.isEmpty(shareContent.getImg()) ? new UMImage(getActivity(), R.mipmap.share_icon) : new UMImage(getActivity(), shareContent.getImg()));
                        }
                        // The board only picks the platform; this separate ShareAction does the
                        // actual share with the chosen media.
                        new ShareAction(getActivity()).withMedia(web)
                                .setPlatform(share_media).setCallback(shareListener).share();
                    }
                }).open();
    }

    /**
     * Start and cancel are ignored; success and failure each show a short toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Util.ToastUtils.showToast(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Util.ToastUtils.showToast(getActivity(), "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result also goes to the share SDK, after the fragment's own handling.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }
}
