/*
 * Fetches one park notice when the screen is created and fills its title, time and text views from
 * the reply. onCreate sends a single GET with action id 1 and hands this activity to the helper as
 * its callback. Replies come back through Success, Failed or Exception, and only Success changes
 * the screen.
 */
package com.briverex.net.main.parkjoin.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.parkjoin.entity.NoticeDetailInfo;

import java.util.HashMap;

/**
 * One park notice, by the "noticeID" extra: title, time and text.
 */
public class ParkNoticeDetailAct extends NetWorkBaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_park_notice_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.notice_detail), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from the map LUtils builds for logged-in requests, then adds the notice id. A
        // missing extra puts null under noticeID, since HashMap accepts null values.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("noticeID", getIntent().getStringExtra("noticeID"));
        okHttpActionHelper = MainHttpHelper.getInstance();
        // Action id 1 is the only request this screen sends, so Success does not look at actionId.
        okHttpActionHelper.get(1, ParamUtil.park_notice_queryByID, map, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The notice sits under the reply's infobean key. Its creation time is turned into a
        // minute-precision text such as year-month-day hours:minutes before it is shown.
        NoticeDetailInfo notice = object.getObject("infobean", NoticeDetailInfo.class);
        ((TextView) findViewById(R.id.tv_title)).setText(notice.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(LUtils.timeFormat("yyyy-MM-dd HH:mm", notice.getCreateTime()));
        ((TextView) findViewById(R.id.tv_content)).setText(notice.getContent());
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public void reloadData() {

    }
}
