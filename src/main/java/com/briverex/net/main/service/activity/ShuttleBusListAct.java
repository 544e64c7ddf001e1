/*
 * Lists shuttle buses for one direction, go-to-work or go-off-work, for either the selected park
 * or all parks. The query state lives in busTime, statusForAll and parkID; getRequestMap turns it
 * into request parameters, and every control that changes it calls initData to reload. afterCreate
 * builds two headers, the direction tabs and a park row that opens ParkSwitchAct, and wires up the
 * toolbar toggle and item clicks. A returned park or a toggle reloads the list in the same
 * direction.
 */
package com.briverex.net.main.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.home.activity.ParkSwitchAct;
import com.briverex.net.main.service.adapter.ShuttleBusAdapter;
import com.briverex.net.main.service.entity.ShuttleBusInfo;
import com.briverex.net.main.service.mvp_rx_retro.activity.ShuttleBusDetailForRxAct;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class ShuttleBusListAct extends RefreshListActivity<ShuttleBusInfo> {

    int statusForWork = 1;
    /**
     * Direction of the list and the detail screen: 0 means the go-to-work tab and 1 the
     * go-off-work tab. Tab clicks set it and reload.
     */
    int busTime = 0;
    /**
     * 0 restricts the list to parkID, and 1 drops the park filter so all parks are listed;
     * changeBusList flips it.
     */
    int statusForAll = 0;
    TextView tvPark;
    TextView tvParkSelector;

    /**
     * Starts as the application's current park, read when the activity is constructed; a park
     * chosen in ParkSwitchAct replaces it.
     */
    String parkID = LUtils.getMyApplication().locInfo.getParkID() + "";

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        // With statusForAll set to 1 no parkID is sent, so the list covers all parks. busTime is
        // always sent, as 0 or 1 in string form.
        if (statusForAll == 0)
            requestMap.put("parkID", parkID);
        requestMap.put("busTime", "" + busTime);
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.shuttle_bus_title), "全部");
    }

    @Override
    public void afterCreate() {
        llContainer.setBackgroundColor(Color.parseColor("#ffffff"));

        adapter = new ShuttleBusAdapter(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // These are the direction tabs; they are later inserted at index 0 of llContainer so they
        // sit above its other children.
        final View layout = inflater.inflate(R.layout.header_shuttle_bus, null);

        final TextView tvGoToWork = (TextView) layout.findViewById(R.id.tv_go_to_work);
        final TextView tvGoOffWork = (TextView) layout.findViewById(R.id.tv_go_off_work);
        final View vGoToWork = layout.findViewById(R.id.v_go_to_work_line);
        final View vGoOffWork = layout.findViewById(R.id.v_go_off_work_line);
        LinearLayout llGoToWork = (LinearLayout) layout.findViewById(R.id.ll_go_to_work);
        LinearLayout llGoOffWork = (LinearLayout) layout.findViewById(R.id.ll_go_off_work);

        llGoToWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE keeps the hidden underline's space, so the tab row
                // does not shift when switching.
                vGoToWork.setVisibility(View.VISIBLE);
                vGoOffWork.setVisibility(View.INVISIBLE);
                tvGoToWork.getPaint().setFakeBoldText(true);
                tvGoToWork.setTextColor(getResources().getColor(R.color._4c4948));
                TextPaint paint = tvGoOffWork.getPaint();
                paint.setFakeBoldText(false);
                tvGoOffWork.setTextColor(getResources().getColor(R.color._b4b3b2));

                busTime = 0;
                initData();
            }
        });
        llGoOffWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vGoToWork.setVisibility(View.INVISIBLE);
                vGoOffWork.setVisibility(View.VISIBLE);
                TextPaint paint = tvGoToWork.getPaint();
                paint.setFakeBoldText(false);
                tvGoToWork.setTextColor(getResources().getColor(R.color._b4b3b2));
                paint = tvGoOffWork.getPaint();
                paint.setFakeBoldText(true);
                tvGoOffWork.setTextColor(getResources().getColor(R.color._4c4948));

                busTime = 1;
                initData();
            }
        });

        View headerView = inflater.inflate(R.layout.header_bus_selector,null);
        tvPark = (TextView) headerView.findViewById(R.id.tv_park);
        tvParkSelector = (TextView) headerView.findViewById(R.id.tv_change_park);
        // Underlines the change-park text. Setting it this way replaces any other paint flags.
        tvParkSelector.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPark.setText(LUtils.getMyApplication().locInfo.getParkName());
        // The park row replaces whatever the base header held, and tapping the whole header opens
        // the park picker with request code 300.
        header.setVisibility(View.VISIBLE);
        header.removeAllViews();
        header.addView(headerView);
        llContainer.addView(layout, 0);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ShuttleBusListAct.this, ParkSwitchAct.class)
                        .putExtra("isOverall", false), 300);
            }
        });

        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBusList();
            }
        });
        llContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The detail screen gets busID and the current busTime as strings, so a direction
                // switched before the click is carried along.
                ShuttleBusInfo clickInfo = ((ShuttleBusAdapter) baseQuickAdapter).getData().get(position);
                Intent intent = new Intent(ShuttleBusListAct.this, ShuttleBusDetailForRxAct.class);
                intent.putExtra("busID", "" + clickInfo.getBusID());
                intent.putExtra("busTime", "" + busTime);
                intent.putExtra("busNo", clickInfo.getBusNo());
                startActivity(intent);
            }
        });

        // The adapter and listeners are in place before initAdapter and the first load.
        initAdapter(0, 0);
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 311 is handled, whatever the request code. That result must carry
        // parkId and parkName extras, and the list then reloads with the new park.
        if (resultCode == 311) {
            parkID = data.getStringExtra("parkId");
            tvPark.setText(data.getStringExtra("parkName"));
            initData();
        }
    }

    /**
     * Toggles between listing the current park and listing all parks. The right button label then
     * names the mode a further tap switches to, and the list reloads. From the initial state, a
     * tap sets statusForAll to 1 and the request loses its parkID.
     */
    private void changeBusList() {
        if (statusForAll == 0) {
            toolBar.setRightBtn("当前");
            statusForAll = 1;
            initData();
        } else {
            toolBar.setRightBtn("全部");
            statusForAll = 0;
            initData();
        }
    }

    @Override
    public void beforeCreate() {
        // These fields configure the base list: the empty-page image and text, the servlet the
        // list loads from, and the HTTP helper.
        emptyImageId = R.mipmap.empty_page_bus;
        emptyString = "";
        servlet = Constant.busList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }
}
