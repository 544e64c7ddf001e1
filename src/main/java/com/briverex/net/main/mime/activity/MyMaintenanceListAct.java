/*
 * Lists the user's repair requests in a paged, refreshable list split across three status tabs.
 * beforeCreate sets the empty-state image and text, the request helper and the starting servlet.
 * afterCreate builds the adapter, starts the first load and places the inflated tab bar in the
 * list header. A tab tap goes through refreshData, which swaps servlet and reloads, and
 * getRequestMap supplies the parameters for every page request.
 */
package com.briverex.net.main.mime.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.mime.adapter.MyMaintenanceAdapter;
import com.briverex.net.main.mime.entity.MyMaintenanceInfo;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows are MyMaintenanceInfo. pageIndex, pageSize, servlet, adapter, header and llContainer are
 * inherited from RefreshListActivity.
 */
public class MyMaintenanceListAct extends RefreshListActivity<MyMaintenanceInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        // Starts from the map built by LUtils.getLoginRequestMap(true) and adds the paging values
        // as they stand at call time, so page 2 with a size of 10 sends pageNum "2" and pageSize
        // "10".
        HashMap<String, String> params = LUtils.getLoginRequestMap(true);
        params.put("pageNum", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        return params;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
    @Override
    public LToolBar setToolBar() {
        // Back-arrow toolbar titled 我的维修 ("My repairs"), with an empty last argument.
        return new LToolBar(this, R.mipmap.arrow_back, "我的维修", "");
    }

    @Override
    public void afterCreate() {
        llContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        adapter = new MyMaintenanceAdapter(this);
        // The rows' top spacing is 1 and the spacing between them 10; the first load uses the
        // servlet chosen in beforeCreate.
        initAdapter(1, 10);
        initData();
        // The tab bar is inflated with a null parent, so it stays detached until it is added to
        // the header below.
        LayoutInflater inflater= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.activity_my_maintence_list, null);
        tvAccepted = (TextView)view.findViewById(R.id.tv_accepted);
        tvAccepted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(1);
            }
        });

        tvReslove = (TextView)view.findViewById(R.id.tv_reslove);

        tvReslove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(2);
            }
        });
        tvAccepting = view.findViewById(R.id.tv_accepting);
        tvAccepting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData(0);
            }
        });
        header.setVisibility(View.VISIBLE);
        // Clearing the header first leaves the tab bar as its only child.
        header.removeAllViews();
        header.addView(view);
    }

    // 0 = accepting, 1 = accepted, 2 = resolved: highlights the tab and reloads its list
    private void refreshData(int type) {
        // All three tabs go back to the dim color before the switch, so only the chosen tab ends
        // up highlighted.
        tvAccepting.setTextColor(Color.parseColor("#9e9e9e"));
        tvReslove.setTextColor(Color.parseColor("#9e9e9e"));
        tvAccepted.setTextColor(Color.parseColor("#9e9e9e"));
        // A type outside 0 to 2 matches no case: every tab stays dim and nothing reloads.
        switch (type){
            case 0:
                tvAccepting.setTextColor(Color.parseColor("#e56e18"));
                // servlet must be set before initData so the reload goes to the chosen status's
                // endpoint. Tapping resolved, for example, sets Constant.repairResolved and then
                // reloads.
                servlet = Constant.repairAccepting;
                initData();
                break;
            case 1:
                tvAccepted.setTextColor(Color.parseColor("#e56e18"));
                servlet = Constant.repairAccepted;
                initData();
                break;
            case 2:
                tvReslove.setTextColor(Color.parseColor("#e56e18"));
                servlet = Constant.repairResolved;
                initData();
                break;
        }
    }

    @Override
    public void beforeCreate() {
        // Shown when a load returns no rows.
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        servlet = Constant.repairAccepting;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    /**
     * Assigned from the inflated header in afterCreate, and refreshData uses all three, so it
     * needs afterCreate to have run first.
     */
    TextView tvAccepting, tvReslove, tvAccepted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
