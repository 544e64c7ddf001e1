/*
 * Lists the room types of one park on top of the refresh-list base. beforeCreate sets the helper,
 * the endpoint and the empty-state image and text. afterCreate reads the park id and phone from
 * the intent, installs the adapter and a tappable bottom bar, and then starts loading. Each
 * request asks for page 1 with a page size of 10 for that parkID. Tapping a row opens
 * HouseTypeDetailAct with the row's room id as "roomID".
 */
package com.briverex.net.main.parkjoin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.parkjoin.adapter.HouseTypeAdapter;
import com.briverex.net.main.parkjoin.entity.HouseTypeInfo;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class HouseTypeListAct extends RefreshListActivity<HouseTypeInfo> {

    private String parkID;
    private String phone;

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", 1 + "");
        map.put("pageSize", 10 + "");
        map.put("parkID", parkID);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // The extras are read first because getRequestMap and the bottom bar use them once
        // initData runs.
        parkID = getIntent().getStringExtra("parkID");
        phone = getIntent().getStringExtra("phone");
        adapter = new HouseTypeAdapter(this);
        bottom.setVisibility(View.VISIBLE);
        // Clears the bottom container so the call bar added below is its only child.
        bottom.removeAllViews();
        System.out.println("===========================1==============================");

        System.out.println("==============================3===========================");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.bottom_house_type, null);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // If there is no phone extra, tapping the bar does nothing.
                    if (phone!=null) {
                        LUtils.callPhone(HouseTypeListAct.this,phone);
                    }
            }
        });

        bottom.addView(layout);
        // The rows' top spacing is 1 and the spacing between them 10.
        initAdapter(1, 10);
        initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                HouseTypeAdapter adapter1 = (HouseTypeAdapter) adapter;
                HouseTypeInfo houseTypeInfo = adapter1.getData().get(i);
                Intent intent = new Intent(HouseTypeListAct.this, HouseTypeDetailAct.class);
                // The room id is turned into a string because the detail screen reads it with
                // getStringExtra.
                intent.putExtra("roomID",houseTypeInfo.getRoomID()+"");
                startActivity(intent);
            }
        });
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.house_list_title), "");
    }

    @Override
    public void beforeCreate() {
        // These fields are set here, before afterCreate, because the loading started by initData
        // uses them.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = Constant.park_appParkRoomList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }
}
