/*
 * Home screen fragment that shows the current park's header, a list of articles and a grid of
 * service shortcuts. onCreateView binds the views and calls initiate, which builds the list and
 * sends two GET requests through MainHttpHelper with this fragment as the callback: action 1 for
 * the main park data and action 2 for the article list. Success dispatches every reply by its
 * action id. Action 1 fills the park header and may show an update dialog, action 2 fills the
 * list, and actions 3, 4 and 5 change the like flag at doPosition or share an article. Taps route
 * to other activities; the print tile first sends request 31 and opens its page when the reply
 * arrives.
 */
package com.briverex.net.main.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.GradientTextView;
import com.android.base.lhr.base.widget.cycleview.ADInfo;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.entity.ShareContentVo;
import com.briverex.net.base.fragment.ShareBaseFragment;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.home.activity.EnterpriseAllActivity;
import com.briverex.net.main.home.activity.MealCodeAct;
import com.briverex.net.main.home.activity.ParkSwitchAct;
import com.briverex.net.main.home.activity.PayCodeACt;
import com.briverex.net.main.home.adapter.InformationListAdapter;
import com.briverex.net.main.home.entity.HomeBannerVo;
import com.briverex.net.main.home.entity.NoticeVo;
import com.briverex.net.main.information.activity.InformationActivity;
import com.briverex.net.main.information.entity.ArticleInfo;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.parkjoin.activity.ParkJoinDetailActivity;
import com.briverex.net.main.service.SecretaryAct;
import com.briverex.net.main.service.activity.EmptyActivity;
import com.briverex.net.main.service.activity.LockPalmSelectListAct;
import com.briverex.net.main.service.activity.MaintenanceServiceAct;
import com.briverex.net.main.service.activity.ShuttleBusListAct;
import com.briverex.net.main.wisdom.entity.InformationVo;
import com.briverex.net.utils.CirImageLoadHelper;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeFragment extends ShareBaseFragment implements InformationListAdapter.InformationListListener {
    public static final String RECEIVER_TAG = "HomeFragmentTag";
    @BindView(R.id.tv_newestInfo)
    TextView tvNewestInfo;
    /**
     * Row index in informationListAdapter that Success cases 3 and 4 update; both reset it to -1
     * after use.
     */
    private int doPosition = -1;
    Unbinder unbinder;
    @BindView(R.id.ll_park)
    LinearLayout llPark;
    @BindView(R.id.ll_bus)
    LinearLayout llBus;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.ll_park_change)
    LinearLayout llParkChange;
    @BindView(R.id.iv_PayCode)
    ImageView ivPayCode;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.ll_Enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.ll_fix)
    LinearLayout llFix;
    @BindView(R.id.ll_news)
    LinearLayout llNews;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_FoodCode)
    ImageView ivFoodCode;
    @BindView(R.id.iv_Key)
    ImageView ivKey;
    @BindView(R.id.rv)
    RecyclerView rv;
    private InformationListAdapter informationListAdapter;
    List<HomeBannerVo> homeBannerVos;
    @BindView(R.id.iv_home_park)
    ImageView ivHomePark;
    @BindView(R.id.tv_home_park_name)
    TextView tvParkName;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    private String detailImage;
    private ArrayList<ImageView> views = new ArrayList<>();
    public int informIndex = 0;
    private ArrayList<ADInfo> adInfos = new ArrayList<>();
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private MyApplication myApplication;
    private Long parkID;
    @BindView(R.id.tv_address)
    GradientTextView tvAddress;
    private JSONObject mainParkInfo;
    private String parkName;
    /**
     * Lets the update check run only for the first non-null action-1 reply, so a later reloadData
     * does not show the update dialog again.
     */
    boolean isFirst = true;
    ViewPager vpFragment;
    List<NoticeVo> informs;
    /**
     * Rebuilt by Success case 5 just before share() is called.
     */
    public ShareContentVo shareContent = new ShareContentVo();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tag is assigned before super.onCreate, so it already holds RECEIVER_TAG while the base
        // class's onCreate runs.
        Tag = RECEIVER_TAG;
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initiate();
        return view;
    }

    /**
     * Order matters here: okHttpActionHelper must be assigned before the two requests use it, and
     * initRV must create informationListAdapter before any action-2 reply calls setNewData on it.
     * initData also sets the myApplication field that onViewClicked reads later.
     */
    private void initiate() {

        okHttpActionHelper = MainHttpHelper.getInstance();
        initRV();
        initData();
        initInformationData();
    }

    private void initSet() {
    }


    /**
     * Compares the installed version code with the server's "appVersion" value and offers an
     * update only when the installed code is lower. For example, installed 12 and server 13 shows
     * the dialog, while 13 and 13 shows nothing. With fastjson's getIntValue, a missing key reads
     * as 0.
     */
    private void initUpDate(final JSONObject appVersion) {
        if (appVersion != null) {
            int versionCode = LUtils.getAppVersionCode(getActivity());
            if (versionCode < appVersion.getIntValue("appVersion")) {
                // Only isForce 0 and 1 show a dialog; they differ only in the two values passed to
                // showDialog (1 and false, or 2 and true). Any other value shows nothing.
                int isForce = appVersion.getIntValue("isForce");
                if (isForce == 0) {
                    messageAlert.showDialog(null, LMessageAlert.showMessage(("软件更新"), appVersion.getString("content"), "马上更新", "暂不更新"), new LDialogAlert.TwoBtnListener() {


                        // The left button is the "update now" choice and starts the download
                        // through LUtils.downFile. The right button does nothing.
                        @Override
                        public void left() {

                            LUtils.downFile(getActivity(), appVersion, false);
                        }

                        @Override
                        public void right() {
                        }
                    }, 1, false, 3, null);
                } else if (isForce == 1) {
                    messageAlert.showDialog(null, LMessageAlert.showMessage(("软件更新"), appVersion.getString("content"), "马上更新", "暂不更新"), new LDialogAlert.TwoBtnListener() {


                        @Override
                        public void left() {

                            LUtils.downFile(getActivity(), appVersion, false);
                        }

                        @Override
                        public void right() {
                        }
                    }, 2, true, 3, null);
                }
            }
        }
    }

    /**
     * Builds the action-1 query from the login request map plus the device location, and sends it
     * to ParamUtil.appMain. Its reply arrives in Success case 1.
     */
    private void initData() {
        HashMap<String, String> hashMap = LUtils.getLoginRequestMap(false);
        myApplication = MyApplication.getInstance();
        parkID = myApplication.locInfo.getParkID();
        // parkID is sent only when it is known and positive, so a null or 0 id leaves the park
        // choice to the server.
        if (myApplication.locInfo.getParkID() != null && myApplication.locInfo.getParkID() > 0) {
            hashMap.put("parkID", parkID + "");
        }
        // Each value is concatenated into a string, so a null location field is sent as the text
        // "null".
        hashMap.put("latitude", myApplication.locInfo.getLat() + "");
        hashMap.put("longitude", myApplication.locInfo.getLon() + "");
        hashMap.put("adcode", myApplication.locInfo.getAdCode() + "");
        hashMap.put("citycode", myApplication.locInfo.getCityCode() + "");
        okHttpActionHelper.get(1, ParamUtil.appMain, hashMap, this);

    }

    /**
     * Requests the article list as action 2; Success case 2 replaces the adapter's data with the
     * reply.
     */
    private void initInformationData() {
        HashMap<String, String> hashMap = LUtils.getLoginRequestMap(false);
        okHttpActionHelper.get(2, ParamUtil.articleList, hashMap, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * A null infobean is ignored. Otherwise the park name and id from mainParkInfo are written
     * into the shared locInfo, so later initData calls and the enterprise and detail taps use the
     * park the server returned. mainParkInfo itself is read without a null check.
     */
    private void setData(JSONObject infobean) {
        if (infobean != null) {
            JSONObject appVersion = infobean.getJSONObject("appVersion");
            if (isFirst) {
                initUpDate(appVersion);
            }
            isFirst = false;


            mainParkInfo = infobean.getJSONObject("mainParkInfo");
            parkName = mainParkInfo.getString("parkName");

            detailImage = mainParkInfo.getString("detailImage");
            MyApplication.getInstance().locInfo.setParkName(parkName);
            MyApplication.getInstance().locInfo.setParkID(mainParkInfo.getLong("parkID"));
            // The address label is read back from locInfo, so it shows the name stored just above.
            tvAddress.setText(MyApplication.getInstance().locInfo.getParkName());
            tvParkName.setText(mainParkInfo.getString("detailName"));
            // Loads the park image with all four corners rounded by a radius of 20.
            CirImageLoadHelper.loadCirPic(getActivity(), detailImage, ivHomePark, 20, 0, RoundedCornersTransformation.CornerType.ALL);
        }
    }


    @Override
    public void Success(int actionId, JSONObject object) {
        // Routes each reply by the action id given when its request was sent: 1 and 2 are sent by
        // initiate, 31 by the print tile, and 3, 4 and 5 come from the article list actions.
        switch (actionId) {
            case 1:
                JSONObject infobean = object.getJSONObject("infobean");
                setData(infobean);
                break;
            case 2:

                // infobean is reserialized to a JSON string and parsed as a list of InformationVo,
                // which replaces the adapter's data.
                List<InformationVo> Infos = JSONObject.parseArray(object.getJSONArray("infobean").toJSONString(), InformationVo.class);
                informationListAdapter.setNewData(Infos);

                break;
            case 3:
                // Marks the pending row as liked and refreshes only that row. Case 4 does the same
                // with an unliked flag.
                InformationVo communityInfoVo = informationListAdapter.getItem(doPosition);
                communityInfoVo.setLiked(1);
                informationListAdapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;
            case 4:
                InformationVo communityInfoVo1 = informationListAdapter.getItem(doPosition);
                communityInfoVo1.setLiked(0);
                informationListAdapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;

            case 5:
                // Builds the share payload from the article's title, summary, images and share
                // path; share() is called only after shareContent has been replaced.
                ArticleInfo infobean1 = object.getObject("infobean", ArticleInfo.class);
                shareContent = ShareContentVo.builder()
                        .title(infobean1.getTitle())
                        .content(infobean1.getSummary())
                        .img(infobean1.getImgs())
                        .url(infobean1.getSharePath())
                        .build();
                share();
                break;
            case 31:

                String url = object.getString("infobean");
                // Adds an "aaa" parameter holding the current milliseconds, so each opening uses a
                // distinct URL. For example, "h/p" becomes "h/p?aaa=<millis>", and "h/p?x=1"
                // becomes "h/p?x=1&aaa=<millis>".
                if (url.contains("?")) {
                    url += ("&" + "aaa=" + System.currentTimeMillis());
                } else {
                    url += ("?" + "aaa=" + System.currentTimeMillis());
                }

                Intent intent = new Intent(getContext(), SecretaryAct.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Request errors and failures are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void Exception(int actionId, String exception) {

    }

    @Override
    public void Failed(int actionId, int exception) {

    }

    /**
     * Re-sends only the action-1 park request; the article list is not refreshed here.
     */
    @Override
    public void reloadData() {
        initData();
    }

    /**
     * Sets up a vertical article list with a spacing decoration. Nested scrolling is turned off
     * and the list cannot take focus. The adapter reports item actions back through this fragment
     * as its InformationListListener.
     */
    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new VerticalItemDe(getActivity(), 0, 7));
        rv.setNestedScrollingEnabled(false);
        rv.setFocusable(false);
        informationListAdapter = new InformationListAdapter(getActivity());
        rv.setAdapter(informationListAdapter);
        informationListAdapter.setInformationListener(this);


        // The footer is inflated with no parent and added below the articles.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_rv_bottom, null);
        informationListAdapter.addFooterView(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.ll_park, R.id.ll_bus, R.id.ll_activity, R.id.ll_park_change, R.id.iv_PayCode, R.id.iv_FoodCode,
            R.id.iv_Key, R.id.iv_shop,
            R.id.ll_wifi, R.id.ll_print, R.id.ll_Enterprise,
            R.id.ll_fix, R.id.ll_news, R.id.tv_detail, R.id.tv_more})
    public void onViewClicked(View view) {
        // Each shortcut opens its own screen. The parking, activity, shop and wifi tiles open
        // EmptyActivity with a picture id and a title instead of a feature screen.
        switch (view.getId()) {
            case R.id.ll_park:
                Intent intent = new Intent(getActivity(), EmptyActivity.class);
                intent.putExtra("picId", R.mipmap.empty_page_parking);
                intent.putExtra("title", "停车");
                startActivity(intent);
                break;
            case R.id.ll_bus:
                startActivity(new Intent(getActivity(), ShuttleBusListAct.class));
                break;
            case R.id.ll_activity:
                Intent intent2 = new Intent(getActivity(), EmptyActivity.class);
                intent2.putExtra("picId", R.mipmap.empty_page_activity);
                intent2.putExtra("title", "活动");
                startActivity(intent2);
                break;
            case R.id.ll_park_change:
                Intent intent7 = new Intent(getActivity(), ParkSwitchAct.class);
                startActivity(intent7);
                break;

            case R.id.iv_PayCode:
                startActivity(new Intent(getActivity(), PayCodeACt.class));
                break;

            case R.id.iv_FoodCode:
                startActivity(new Intent(getActivity(), MealCodeAct.class));
                break;

            // The key tile requires a login; without one, the login screen opens instead.
            case R.id.iv_Key:
                if (LUtils.getMyApplication().isLogin()) {
                    startActivity(new Intent(getActivity(), LockPalmSelectListAct.class));
                } else {
                    Intent intent6 = new Intent(getActivity(), LoginAct.class);
                    startActivity(intent6);
                }
                break;

            case R.id.iv_shop:

                Intent intent8 = new Intent(getActivity(), EmptyActivity.class);
                intent8.putExtra("picId", R.mipmap.empty_page_shop);
                intent8.putExtra("title", "园区商城");
                startActivity(intent8);
                break;

            case R.id.ll_wifi:
                Intent intent9 = new Intent(getActivity(), EmptyActivity.class);
                intent9.putExtra("picId", R.mipmap.empty_page_wifi);
                intent9.putExtra("title", "智能wifi");
                startActivity(intent9);
                break;

            // The print tile also requires a login. It sends action 31 with the login map built
            // with true plus the location and city name, and Success case 31 opens SecretaryAct
            // with the returned URL.
            case R.id.ll_print:
                if (MyApplication.getInstance().isLogin()) {
                    okHttpActionHelper = MainHttpHelper.getInstance();
                    HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                    map.put("longitude", LUtils.getMyApplication().locInfo.getLon() + "");
                    map.put("latitude", LUtils.getMyApplication().locInfo.getLat() + "");
                    map.put("cityName", LUtils.getMyApplication().locInfo.getCityName() + "");
                    okHttpActionHelper.get(31, Constant.appPrintInit, map, this);
                } else {
                    startActivity(new Intent(getActivity(), LoginAct.class));
                }
                break;

            case R.id.ll_Enterprise:
                Intent intent1 = new Intent(getActivity(), EnterpriseAllActivity.class);
                // Like initData, this passes parkID only when it is known and positive.
                if (myApplication.locInfo.getParkID() != null && myApplication.locInfo.getParkID() > 0) {
                    intent1.putExtra("parkID", myApplication.locInfo.getParkID());
                }
                startActivity(intent1);

                break;

            case R.id.ll_fix:
                startActivity(new Intent(getActivity(), MaintenanceServiceAct.class));
                break;

            case R.id.ll_news:
                Intent intent3 = new Intent(getContext(), InformationActivity.class);
                startActivity(intent3);
                break;
            // Passes the current locInfo park id, which setData last updated from the action-1
            // reply.
            case R.id.tv_detail:
                Intent intent4 = new Intent(getActivity(), ParkJoinDetailActivity.class);
                intent4.putExtra("parkID", myApplication.locInfo.getParkID());
                startActivity(intent4);
                break;

            case R.id.tv_more:
                Intent intent10 = new Intent(getActivity(), InformationActivity.class);
                startActivity(intent10);
                break;
        }
    }

}
