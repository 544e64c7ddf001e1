/*
 * Sets up the shared paged-list base for spaces. beforeCreate assigns the HTTP helper, the
 * endpoint, and the image and text shown when the list is empty. getRequestMap supplies the page
 * number, page size, an empty keyCode and the park id for each page request. afterCreate installs
 * the adapter, adds a header that shows the park name, and sets an item click that passes the
 * tapped space's id and name to the detail screen.
 */
package com.briverex.net.main.space.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.widget.itemdecoration.VerticalItemWithHeaderDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.space.adapter.SpaceShowListAdapter;
import com.briverex.net.main.space.entity.SpaceVo;
import com.briverex.net.utils.SpaceContant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Paged list of spaces in the park handed over as "parkID" and "parkName". Tapping an item opens SpaceDetailActivity.
 */
public class SpaceShowListActivity extends RefreshListActivity<SpaceVo> {
    private String parkName;
    private TextView tvParkName;

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(false);
        // pageIndex and pageSize are inherited from RefreshListActivity, so each request map
        // carries whatever page the base class is on when it calls this method.
        requestMap.put("pageNum", pageIndex + "");
        requestMap.put("pageSize", pageSize + "");
        requestMap.put("keyCode", "");
        // The park is the one whose detail opened this list.
        requestMap.put("parkID", getIntent().getStringExtra("parkID"));
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getString(R.string.wisdom_space), "");
    }

    @Override
    public void afterCreate() {
        parkName = getIntent().getStringExtra("parkName");
        // The adapter is assigned first because every call below it goes through the adapter.
        adapter = new SpaceShowListAdapter(this);
        initAdapter(new VerticalItemWithHeaderDe(this, 0, 7));
        initData();
        View headView = LayoutInflater.from(this).inflate(R.layout.header_space_list, null);
        tvParkName = (TextView) headView.findViewById(R.id.tv_park_name);
        tvParkName.setText(parkName);
        // Removing all headers before adding this one leaves exactly one header on the adapter.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SpaceShowListActivity.this, SpaceDetailActivity.class);
                // The adapter from the callback is cast to SpaceShowListAdapter to read the
                // SpaceVo at the tapped position.
                SpaceVo item = ((SpaceShowListAdapter) adapter).getItem(position);
                // These extra keys match the ones that SpaceDetailActivity reads in onCreate.
                intent.putExtra("parkSupportingID", item.getParkSupportingID());
                intent.putExtra("parkSupportingName", item.getParkSupportingName());
                startActivity(intent);
            }
        });
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        // servlet, emptyImageId and emptyString are inherited fields, and here they are set to
        // this list's endpoint and its empty-state image and text.
        servlet = SpaceContant.SPACE_PARK_LIST;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

}
