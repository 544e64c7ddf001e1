/*
 * Shows a paged list of notices from notifyList, filtered by the business type passed in the
 * intent's "messageType" extra. beforeCreate sets the endpoint and empty state. afterCreate sets
 * up the adapter, reads the type, sets the toolbar title and starts loading. getRequestMap builds
 * each page request from the current page index and size.
 */
package com.briverex.net.main.message.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.message.adapter.ActivityInformDetailAdapter;
import com.briverex.net.main.message.entity.ActivityInformDetailInfo;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityImformListAct extends RefreshListActivity<ActivityInformDetailInfo> {
    /**
     * Stays 0 when the intent carries no messageType extra.
     */
    int businessType = 0;

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        map.put("businessType", ""+businessType);

        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new ActivityInformDetailAdapter(this);
        initAdapter(1, 10);
        // Type 1 gives the title 活动通知, and any other value, including the default 0, gives 系统通知.
        businessType = getIntent().getIntExtra("messageType", 0);
        if (businessType == 1) {
            toolBar.setTitle("活动通知");
        } else {
            toolBar.setTitle("系统通知");
        }
        // Loading starts only after businessType is read, so the first request carries the
        // intended type.
        initData();
    }
    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        servlet = Constant.notifyList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "活动通知", "");
    }
}
