/*
 * Shows system notices as a paged list from notifyList with business type 2. Tapping an entry
 * opens SystemInformDetailAct for that entry. beforeCreate sets the endpoint and empty state.
 * afterCreate sets up the adapter and click handler, sets the title and starts loading.
 */
package com.briverex.net.main.message.activity;

import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.message.adapter.SystemInformDetailAdapter;
import com.briverex.net.main.message.entity.ActivityInformDetailInfo;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class SystemImformListAct extends RefreshListActivity<ActivityInformDetailInfo> {

    int businessType = 2;

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        // The type is sent as the fixed text "2" rather than read from the intent.
        map.put("businessType", "2");

        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new SystemInformDetailAdapter(this);
        adapter.setOnItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                //跳转详情
                ActivityInformDetailInfo activityInformDetailInfo = ((SystemInformDetailAdapter)baseQuickAdapter).getData().get(position);
                // position indexes the adapter's current data, and the whole entry is sent as the
                // "data" extra, which needs the entity to be Serializable or Parcelable.
                Intent intent = new Intent(SystemImformListAct.this,SystemInformDetailAct.class);
                intent.putExtra("data", activityInformDetailInfo);
                startActivity(intent);
            }
        });
        initAdapter(1, 10);
        // Replaces the title given in setToolBar.
        toolBar.setTitle("系统通知");
        // Loading starts only after the adapter and click handler are in place.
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
