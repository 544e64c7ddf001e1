/*
 * Shows one supporting facility of a park, whose id and name arrive as intent extras. initData
 * requests the facility's detail with action id 33, and Success fills the address, phone,
 * description, banner and device grid from the returned "infobean" object. Views are bound in
 * initiate before the request is made, because Success writes to them. The scroll container
 * reports its offset through changeTop, which fades the toolbar in over the first 200dp. The
 * description collapses to three lines behind a toggle whose state lives in isExpanding.
 */
package com.briverex.net.main.space.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ChangeTopScrollView;
import com.android.base.lhr.base.widget.cycleview.ADInfo;
import com.android.base.lhr.base.widget.cycleview.CycleViewPagerPoint;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ViewFactory;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.space.adapter.DeviceListAdapter;
import com.briverex.net.main.space.entity.SpaceDetailInfo;
import com.briverex.net.utils.SpaceContant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpaceDetailActivity extends NetWorkBaseAct implements ChangeTopScrollView.ChangeTop {

    @BindView(R.id.v_tool_bar)
    LToolBar vToolBar;
    @BindView(R.id.cvp_top)
    CycleViewPagerPoint cvpTop;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_information)
    TextView tvInformation;//内容
    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;
    @BindView(R.id.iv_consult)
    ImageView ivConsult;//咨询
    @BindView(R.id.cts_container)
    ChangeTopScrollView ctsContainer;
    DeviceListAdapter deviceListAdapter;
    /**
     * This flag is true while the description shows all of its lines. Both toggle and Success read
     * it, so a later response leaves already expanded text alone.
     */
    private boolean isExpanding = false;
    private long parkSupportingID;
    private String parkSupportingName;
    /**
     * banner的高度
     */
    private int MAX_HEIGHT;
    /**
     * initbanner and initialize fill this list and views, and nothing in this class clears either
     * one.
     */
    private ArrayList<ADInfo> adInfo = new ArrayList<>();
    private ArrayList<ImageView> views = new ArrayList<>();
    private String rollImage;
    /**
     * This is the number to dial. It stays empty until Success copies the phone from the response,
     * so a tap on the consult icon before that opens the dialer with "tel:" and no digits.
     */
    String tel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        needAuto = false;
        statusBarColor = ColorUtils._00000000;
        super.onCreate(savedInstanceState);
        // If the extra is missing, the id stays at -1, and initData still appends that value to
        // the request path.
        parkSupportingID = getIntent().getLongExtra("parkSupportingID", -1);
        parkSupportingName = getIntent().getStringExtra("parkSupportingName");
        // The helper must be set before initData runs, because initData sends its request through
        // it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initiate();
        initData();
    }

    private void initiate() {
        ButterKnife.bind(this);
        initRv();
        vToolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().removeAct(SpaceDetailActivity.this);
            }
        });
        ctsContainer.setLis(this);
        // When LUtils.isCanChenjin holds, the toolbar gets top padding equal to the status bar
        // height, which moves its content below the status bar.
        if (LUtils.isCanChenjin()) {
            vToolBar.setPadding(0, LUtils.getStatusBarHeight(this), 0, 0);
        }
        // The toolbar starts fully transparent, and changeTop raises its alpha as the content
        // scrolls.
        vToolBar.setAlphas(0);
        // For example, on a screen with density 3, 200dp gives a MAX_HEIGHT of 600 px.
        MAX_HEIGHT = Util.DimenTrans.dip2px(this, 200);
    }

    /**
     * 这里把banner所有数据封装好，存进去
     */
    private void initbanner(){
        // rollImage is split on commas, and each piece becomes one banner entry. A null or empty
        // value adds nothing, and initialize then shows no banner because adInfo is still empty.
        if(!TextUtils.isEmpty(rollImage)){
            String[] split = rollImage.split(",");
            for (int i = 0; i < split.length; i++) {
                ADInfo adInfo = new ADInfo(split[i]);
                SpaceDetailActivity.this.adInfo.add(adInfo);
            }
        }
        initialize();
    }
    //banner
    private void initSampleBanner() {
        for (int i = 0; i < 3; i++) {
            ADInfo adInfo = new ADInfo("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1504006839024&di=e869e75367bbf796647f22bb9dccf9f4&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01018357c7d5440000018c1b2a10b2.jpg%40900w_1l_2o_100sh.jpg");
            this.adInfo.add(adInfo);
        }
        initialize();
    }

    /**
     * @param info branner链接
     */
    private void onBannerClick(ADInfo info) {

    }

    private void initialize() {
        if (null != adInfo && adInfo.size() > 0) {
            // The view list gets one extra view at each end. For images A, B and C it becomes C,
            // A, B, C, A, which is two more views than there are entries in adInfo.
            views.add(ViewFactory.getImageView(this, adInfo.get(adInfo.size() - 1).getImgUrl()));

            for (int i = 0; i < adInfo.size(); i++) {
                views.add(ViewFactory.getImageView(this, adInfo.get(i).getImgUrl()));
            }
            views.add(ViewFactory.getImageView(this, adInfo.get(0).getImgUrl()));
            cvpTop.setCycle(true);
            cvpTop.setData(views, adInfo, mAdCycleViewListener);
            cvpTop.setWheel(true);
            cvpTop.setTime(3000);
            cvpTop.setIndicatorCenter();
        }
    }

    private CycleViewPagerPoint.ImageCycleViewListener mAdCycleViewListener = new CycleViewPagerPoint.ImageCycleViewListener() {
        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            // Clicks reach onBannerClick only while the pager is in cycle mode, which initialize
            // turns on.
            if (cvpTop.isCycle()) {
                onBannerClick(info);
            }
        }
    };

    private void initRv() {
        rvDevices.setLayoutManager(new GridLayoutManager(this, 3));
        deviceListAdapter = new DeviceListAdapter(this);
        rvDevices.addItemDecoration(new ItemDivider(this)
                .setDividerWidth(0.5).setDividerColor(ColorUtils._e7e7e7));
        rvDevices.setAdapter(deviceListAdapter);
    }

    /**
     * @return 自定义的内容布局
     */
    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_space_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    protected void Success(int actionId, JSONObject jsonObject) {
        switch (actionId) {
            case 33:
                // This branch runs for the same id 33 that initData passes to the helper, and
                // responses with any other id are ignored.
                SpaceDetailInfo spaceInfo = jsonObject.getObject("infobean", SpaceDetailInfo.class);
                tvAddress.setText(spaceInfo.getSupportingAddress());
                tvPhone.setText(spaceInfo.getPhone());
                tvInformation.setText(spaceInfo.getContent());
                rollImage = spaceInfo.getRollImage();
                System.out.println(rollImage);
                tel = spaceInfo.getPhone();
                initbanner();
                vToolBar.setTitle(parkSupportingName);
                List<SpaceDetailInfo.FacilitiesInfo> facilitiesVos = spaceInfo.getFacilitiesVos();
                deviceListAdapter.setNewData(facilitiesVos);
                // The line count is read right after setText. With more than three lines, the text
                // is clipped to three and the "查看全部" link is shown; otherwise the link is hidden.
                // None of this runs while the text is expanded.
                int lineCount = tvInformation.getLineCount();
                if (!isExpanding) {
                    if (lineCount > 3) {
                        tvShowMore.setVisibility(View.VISIBLE);
                        tvInformation.setMaxLines(3);
                        tvShowMore.setText("查看全部");
                    } else {
                        tvShowMore.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String result) {

    }

    @Override
    protected void Failed(int actionId, int errCode) {

    }

    @Override
    public void reloadData() {

    }

    @OnClick({R.id.ll_address, R.id.ll_phone, R.id.tv_show_more, R.id.iv_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_more:
                toggle(tvInformation, tvShowMore);
                break;
            case R.id.iv_consult:
                //跳转拨打界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    public void toggle(TextView show, TextView btn) {
        if (!isExpanding) {
            isExpanding = true;
            // Integer.MAX_VALUE removes the line limit, and collapsing restores the same
            // three-line limit that Success applies.
            show.setMaxLines(Integer.MAX_VALUE);
            btn.setText("收起");
        } else {
            show.setMaxLines(3);
            btn.setText("查看全部");
            isExpanding = false;
        }
    }

    @Override
    public void changeTop(int y) {
        //动态改变toolbar背景色
        if (y >= MAX_HEIGHT) {
            vToolBar.setAlphas(255);
        } else {
            vToolBar.setAlphas(y * 255 / MAX_HEIGHT);
        }
    }

    public void initData() {
        // The facility id is appended straight onto SpaceContant.PARK_SUPPORTING_DETAIL with no
        // separator added here, and the login request map is sent as the parameters.
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(false);
        okHttpActionHelper.get(33,
                SpaceContant.PARK_SUPPORTING_DETAIL + parkSupportingID, requestMap, this);
    }
}
