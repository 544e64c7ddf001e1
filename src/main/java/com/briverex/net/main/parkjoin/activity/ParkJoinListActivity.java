/*
 * Shows the parks to join as a paged two-column grid with a clickable header banner, along with a
 * province list. beforeCreate sets the helper, the endpoint and the empty-state image and text.
 * afterCreate then sets up the province list, the grid adapter, the header and the item clicks,
 * and calls initData last. Each page request carries the app's current latitude and longitude and
 * the base class's pageIndex and pageSize. Tapping a park opens ParkJoinDetailActivity with its
 * parkID, and tapping the header opens WisdomIntroduceActivity.
 */
package com.briverex.net.main.parkjoin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.parkjoin.adapter.ParkJoinProvinceAdapter;
import com.briverex.net.main.parkjoin.adapter.ParkListAdapter;
import com.briverex.net.main.parkjoin.entity.ParkListVo;
import com.briverex.net.main.parkjoin.entity.ProvinceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParkJoinListActivity extends RefreshListActivity<ParkListVo> {

    private ImageView img;
    RecyclerView rvProvince;
    ParkJoinProvinceAdapter provinceAdapter;


    @Override
    public Integer setCustomerViewId() {
        // Supplies a layout that contains rv_province, which afterCreate looks up by id.
        return R.layout.activity_park_join;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Attaches the listener to the right-hand share icon configured in setToolBar.
        toolBar.setRightClickListener(getToolbarRightListener());
    }

    @NonNull
    private View.OnClickListener getToolbarRightListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        };
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.park_to_join), R.mipmap.park_join_btn_share);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(false);
        MyApplication myApplication = MyApplication.getInstance();
        // The location is read again for every request, so each page uses the position current at
        // fetch time.
        requestMap.put("latitude", "" + myApplication.locInfo.getLat());
        requestMap.put("longitude", "" + myApplication.locInfo.getLon());
        // Paging values come from the base class, so the page number advances there and not here.
        requestMap.put("pageNum", "" + pageIndex);
        requestMap.put("pageSize", "" + pageSize);
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }


    @Override
    public void afterCreate() {
        provinceAdapter=new ParkJoinProvinceAdapter(this);
        // Looked up directly by id rather than through a bound field.
        rvProvince =  (RecyclerView) findViewById(R.id.rv_province);
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        rvProvince.setAdapter(provinceAdapter);
        List<ProvinceInfo> provinceInfos=new ArrayList<>();
        provinceInfos.add(new ProvinceInfo());
        provinceInfos.add(new ProvinceInfo());
        adapter = new ParkListAdapter(this);
        // The adapter is created before initAdapter, which receives only the two-column layout
        // manager and a white divider of width 3.0.
        initAdapter(new GridLayoutManager(this, 2), new ItemDivider(this).setDividerColor(ColorUtils._ffffff).setDividerWidth(3.0));
        // Removes any existing headers so the park banner added below is the only one.
        adapter.removeAllHeaderView();
        View header = LayoutInflater.from(this).inflate(R.layout.header_park_list, null);
        RelativeLayout rlcontent = (RelativeLayout) header.findViewById(R.id.rl_content);
        rlcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ParkJoinListActivity.this, WisdomIntroduceActivity.class);
                startActivity(intent);
            }
        });
        adapter.addHeaderView(header);
        adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The item is read from the activity's adapter field and cast to ParkListVo so
                // that its parkID can be passed on.
                ParkListVo lVo = (ParkListVo) ParkJoinListActivity.this.adapter.getItem(i);
                Intent intent = new Intent(ParkJoinListActivity.this, ParkJoinDetailActivity.class);
                intent.putExtra("parkID", lVo.getParkID());
                startActivity(intent);
            }
        });
        // Called last, so loading starts only after the adapter, header and click handlers are in
        // place.
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.parkList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }
}
