/*
 * Loads one article by the id passed in the intent and lays out its title, formatted creation time
 * and text. It also adds one picture for each entry in the article's comma-separated "imgs" list.
 * onCreate sets the HTTP helper and then calls reloadData, which the base class can also call to
 * request the same article again. Success then rebuilds the picture list from scratch.
 */
package com.briverex.net.main.information.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.HashMap;

/**
 * 资讯详情: the article of extra "articleID" (Long) with its title, time, text and pictures.
 */
public class InformationDetailActivity extends NetWorkBaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okHttpActionHelper = MainHttpHelper.getInstance();
        // reloadData posts through okHttpActionHelper, so that field is set on the line above
        // first.
        reloadData();
    }

    @Override
    public void reloadData() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(false);
        // With no extra, the id sent is "-1", because getLongExtra falls back to -1.
        map.put("articleID", "" + getIntent().getLongExtra("articleID", -1));
        okHttpActionHelper.get(1, ParamUtil.articleDetail, map, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        JSONObject info = object.getJSONObject("infobean");
        ((TextView) findViewById(R.id.tv_title)).setText(info.getString("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(LUtils.getTime(info.getLong("createTime"), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_content)).setText(info.getString("content"));
        LinearLayout llImgs = (LinearLayout) findViewById(R.id.ll_imgs);
        // Cleared first so that a reload does not add a second copy of each picture.
        llImgs.removeAllViews();
        // Example: "a.jpg,,b.jpg" splits into "a.jpg", "" and "b.jpg"; the empty piece is skipped,
        // giving two pictures. An empty string splits into one empty piece, giving none.
        for (String img : info.getString("imgs").split(",")) {
            if (img.isEmpty())
                continue;
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Each picture fills the width at a fixed height of 200 dp, converted to pixels for
            // this screen, and CENTER_CROP crops the image to fill that box.
            llImgs.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.DimenTrans.dip2px(this, 200)));
            ImageLoadHelper.loadPic(this, img, imageView);
        }
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_information_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "资讯详情", "");
    }
}
