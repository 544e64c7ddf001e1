/*
 * Shares shareContent as a web link to QQ, Qzone, WeChat and WeChat Moments through the Umeng
 * share SDK. onCreate builds the share board once, and share() opens it. A tap on a platform
 * builds the link from the current shareContent and sends it with shareListener, which shows a
 * toast on success or failure. onActivityResult forwards results to UMShareAPI so the platform
 * apps can report back.
 */
package com.briverex.net.base.activity;

import android.content.Intent;
import android.os.Bundle;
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

public abstract class ShareBaseActivity extends  NetWorkBaseAct {

    private ShareAction mShareAction;

    /**
     * Read when a platform is tapped, not when the board is built, so subclasses can replace it
     * any time before the user picks; set to null, taps do nothing.
     */
    public ShareContentVo shareContent=new ShareContentVo();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initShare();
    }


    private void initShare() {

        mShareAction = new ShareAction(this).setDisplayList(
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE,
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (shareContent!=null){
                    UMWeb web = new UMWeb(shareContent.getUrl().startsWith("http://")||shareContent.getUrl().startsWith("https://")?shareContent.getUrl():"http://"+shareContent.getUrl());
                    web.setTitle(shareContent.getTitle());//标题
                    web.setDescription(shareContent.getContent());//描述
                    // Only QQ and Qzone get a thumbnail; an empty image value falls back to the
                    // bundled share_icon.
                    if (snsPlatform.mPlatform.equals(SHARE_MEDIA.QQ)||snsPlatform.mPlatform.equals(SHARE_MEDIA.QZONE)){
                        if (TextUtils.isEmpty(shareContent.getImg())){
                            web.setThumb(new UMImage(ShareBaseActivity.this, R.mipmap.share_icon));
                        }else {
                            web.setThumb(new UMImage(ShareBaseActivity.this, shareContent.getImg()));
                        }
                    }
                    // A new ShareAction is made for each tap to carry the chosen platform,
                    // separate from mShareAction, which only shows the board.
                    new ShareAction(ShareBaseActivity.this).withMedia(web)
                            .setPlatform(share_media).setCallback(shareListener).share();
                }

            }
        });
    }

    /**
     * Needs onCreate to have run, since mShareAction is created there.
     */
    public void  share(){
            mShareAction.open();
    }



    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Util.ToastUtils.showToast(ShareBaseActivity.this,"分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Util.ToastUtils.showToast(ShareBaseActivity.this,"分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive the results that the platform apps return.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
