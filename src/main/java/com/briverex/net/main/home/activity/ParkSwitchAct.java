/*
 * Lets the user pick a park. onCreate sets up the city list with a ParkSwitchAdapter given the
 * current park ID and the isOverall extra, then requests the park list without login fields.
 * Success puts the cities from the reply's infobean array into the adapter.
 */
package com.briverex.net.main.home.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.home.adapter.ParkSwitchAdapter;
import com.briverex.net.main.home.entity.CityParkInfo;
import com.briverex.net.utils.Constant;

/**
 * Park switch: the cities and their parks. A tap on a park is handled by ParksAdapter: with
 * "isOverall" (the default) it becomes the app's current park, otherwise it goes back to the
 * caller as result 311.
 */
public class ParkSwitchAct extends NetWorkBaseAct {
    private ParkSwitchAdapter adapter;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_park_switch;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.park_switch), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The current park ID is passed to the adapter as text.
        adapter = new ParkSwitchAdapter(this, "" + MyApplication.getInstance().locInfo.getParkID());
        // Without the extra, the adapter works in overall mode.
        adapter.setOverall(getIntent().getBooleanExtra("isOverall", true));
        RecyclerView rvCity = (RecyclerView) findViewById(R.id.rv_city);
        rvCity.setLayoutManager(new LinearLayoutManager(this));
        rvCity.setAdapter(adapter);
        // The helper must be set before the request on the next line; the reply comes back to this
        // activity's Success with action ID 1.
        okHttpActionHelper = MainHttpHelper.getInstance();
        okHttpActionHelper.get(1, Constant.parkList, LUtils.getLoginRequestMap(false), this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Each element of infobean becomes a CityParkInfo, and the list replaces the adapter's
        // data.
        adapter.setNewData(object.getJSONArray("infobean").toJavaList(CityParkInfo.class));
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
