/*
 * Shows one shuttle bus: its route, plate, on-time rate and a horizontal strip of stations.
 * initData reads busID and busTime from the launching intent and starts two loads: a presenter
 * call whose result is only logged, and an HTTP request with code 31. Success handles the 31 reply
 * by filling the text views and building the station list. Clicking a station sends request 32 for
 * that station's arrival time and re-marks every station's status, and the reply to 32 replaces
 * the arrival text. Tapping the refresh row repeats initData.
 */
package com.briverex.net.main.service.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.service.adapter.ShuttleDetailAdapter;
import com.briverex.net.main.service.entity.ShuttleDetailInfo;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusDetail;
import com.briverex.net.main.service.mvp_rx_retro.presenter.BusDetailsPresenter;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusDetailsView;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class ShuttleBusDetailAct extends NetWorkBaseAct {

    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.tv_start_station)
    TextView tvStartStation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_station)
    TextView tvEndStation;
    @BindView(R.id.tv_bus_id)
    TextView tvBusId;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_on_time_rate)
    TextView tvOnTimeRate;
    @BindView(R.id.ll_refresh)
    LinearLayout LLRefresh;

    /**
     * Both come from intent extras in initData and are sent again with every station-click
     * request, so they must be set before a click.
     */
    String busTime;
    String busID;
    /**
     * Holds the stations of the latest 31 reply; the click listener changes these same objects and
     * hands the list back to the adapter.
     */
    ArrayList<ShuttleDetailInfo> shuttleDetailInfos;

    /**
     * Built with this activity when the activity is constructed; its view is attached only in
     * onCreate, before getBusLocation is first called.
     */
    private BusDetailsPresenter busDetailsPresenter = new BusDetailsPresenter(this);
    private ShuttleBusDetailsView shuttleBusDetailsView = new ShuttleBusDetailsView() {
        @Override
        public void onSuccess(BusDetail busDetail) {
            Log.d("TAGDD","bussss:"+busDetail.getStatus());
        }

        @Override
        public void onError(String msg) {

        }
    };


    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_shuttle_bus_detail;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar;
        // A busNo of 1 through 14 gets a numbered title and any other value gets the generic one;
        // a missing extra falls back to 1.
        switch (getIntent().getIntExtra("busNo", 1)) {
            case 1:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "一号班车", "");
                break;
            case 2:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "二号班车", "");
                break;
            case 3:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "三号班车", "");
                break;
            case 4:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "四号班车", "");
                break;
            case 5:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "五号班车", "");
                break;
            case 6:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "六号班车", "");
                break;
            case 7:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "七号班车", "");
                break;
            case 8:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "八号班车", "");
                break;
            case 9:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "九号班车", "");
                break;
            case 10:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "十号班车", "");
                break;
            case 11:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "十一号班车", "");
                break;
            case 12:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "十二号班车", "");
                break;
            case 13:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "十三号班车", "");
                break;
            case 14:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "十四号班车", "");
                break;
            default:
                toolBar = new LToolBar(this, R.mipmap.arrow_back, "班车", "");
                break;
        }
        return toolBar;
    }

    @Override
    protected void Success(int what, JSONObject response) {
        // 31 is the code initData uses for the bus location request, and 32 is the code sent from
        // a station click.
        if (what == 31) {
            JSONObject infoBean = response.getJSONObject("infobean");
            JSONObject busInfo = infoBean.getJSONObject("bus");
            tvStartStation.setText(busInfo.getString("startStation"));
            tvEndStation.setText(busInfo.getString("endStation"));
            tvStartTime.setText(busInfo.getString("startTime"));
            tvBusId.setText(busInfo.getString("plateNo"));
            tvOnTimeRate.setText(busInfo.getString("onTimeRate"));

            // Each 31 reply, including one after a refresh, creates a fresh adapter and replaces
            // the one on the RecyclerView.
            shuttleDetailInfos = new ArrayList<>();

            final ShuttleDetailAdapter adapter = new ShuttleDetailAdapter(this);
            adapter.setArriveId(infoBean.getIntValue("busStartStationID"));
            rvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvDetail.setAdapter(adapter);

            JSONArray ariiveTimeArray = infoBean.getJSONArray("stations");
            shuttleDetailInfos = (ArrayList<ShuttleDetailInfo>) JSONArray.parseArray(ariiveTimeArray.toJSONString(), ShuttleDetailInfo.class);
            // The stations array needs at least one entry. The first station gets status 0 and the
            // last gets 9; with a single station the second write leaves it at 9. The overall
            // arrival time shown is the last station's.
            shuttleDetailInfos.get(0).setStatus(0);
            shuttleDetailInfos.get(shuttleDetailInfos.size() - 1).setStatus(9);
            tvArriveTime.setText(shuttleDetailInfos.get(shuttleDetailInfos.size() - 1).getArrivalTime());
            adapter.setNewData(shuttleDetailInfos);
            adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    ShuttleDetailInfo clickInfo = ((ShuttleDetailAdapter) baseQuickAdapter).getData().get(position);
                    // The request carries the clicked station's id along with the busID and
                    // busTime from the last initData.
                    HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
                    requestMap.put("busID", busID);
                    requestMap.put("busTime", busTime);
                    requestMap.put("stationID", clickInfo.getStationID() + "");
                    okHttpActionHelper.get(32, Constant.busArrive, requestMap, ShuttleBusDetailAct.this);

                    // Statuses are rebuilt from scratch on each click: every station gets 19, then
                    // the first 0 and the last 9, then the clicked one 5, or 91 if it is first, or
                    // 99 if it is last. For three stations, a click on position 0 gives 91, 19, 9,
                    // and a click on position 1 gives 0, 5, 9.
                    for (int i = 0; i < shuttleDetailInfos.size(); i++) {
                        shuttleDetailInfos.get(i).setStatus(19);
                    }
                    shuttleDetailInfos.get(0).setStatus(0);
                    shuttleDetailInfos.get(shuttleDetailInfos.size() - 1).setStatus(9);
                    shuttleDetailInfos.get(position).setStatus(5);

                    // These checks come after the general status 5, so they override it at the two
                    // ends.
                    if (position == 0)
                        shuttleDetailInfos.get(position).setStatus(91);
                    if (position == shuttleDetailInfos.size() - 1)
                        shuttleDetailInfos.get(position).setStatus(99);

                    adapter.setNewData(shuttleDetailInfos);
                }
            });
        } else if (what == 32) {
            // The 32 reply's infobean is read as a plain string and shown as the arrival time,
            // replacing the last-station time set by 31.
            tvArriveTime.setText(response.getString("infobean"));
        }

    }

    @Override
    protected void Failed(int what, int failedCode) {

    }

    private void initView() {
        LLRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
    }

    @Override
    protected void Exception(int what, String ex) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be bound here, before initView and initData touch LLRefresh and the reply
        // handlers touch the text views.
        ButterKnife.bind(this);
        // The helper must be assigned before initData, which issues request 31 through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        busDetailsPresenter.onCreate();
        // onCreate and attachView prepare the presenter before initData calls getBusLocation.
        busDetailsPresenter.attachView(shuttleBusDetailsView);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending presenter calls are dropped, so no reply reaches the closed screen.
        busDetailsPresenter.onStop();
    }

    private void initData() {
        // Extras are re-read on every call, including refresh taps, so the same bus and direction
        // are requested each time.
        busID = getIntent().getStringExtra("busID");
        busTime = getIntent().getStringExtra("busTime");

        busDetailsPresenter.getBusLocation(busTime,busID);

        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("busID", busID);
        requestMap.put("busTime", busTime);
        okHttpActionHelper.get(31, Constant.busLocation, requestMap, this);
    }
}
