/*
 * Shows one shuttle bus: a header with its stations, start time, plate and on-time rate, a
 * horizontal station list, and a map with the route, station markers and the bus's live position.
 * The activity creates a BusDetailsPresenter, attaches three anonymous view callbacks to it, and
 * starts a request with the busID and busTime intent extras. When the detail callback fires, it
 * fills the header, builds the list and draws the map, and drawing ends with a live-position
 * request. Tapping a station requests its arrival time. A Handler repeats the position request
 * every 30 seconds from creation until onDestroy.
 */
package com.briverex.net.main.service.mvp_rx_retro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.main.RxRetroUtils.View;
import com.briverex.net.main.service.adapter.ShuttleDetailAdapter;
import com.briverex.net.main.service.entity.ShuttleDetailInfo;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusArrive;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusDetail;
import com.briverex.net.main.service.mvp_rx_retro.entity.BusRealPosition;
import com.briverex.net.main.service.mvp_rx_retro.entity.LatLon;
import com.briverex.net.main.service.mvp_rx_retro.presenter.BusDetailsPresenter;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusArriveView;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusDetailsView;
import com.briverex.net.main.service.mvp_rx_retro.view.ShuttleBusRealPositionView;

import java.util.ArrayList;
import java.util.List;

public class ShuttleBusDetailForRxAct extends BaseAct {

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
    @BindView(R.id.tv_on_time_rate)
    TextView tvOnTimeRate;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    /**
     * Obtained from map in initView; used for the route line, the markers and the camera.
     */
    AMap aMap;
    String busID;
    String busTime;
    /**
     * Station id from the last tap in the list, and -1 before any tap; the arrival callback
     * compares each station's id against it.
     */
    int chooseStationID = -1;
    ShuttleDetailAdapter adapter;
    /**
     * Station list shared with the adapter; it is replaced when the detail arrives and is changed
     * in place by taps and arrival replies.
     */
    ArrayList<ShuttleDetailInfo> shuttleDetailInfos;
    /**
     * Records which of the two layouts mapFullScreen last applied; it starts false, so the first
     * map tap hides the top and center panels.
     */
    boolean isFullScreen = false;
    /*MVP*/
    private BusDetailsPresenter busDetailsPresenter = new BusDetailsPresenter(this);

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_shuttle_bus_details;
    }

    @Override
    public LToolBar setToolBar() {
        // Reads the busNo extra, with 1 when it is absent. Values 1 to 14 each get their own
        // numbered title, and any other value falls to the generic title in the default branch.
        int busNoInt = getIntent().getIntExtra("busNo", 1);
        switch (busNoInt) {
            case 1:
                return new LToolBar(this, R.mipmap.arrow_back, "一号班车", "");
            case 2:
                return new LToolBar(this, R.mipmap.arrow_back, "二号班车", "");
            case 3:
                return new LToolBar(this, R.mipmap.arrow_back, "三号班车", "");
            case 4:
                return new LToolBar(this, R.mipmap.arrow_back, "四号班车", "");
            case 5:
                return new LToolBar(this, R.mipmap.arrow_back, "五号班车", "");
            case 6:
                return new LToolBar(this, R.mipmap.arrow_back, "六号班车", "");
            case 7:
                return new LToolBar(this, R.mipmap.arrow_back, "七号班车", "");
            case 8:
                return new LToolBar(this, R.mipmap.arrow_back, "八号班车", "");
            case 9:
                return new LToolBar(this, R.mipmap.arrow_back, "九号班车", "");
            case 10:
                return new LToolBar(this, R.mipmap.arrow_back, "十号班车", "");
            case 11:
                return new LToolBar(this, R.mipmap.arrow_back, "十一号班车", "");
            case 12:
                return new LToolBar(this, R.mipmap.arrow_back, "十二号班车", "");
            case 13:
                return new LToolBar(this, R.mipmap.arrow_back, "十三号班车", "");
            case 14:
                return new LToolBar(this, R.mipmap.arrow_back, "十四号班车", "");
            default:
                return new LToolBar(this, R.mipmap.arrow_back, "班车", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before map.onCreate, because map is one of the fields ButterKnife
        // fills.
        ButterKnife.bind(this);
        // MapView needs the activity's lifecycle calls forwarded to it; onResume, onPause and
        // onDestroy below do the same.
        map.onCreate(savedInstanceState);
        initView();
        initData();
        // The first poll runs 30000 ms (30 s) after creation, and the runnable then reschedules
        // itself.
        handler.postDelayed(runnable, 30000);
    }

    private void initView() {
        // The presenter is set up before the three callbacks are attached to it; onDestroy later
        // calls its onStop.
        busDetailsPresenter.onCreate();
        ArrayList<View> views = new ArrayList<>();
        views.add(shuttleBusDetailsView);
        views.add(shuttleBusArriveView);
        views.add(shuttleBusRealPositionView);
        busDetailsPresenter.attachListView(views);

        // Any tap on the map toggles between the normal layout and the full-screen layout.
        aMap = map.getMap();
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mapFullScreen();
            }
        });
    }

    private void initData() {
        busID = getIntent().getStringExtra("busID");
        busTime = getIntent().getStringExtra("busTime");
        // busID and busTime are kept in fields because the later arrival and position requests
        // reuse them; a missing extra leaves the field null.
        busDetailsPresenter.getBusLocation(busTime, busID);
    }

    /**
     * When full screen, the top and center panels come back and the map's weight is set from 180
     * dp. Otherwise both panels become GONE and the weight is set to MATCH_PARENT. The flag flips
     * in both branches, so the next tap reverses the change.
     */
    private void mapFullScreen() {
        if (isFullScreen) {
            llTop.setVisibility(android.view.View.VISIBLE);
            llCenter.setVisibility(android.view.View.VISIBLE);

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) map.getLayoutParams();
            linearParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            linearParams.weight = Util.DimenTrans.dip2px(ShuttleBusDetailForRxAct.this, 180);
            map.setLayoutParams(linearParams);
            isFullScreen = !isFullScreen;
        } else {
            llTop.setVisibility(android.view.View.GONE);
            llCenter.setVisibility(android.view.View.GONE);

            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) map.getLayoutParams();
            linearParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            linearParams.weight = LinearLayout.LayoutParams.MATCH_PARENT;
            map.setLayoutParams(linearParams);
            isFullScreen = !isFullScreen;
        }

    }

    /**
     * 班车详细数据
     */
    private ShuttleBusDetailsView shuttleBusDetailsView = new ShuttleBusDetailsView() {
        @Override
        public void onSuccess(BusDetail busDetail) {
            setBusDetail(busDetail);
        }

        // Failures are ignored, so the header, the list and the map stay empty.
        @Override
        public void onError(String result) {

        }
    };

    /**
     * Fills the header from infobean.bus, then creates the adapter, collects the route points and
     * the station points, and only then fills the list and draws the map; drawMap relies on both
     * point lists being filled first.
     */
    private void setBusDetail(BusDetail busDetail) {
        JSONObject infobean = busDetail.getInfobean();
        JSONObject bus = infobean.getJSONObject("bus");
        tvStartStation.setText(bus.getString("startStation"));
        tvEndStation.setText(bus.getString("endStation"));
        tvStartTime.setText(bus.getString("startTime"));
        tvBusId.setText(bus.getString("plateNo"));
        tvOnTimeRate.setText(bus.getString("onTimeRate"));

        //1.deal with recyclerview
        shuttleDetailInfos = new ArrayList<>();
        adapter = new ShuttleDetailAdapter(this);
        // The adapter gets the starting station id from infobean before any data is set on it.
        adapter.setArriveId(infobean.getIntValue("busStartStationID"));
        rvDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDetail.setAdapter(adapter);

        //2.deal with route
        ArrayList<LatLon> latLngs = new ArrayList<>();
        JSONArray routes = infobean.getJSONArray("routes");
        // A missing routes array leaves latLngs empty, so no route points are added.
        if (routes != null) {
            latLngs = (ArrayList<LatLon>) JSONArray.parseArray(routes.toJSONString(), LatLon.class);
        }
        Log.d("TAGDD", "size  " + latLngs.size());
        // Converts each parsed LatLon into an AMap LatLng, which is used for both the polyline and
        // the camera bounds.
        for (int i = 0; i < latLngs.size(); i++) {
            busLinePoint.add(new LatLng(latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude()));
        }

        //3.deal with stations
        JSONArray stations = infobean.getJSONArray("stations");
        // Like routes, a missing stations array leaves the station list empty.
        if (stations != null) {
            shuttleDetailInfos = (ArrayList<ShuttleDetailInfo>) JSONArray.parseArray(stations.toJSONString(), ShuttleDetailInfo.class);
        }
        for (int i = 0; i < shuttleDetailInfos.size(); i++) {
            ShuttleDetailInfo shuttleDetailInfo = shuttleDetailInfos.get(i);
            // A station whose latitude or longitude is exactly 0 gets no map marker but still
            // appears in the list; for example, a station at (0, 121.5) is skipped.
            if (shuttleDetailInfo.getLatitude() != 0 && shuttleDetailInfo.getLongitude() != 0) {
                busStationPoint.add(new LatLng(shuttleDetailInfo.getLatitude(), shuttleDetailInfo.getLongitude()));
            }
        }

        setStationListDetail();
        drawMap();
    }

    List<LatLng> busLinePoint = new ArrayList<>();
    List<LatLng> busStationPoint = new ArrayList<>();

    /**
     * Draws the route as a line of width 10 in color #e56e18, frames the camera on the route, adds
     * a marker for each station, and then asks for the bus's live position.
     */
    private void drawMap() {
        aMap.addPolyline(new PolylineOptions().
                addAll(busLinePoint).width(10).color(Color.parseColor("#e56e18")));
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (int i = 0; i < busLinePoint.size(); i++) {
            boundsBuilder.include(busLinePoint.get(i));
        }

        // First centers on the stored user location from MyApplication, then animates so every
        // route point fits with 30 px padding; the animation ends on the route bounds.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(MyApplication.getInstance().locInfo.getLat(),
                MyApplication.getInstance().locInfo.getLon() )));
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 30));

        UiSettings settings = aMap.getUiSettings();
        // Hides the on-map zoom buttons.
        settings.setZoomControlsEnabled(false);

        for (int i = 0; i < busStationPoint.size(); i++) {
            LatLng latLng = busStationPoint.get(i);
            // Each station marker is created draggable and uses the station icon.
            aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_bus_map_station)).draggable(true));
        }

        // First live-position request, made once the route and stations are on the map; after this
        // the Handler keeps polling.
        busDetailsPresenter.getBusRealPosition(busID);

    }

    /**
     * Marks the first station with status 0 and the last with 9, shows the list and installs the
     * tap handler. With a single station the 9 overwrites the 0. An empty list gets neither the
     * data nor the handler.
     */
    private void setStationListDetail() {
        if (shuttleDetailInfos.size() >= 1) {

            shuttleDetailInfos.get(0).setStatus(0);
            shuttleDetailInfos.get(shuttleDetailInfos.size() - 1).setStatus(9);
            adapter.setNewData(shuttleDetailInfos);
            adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    // Reads the tapped item from the adapter's data, which is the
                    // shuttleDetailInfos list set in this method.
                    ShuttleDetailInfo shuttleDetailInfo = ((ShuttleDetailAdapter) adapter).getData().get(position);
                    //dealwith network and map

                    busDetailsPresenter.getBusArrive(busTime, busID, shuttleDetailInfo.getStationID() + "");
                    chooseStationID = shuttleDetailInfo.getStationID();

                    // Resets every status to 19 and re-marks the first and last stations. The
                    // tapped one is then marked 5, or 91 if it is first, or 99 if it is last. For
                    // example, with 4 stations, tapping position 1 gives 0,5,19,9 and tapping
                    // position 3 gives 0,19,19,99. With a single station both checks pass and 99
                    // wins.
                    for (int i = 0; i < shuttleDetailInfos.size(); i++) {
                        shuttleDetailInfos.get(i).setStatus(19);
                    }
                    shuttleDetailInfos.get(0).setStatus(0);
                    shuttleDetailInfos.get(shuttleDetailInfos.size() - 1).setStatus(9);
                    shuttleDetailInfos.get(position).setStatus(5);
                    if (position == 0){
                        shuttleDetailInfos.get(position).setStatus(91);

                    }
                    if (position == shuttleDetailInfos.size() - 1){
                        shuttleDetailInfos.get(position).setStatus(99);
                    }
                    adapter.setNewData(shuttleDetailInfos);
                }
            });
        }
    }

    /**
     * 班车到达时间
     */
    private ShuttleBusArriveView shuttleBusArriveView = new ShuttleBusArriveView() {
        @Override
        public void onSuccess(BusArrive busDetail) {
            // Only the chosen station shows the returned arrival time; all others are set to
            // "unable". The presenter drops the reply for a station chosen before.
            for (int i = 0; i < shuttleDetailInfos.size(); i++) {
                if (shuttleDetailInfos.get(i).getStationID() == chooseStationID) {
                    shuttleDetailInfos.get(i).setArriveTimeInstant(busDetail.getInfobean());
                } else {
                    shuttleDetailInfos.get(i).setArriveTimeInstant("unable");
                }
            }
            // Pushes the updated arrival times to the list.
            adapter.setNewData(shuttleDetailInfos);
        }

        @Override
        public void onError(String result) {

        }
    };

    /**
     * Created on the first live position and only moved on later ones.
     */
    Marker realPositionMarker;

    /**
     * 实时位置
     */
    boolean realPositionFirstLoc = true;
    /**
     * Adds the bus marker on the first position reply that carries data and only moves it after
     * that, guarded by realPositionFirstLoc. A reply with a null infobean changes nothing, so the
     * flag stays true until real data arrives.
     */
    private ShuttleBusRealPositionView shuttleBusRealPositionView = new ShuttleBusRealPositionView() {
        @Override
        public void onSuccess(BusRealPosition busRealPosition) {
            if (busRealPosition.getInfobean() != null) {
                if (realPositionFirstLoc) {
                    realPositionFirstLoc = false;
                    LatLng latLng = new LatLng(busRealPosition.getInfobean().getLatitude(), busRealPosition.getInfobean().getLongitude());
                    realPositionMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_bus_stop_click)).draggable(true));
                } else {
                    LatLng latLng = new LatLng(busRealPosition.getInfobean().getLatitude(), busRealPosition.getInfobean().getLongitude());
                    realPositionMarker.setPosition(latLng);
                }
            }
        }

        @Override
        public void onError(String result) {

        }
    };
    /**
     * The runnable posts itself again 30 s after each poll, so only removeCallbacks in onDestroy
     * ends the loop.
     */
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            update();
            handler.postDelayed(this, 30000);
        }

        void update() {
            // Polls only the live position; the route and the stations are not reloaded.
            busDetailsPresenter.getBusRealPosition(busID);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter and removes the pending poll before the map itself is destroyed, so
        // the poll cannot fire again after this point.
        busDetailsPresenter.onStop();
        handler.removeCallbacks(runnable);
        map.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

}
