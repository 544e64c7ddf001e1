/*
 * Lists a park's enterprises as a paged, refreshable list. beforeCreate sets the request helper,
 * the parkCompanyList endpoint and the empty-state image and text. afterCreate sets the adapter
 * and starts loading, and getRequestMap builds each request's parameters.
 */
package com.briverex.net.main.home.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.home.adapter.EnterpriseAdapter;
import com.briverex.net.main.home.entity.EnterpriseInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The enterprises of the park given by the "parkID" extra (all parks without it), ordered by
 * initial, paged.
 */
public class EnterpriseAllActivity extends RefreshListActivity<EnterpriseInfo.CompanyListBean> {

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(false);
        long parkID = getIntent().getLongExtra("parkID", -1);
        // Only a positive ID is sent. Without the extra, the default -1 leaves the map empty,
        // since no login fields are added.
        if (parkID > 0) {
            map.put("parkID", "" + parkID);
        }
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.enterprise_all), "");
    }

    @Override
    public void afterCreate() {
        // The adapter is set before initAdapter and initData use it.
        adapter = new EnterpriseAdapter(this);
        initAdapter(0, 0);
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.parkCompanyList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }
}
