/*
 * Lists partner parks in a two-column grid above a side list of provinces, using the park-join
 * paging base class. Each request adds the app's current latitude and longitude to the paging
 * parameters. beforeCreate sets the helper, servlet and empty placeholder. afterCreate builds the
 * adapters, adds a header that opens WisdomIntroduceActivity, and starts the first load. Tapping a
 * park opens ParkJoinDetailActivity with that park's parkID.
 */
package com.briverex.net.main.parkjoin.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.parkjoin.activity.WisdomIntroduceActivity;
import com.briverex.net.main.parkjoin.adapter.ParkJoinProvinceAdapter;
import com.briverex.net.main.parkjoin.adapter.ParkListAdapter;
import com.briverex.net.main.parkjoin.entity.ParkListVo;
import com.briverex.net.main.parkjoin.entity.ProvinceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParkJoinListFragment extends RefreshListFragmentForParkJoin<ParkListVo> {

    /**
     * Adapter for the province list shown in rvProvince, which the base class finds before
     * afterCreate runs.
     */
    ParkJoinProvinceAdapter provinceAdapter;

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> hashMap = LUtils.getLoginRequestMap(false);
        MyApplication myApplication = MyApplication.getInstance();
        // The location is read from the application-wide locInfo each time a request is built, so
        // each page uses the position known at that moment.
        hashMap.put("latitude", myApplication.locInfo.getLat() + "");
        hashMap.put("longitude", myApplication.locInfo.getLon() + "");
        // The base class writes pageNum and pageSize again after this, with the same values.
        hashMap.put("pageNum", pageIndex + "");
        hashMap.put("pageSize", pageSize + "");
        return hashMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void reloadData() {
    }

    @NonNull
    private View.OnClickListener getToolbarRightListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    @Override
    public void afterCreate() {
        provinceAdapter = new ParkJoinProvinceAdapter(getContext());
        rvProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProvince.setAdapter(provinceAdapter);
        List<ProvinceInfo> provinceInfos = new ArrayList<>();
        provinceInfos.add(new ProvinceInfo());
        provinceInfos.add(new ProvinceInfo());


        // The adapter must exist before initAdapter, which only attaches it and sets load-more
        // when adapter is non-null.
        adapter = new ParkListAdapter(getContext());

        // Two columns with a white 3-wide divider. Passing a decoration means the base class's
        // VerticalItemDe is not added.
        initAdapter(new GridLayoutManager(getContext(), 2),
                new ItemDivider(getContext()).setDividerColor(ColorUtils._ffffff).setDividerWidth(3));
        // Headers are cleared first so the adapter ends up with exactly one header.
        adapter.removeAllHeaderView();
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_park_list, null);
        RelativeLayout rlcontent = header.findViewById(R.id.rl_content);
        rlcontent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WisdomIntroduceActivity.class);
                startActivity(intent);
            }
        });
        adapter.addHeaderView(header);
        adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the fragment's adapter field and casts it to ParkListVo.
                ParkListVo item = (ParkListVo) ParkJoinListFragment.this.adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ParkJoinDetailActivity.class);
                intent.putExtra("parkID", item.getParkID());
                startActivity(intent);
            }
        });
        // Starts the page-1 request, which is tagged 1.
        initData();
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.parkCooperateList;
        // onCreateView calls this after setting the same defaults, so the subclass can override
        // the empty placeholder here.
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

}
