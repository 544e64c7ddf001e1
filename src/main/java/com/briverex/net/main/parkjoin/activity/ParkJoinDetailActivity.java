/*
 * Shows one park's details: it reads the park id from the launching intent, fetches the record
 * with a GET, fills the views from the reply and keeps the collect icon in step with add and
 * remove requests. Replies arrive in Success, keyed by the action id given to each request (1
 * detail, 9 collect, 10 cancel collect). Taps from the bound views and from three listeners added
 * in initiate all reach onViewClicked, which switches on view id to navigate, share, dial, expand
 * text or open a map chooser. Actions that read the park record guard on it having arrived.
 */
package com.briverex.net.main.parkjoin.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ChangeTopScrollView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.map.Location;
import com.android.base.lhr.map.LonLatUtils;
import com.android.base.lhr.map.MapAppInfo;
import com.android.base.lhr.map.MapInfo;
import com.android.base.lhr.map.MapUtils;
import com.android.base.lhr.utils.LListAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.ShareBaseActivity;
import com.briverex.net.base.entity.ShareContentVo;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.home.activity.EnterpriseAllActivity;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.parkjoin.adapter.PeripheryFacilitiesAdapter;
import com.briverex.net.main.parkjoin.adapter.PropertySummaryAdapter;
import com.briverex.net.main.parkjoin.entity.ParkDetailVo;
import com.briverex.net.main.space.activity.SpaceShowListActivity;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ParkJoinDetailActivity extends ShareBaseActivity {
    /**
     * Intent extra key for the park id; initiate falls back to -1 when it is absent.
     */
    public static final String EXTRA_PARK_ID = "parkID";
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_all_park)
    TextView tvAllPark;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.tv_residue)
    TextView tvResidue;
    @BindView(R.id.tv_parkDetail_enterprise)
    TextView tvParkDetailEnterprise;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_facilities)
    LinearLayout llFacilities;
    @BindView(R.id.rv_supporting_facilities)
    RecyclerView rvSupportingFacilities;
    @BindView(R.id.tv_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_go_here)
    ImageView ivGoHere;
    @BindView(R.id.tv_park_introduce)
    TextView tvParkIntroduce;
    @BindView(R.id.ll_park_introduce)
    LinearLayout llParkIntroduce;
    @BindView(R.id.tv_property_summary)
    TextView tvPropertySummary;
    @BindView(R.id.ll_property_summary)
    LinearLayout llPropertySummary;
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.ll_park_introduce_detail)
    LinearLayout llParkIntroduceDetail;
    @BindView(R.id.iv_supporting_facilities)
    ImageView ivSupportingFacilities;
    @BindView(R.id.iv_panorama)
    ImageView ivPanorama;
    @BindView(R.id.fl_panorama)
    FrameLayout flPanorama;
    @BindView(R.id.cts_container)
    ChangeTopScrollView ctsContainer;
    @BindView(R.id.iv_consulting)
    ImageView ivConsulting;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    private int MAX_HEIGHT;
    /**
     * True while the introduction text is shown at full length; toggle flips it, and setData skips
     * its collapse logic while it is true.
     */
    private boolean isExpanding = false;
    PeripheryFacilitiesAdapter peripheryFacilitiesAdapter;
    PropertySummaryAdapter summaryAdapter;

    Long parkId;
    private AlertDialog listDialog;
    /**
     * Assigned on every detail reply in Success, while parkDetailVo below is only assigned by
     * setData when that reply is non-null.
     */
    private ParkDetailVo detailVo;
    ParkDetailVo parkDetailVo;
    /**
     * Mirrors the collect icon: set from the detail reply, then flipped only by a successful
     * collect (9) or cancel (10) reply.
     */
    public Boolean isCollect=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both base-class fields are assigned before super.onCreate so they are already in place
        // during the base class's creation step.
        needAuto = false;
        statusBarColor = ColorUtils._00000000;
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and every bound id must exist in the activity's views
        // by then, because the binder uses required lookups that throw.
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        Intent intent = getIntent();
        if (intent != null) {
            // With no extra the id becomes -1, and that value is still sent as the request path
            // segment.
            parkId = intent.getLongExtra(EXTRA_PARK_ID, -1);
        }
        // The helper must be assigned before initData, which issues the first request through it.
        okHttpActionHelper = MainHttpHelper.getInstance();

        initData();
        initRv();
        // The house types, the notices and the spaces (the supporting facilities' picture) open
        // from views that the binder does not know.
        View.OnClickListener rows = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        // findViewById returns null when an id is absent, so the layout must contain both views or
        // this call throws.
        findViewById(R.id.tv_house_type).setOnClickListener(rows);
        findViewById(R.id.tv_park_notice).setOnClickListener(rows);
        // This image view is bound as a field but is not in the @OnClick id list, so its click is
        // routed to onViewClicked here.
        ivSupportingFacilities.setOnClickListener(rows);
        MAX_HEIGHT = Util.DimenTrans.dip2px(this, 200);
    }

    private void initData() {
        ArrayList<String> urls = new ArrayList<>();
        // The park id becomes a single path segment, e.g. id 42 is sent as "42".
        urls.add("" + parkId);
        HashMap< String, String > hashMap = LUtils.getLoginRequestMap( true );
        // Action id 1 ties the reply to case 1 in Success; passing this makes the activity the
        // callback.
        okHttpActionHelper.get(1, ParamUtil.appParkDetail, urls, hashMap, this);
    }

    private void initRv() {
        // Facilities scroll sideways in one row.
        rvSupportingFacilities.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        peripheryFacilitiesAdapter = new PeripheryFacilitiesAdapter(this);
        rvSupportingFacilities.setAdapter(peripheryFacilitiesAdapter);
        peripheryFacilitiesAdapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps before the detail reply arrives are ignored, since the search centre comes
                // from the park record.
                if (parkDetailVo != null) {
                    ParkDetailVo.ParkVo.InformationBean data = peripheryFacilitiesAdapter.getData().get(position);
                    // The park coordinates are treated as Baidu (bd09) values and converted to
                    // GCJ-02 for the Gaode field.
                    Location location = new Location(parkDetailVo.getTpark().getLongitude().doubleValue()
                            , parkDetailVo.getTpark().getLatitude().doubleValue());
                    MapInfo mapInfo = new MapInfo();
                    mapInfo.setFromName(parkDetailVo.getTpark().getParkName());
                    mapInfo.setFromBaiduLocation(location);
                    mapInfo.setFromGaodeLocation(LonLatUtils.bd09_To_Gcj02(location));
                    mapInfo.setKeyword(data.getName());
                    mapInfo.setAppName("智享网");
                    // Mode 1 below makes the chooser run a keyword search for the tapped
                    // facility's name near the park, with distance 1000.0.
                    mapInfo.setDistance(1000.0);
                    //打开地图列表
                    showList(view, mapInfo, 1);
                }
            }
        });
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_park_join_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "", null);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Each case matches the action id passed when its request was sent; other ids are ignored.
        switch (actionId) {
            case 1:
                detailVo = object.getObject("infobean", ParkDetailVo.class);
                // Share content is built from the same park record before the views are filled.
                shareContent = ShareContentVo.builder()
                        .title(detailVo.getTpark().getParkName())
                        .content(detailVo.getTpark().getParkContent())
                        .img(detailVo.getTpark().getDetailImage())
                        .url(detailVo.getTpark().getShareUrl())
                        .build();
                setData(detailVo);
                //收藏
                if (detailVo.getCollect()) {
                    ivCollect.setImageResource(R.mipmap.icon_saved_with_circle);
                    isCollect=true;
                } else {
                    ivCollect.setImageResource(R.mipmap.icon_save_with_circle);
                    isCollect=false;
                }
                break;
            case 9:
                //收藏
                if (!isCollect) {
                    ivCollect.setImageResource(R.mipmap.icon_saved_with_circle);
                    Util.ToastUtils.showToast(this,object.getString("message").toString());
                    isCollect=true;
                }
                break;
            case 10:
                //取消收藏
                if (isCollect) {
                    ivCollect.setImageResource(R.mipmap.icon_save_with_circle);
                    Util.ToastUtils.showToast(this,object.getString("message").toString());
                    isCollect=false;
                }
                break;
        }
    }


    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }

    /**
     * A null record leaves every view untouched; otherwise the record is also kept in parkDetailVo
     * for later taps.
     */
    private void setData(ParkDetailVo detailVo) {
        if (detailVo != null) {
            parkDetailVo = detailVo;
            tvParkName.setText(detailVo.getTpark().getParkName());
            tvAddress.setText(detailVo.getTpark().getParkAddress());
            ImageLoadHelper.loadPic(this, detailVo.getTpark().getDetailImage(), ivImg);
            tvInformation.setText(detailVo.getTpark().getParkContent());
            // Example: text that reports 5 lines shows the toggle and is capped at 4; text that
            // reports 3 lines hides the toggle.
            int lineCount = tvInformation.getLineCount();
            // While expanded, a refresh keeps the full text instead of collapsing it again.
            if (!isExpanding) {
                if (lineCount > 3) {
                    tvShowMore.setVisibility(View.VISIBLE);
                    tvInformation.setMaxLines(4);
                    tvShowMore.setText("展开");
                } else {
                    tvShowMore.setVisibility(View.GONE);
                }
            }
            //配套
            if (detailVo.getTpark().getPeripheryFacilities() != null) {
                ImageLoadHelper.loadPic(this, detailVo.getTpark().getPeripheryFacilities().getImage(), ivSupportingFacilities);
                if (detailVo.getTpark().getPeripheryFacilities().getFac() != null && detailVo.getTpark().getPeripheryFacilities().getFac().size() > 0) {
                    llFacilities.setVisibility(View.VISIBLE);
                    peripheryFacilitiesAdapter.setNewData(detailVo.getTpark().getPeripheryFacilities().getFac());
                } else {
                    llFacilities.setVisibility(View.GONE);
                }

            }

            ImageLoadHelper.loadPic(this, detailVo.getTpark().getPanorama(), ivPanorama);
            // Area and parking counts are copied straight from the record's fields.
            tvArea.setText(detailVo.getTpark().getTotalArea());
            tvAllPark.setText(detailVo.getTpark().getTotalParkingSpace());
            tvResidue.setText(detailVo.getTpark().getRemainingParkingSpace());
            tvBuilding.setText(detailVo.getTpark().getTotalBuilding());

        }
    }

    //展开收起事件
    public void toggle(TextView show, TextView btn) {
        if (isExpanding) {
            isExpanding = false;
            show.setMaxLines(4);
            show.setEllipsize(TextUtils.TruncateAt.END);
            btn.setText("展开");
        } else {
            show.setMaxLines(Integer.MAX_VALUE);
            btn.setText("收起");
            isExpanding = true;
        }
    }


    /**
     * These eight ids are the ones the binder attaches listeners to; the house type, notice and
     * facilities-picture cases are reached through the listeners added in initiate.
     */
    @OnClick({R.id.iv_arrow, R.id.iv_share, R.id.tv_show_more, R.id.iv_go_here,R.id.fl_panorama,R.id.tv_parkDetail_enterprise,R.id.iv_consulting,R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // Logged-out users are sent to the login screen and no request is made.
                if (MyApplication.getInstance().isLogin()) {
                    if (isCollect){
                        // Both requests read detailVo: isCollect is only set once it has loaded,
                        // and a tap before that does nothing.
                        initCancelCollectData();
                    }else if (detailVo != null) {
                        initCollectData();
                    }
                } else {
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_arrow:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.tv_show_more:
                toggle(tvInformation, tvShowMore);
                break;
            case R.id.iv_go_here:
                if (parkDetailVo != null) {
                    MyApplication app = MyApplication.getInstance();
                    // The user's location from locInfo is treated as GCJ-02 and converted to
                    // Baidu, the reverse of the park location's conversion below.
                    Location fromLocation = new Location(app.locInfo.getLon(), app.locInfo.getLat());
                    Location toLocation = new Location(parkDetailVo.getTpark().getLongitude().doubleValue()
                            , parkDetailVo.getTpark().getLatitude().doubleValue());
                    MapInfo mapInfo = new MapInfo();
                    mapInfo.setFromName(app.locInfo.getAddress());
                    mapInfo.setFromBaiduLocation(LonLatUtils.gcj02_To_Bd09(fromLocation));
                    mapInfo.setFromGaodeLocation(fromLocation);
                    mapInfo.setToName(parkDetailVo.getTpark().getParkName());
                    mapInfo.setAppName("智享网");
                    mapInfo.setToBaiduLocation(toLocation);
                    mapInfo.setToGaodeLocation(LonLatUtils.bd09_To_Gcj02(toLocation));
                    //打开地图列表
                    showList(view, mapInfo, 0);
                }
                break;
            case R.id.fl_panorama:
                Util.ToastUtils.showToast(this, "全景");
                break;
            case R.id.tv_parkDetail_enterprise:
                if (detailVo != null) {
                    Intent intent = new Intent(this, EnterpriseAllActivity.class);
                    // The park id is passed here as the getter's own type, while the house type
                    // and spaces screens get it as a string.
                    intent.putExtra("parkID", detailVo.getTpark().getParkID());
                    startActivity(intent);
                }
                break;
            case R.id.tv_house_type:
                if (detailVo != null) {
                    Intent intent = new Intent(this, HouseTypeListAct.class);
                    intent.putExtra("parkID", "" + detailVo.getTpark().getParkID());
                    intent.putExtra("phone", detailVo.getTpark().getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.tv_park_notice:
                // The notice list needs no park record, so it opens even before the detail reply.
                startActivity(new Intent(this, ParkNoticeListAct.class));
                break;
            case R.id.iv_supporting_facilities:
                if (detailVo != null) {
                    startActivity(new Intent(this, SpaceShowListActivity.class).putExtra("parkName", detailVo.getTpark().getParkName())
                            .putExtra("parkID", "" + detailVo.getTpark().getParkID()));
                }
                break;
            case R.id.iv_consulting:
                if (parkDetailVo != null) {
                    // Dials the park's phone number from the loaded record.
                    LUtils.callPhone(this, parkDetailVo.getTpark().getPhone());
                }
                break;
        }
    }

    /**
     * 显示弹窗
     */
    public void showList(View v, MapInfo mapInfo, int mode) {
        final ArrayList<MapAppInfo> mapApps = MapUtils.getMapApps(this);
        // Items and listeners are paired by index, so the three labels and the three listeners
        // added below must stay in the same order.
        List<String> items = Arrays.asList("百度地图", "高德地图", "取消");
        ArrayList<View.OnClickListener> itemClick = new ArrayList<>();
        itemClick.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listDialog is assigned at the end of this method, before any item can be tapped,
                // so the dialog being shown is the one dismissed.
                if (listDialog != null) {
                    listDialog.dismiss();
                }
                // The first item checks entry 0 of the app list and the second item checks entry
                // 1.
                if (!mapApps.get(0).isInstallStatus()) {
                    Toast.makeText(ParkJoinDetailActivity.this, "请先安装百度地图", Toast.LENGTH_SHORT).show();
                } else {
                    switch (mode) {
                        case 0:
                            MapUtils.openBaiduDrectionMap(ParkJoinDetailActivity.this, mapInfo);
                            break;
                        case 1:
                            MapUtils.openBaiduSearchKeyWord(ParkJoinDetailActivity.this, mapInfo);
                            break;
                    }
                }
            }
        });
        itemClick.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
                if (!mapApps.get(1).isInstallStatus()) {
                    Toast.makeText(ParkJoinDetailActivity.this, "请先安装高德地图", Toast.LENGTH_SHORT).show();
                } else {
                    switch (mode) {
                        case 0:
                            MapUtils.openGaodeRouteMap(ParkJoinDetailActivity.this, mapInfo);
                            break;
                        case 1:
                            MapUtils.openGaodeSearchKeyWord(ParkJoinDetailActivity.this, mapInfo);
                            break;
                    }
                }
            }
        });
        itemClick.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        // The dialog is kept in a field so each item's listener can dismiss it.
        listDialog = LListAlert.showListDialog(v, this, items, itemClick, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the same typeID and collectType as the collect request, but as a DELETE with action id
     * 10 so Success resets the icon.
     */
    private void initCancelCollectData() {
        HashMap< String, String > requestMap = LUtils.getLoginRequestMap( true );
        requestMap.put("typeID", "" + detailVo.getTpark().getParkID());
        requestMap.put("collectType", "1");

        okHttpActionHelper.delete(10, ParamUtil.collect_app_delete, null, requestMap, this);
    }

    private void initCollectData() {
        HashMap< String, String > requestMap = LUtils.getLoginRequestMap( true );
        requestMap.put("typeID", "" + detailVo.getTpark().getParkID());
        requestMap.put("collectType", "1");

        // Action id 9 routes the reply to the collect case in Success, which sets the filled icon.
        okHttpActionHelper.post(9, ParamUtil.collect_app_insert, requestMap, this);
    }
}
