/*
 * Shows one room type's detail: a header image, a description, a facilities grid and a collect
 * toggle, all loaded by the room id passed in the intent. onCreate binds the views, sets the HTTP
 * helper, builds the grid and then requests the detail as action 1. Success dispatches on the
 * action id: it fills the screen for 1 and flips the collect icon for 2 (added) and 3 (removed).
 * isCollect is shared state: the detail reply sets it, the collect click reads it to choose insert
 * or delete, and it guards actions 2 and 3. isExpanding tracks whether the description is shown in
 * full.
 */
package com.briverex.net.main.parkjoin.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.ItemDivider;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.parkjoin.adapter.HouseTypeDetailFacilitiesAdapter;
import com.briverex.net.main.parkjoin.entity.HouseTypeDetailInfo;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.HashMap;
import java.util.List;

public class HouseTypeDetailAct extends NetWorkBaseAct {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    @BindView(R.id.tv_show_more)
    TextView tvShowMore;
    @BindView(R.id.rv_facilities)
    RecyclerView rvFacilities;
    @BindView(R.id.tv_facilities_title)
    TextView tvFacilitiesTitle;
    @BindView(R.id.v_fill_bottom)
    View vFillBottom;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_arrow_back)
    ImageView ivArrowBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_consult)
    ImageView ivconsult;
    boolean isTvContentEllipsize = false;

    private List<HouseTypeDetailInfo.FacilitiesVosBean> facilitiesVos;
    private HouseTypeDetailFacilitiesAdapter houseTypeDetailFacilitiesAdapter;

    String roomId;
    public Boolean isCollect=false;
    /**
     * Phone number from the detail reply; it stays null until action 1 succeeds, and the consult
     * icon dials it.
     */
    private String tel;
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // The detail object is read from the "infobean" key of the reply.
                HouseTypeDetailInfo infobean = object.getObject("infobean", HouseTypeDetailInfo.class);
                tvContent.setText(infobean.getContent());
                tvTopTitle.setText("户型详情");
                tel = infobean.getTel();
                int lineCount = tvContent.getLineCount();
                // Collapses only while the user has not expanded the text. For example, 5 counted
                // lines give a two-line view and a visible label, while 2 lines hide the label.
                if(!isExpanding){
                    if(lineCount>2){
                        tvShowMore.setVisibility(View.VISIBLE);
                        tvContent.setMaxLines(2);
                        tvShowMore.setText("查看全部");
                    }else{
                        tvShowMore.setVisibility(View.GONE);
                    }
                }
                ImageLoadHelper.loadPic(this, infobean.getImage(), ivHeader);
                facilitiesVos = infobean.getFacilitiesVos();
                // With 3 facilities the two-column grid has two rows and the filler view is shown;
                // with 2 there is a single row and the filler is hidden.
                if (facilitiesVos.size() >= 3) {
                    vFillBottom.setVisibility(View.VISIBLE);
                } else {
                    vFillBottom.setVisibility(View.GONE);
                }
                houseTypeDetailFacilitiesAdapter.setNewData(facilitiesVos);
                // Both the icon and isCollect follow the server's value, so the next tap sends the
                // matching request.
                if(infobean.isCollect()){
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collected);
                    isCollect=true;
                }else{
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collect);
                    isCollect=false;
                }
                break;
            case 2:
                // Acts only if the item is not yet collected, so a repeated add reply neither
                // re-toasts nor changes state.
                if(!isCollect){
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collected);
                    isCollect=true;
                    Util.ToastUtils.showToast(this, object.getString("message").toString());
                }
                break;
            case 3:
                // Mirrors action 2: only a collected item is reset, and the server's message is
                // shown once.
                if(isCollect){
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collect);
                    isCollect=false;
                    Util.ToastUtils.showToast(this, object.getString("message").toString());
                }
                break;
            default:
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

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_house_type_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // No toolbar is built; the layout's own title bar, whose back icon finishes the activity,
        // takes its place.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which dereferences tvTitle, rvFacilities and other
        // bound views.
        ButterKnife.bind(this);
        // The helper must be set before initData, which issues the request through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initView();
        initData();
    }

    private void initData() {
        // The "roomID" string extra is kept in a field because both collect requests send it again
        // as typeID.
        roomId = getIntent().getStringExtra("roomID");
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("roomID", roomId);
        // Action id 1 routes the reply to the detail branch of Success.
        okHttpActionHelper.get(1, Constant.houseTypeDetail, map, this);
    }
    /**
     * false means the description is limited to two lines.
     */
    private boolean isExpanding = false;

    private void initView() {
        TextPaint paintt = tvTitle.getPaint();
        paintt.setFakeBoldText(true);
        TextPaint paint = tvFacilitiesTitle.getPaint();
        paint.setFakeBoldText(true);
        rvFacilities.setLayoutManager(new GridLayoutManager(this, 2));
        ItemDivider itemDivider = new ItemDivider(this);
        itemDivider.setDividerColor(Color.parseColor("#eeeeee"));
        itemDivider.setDividerWidth(1.5);
        rvFacilities.addItemDecoration(itemDivider);
        houseTypeDetailFacilitiesAdapter = new HouseTypeDetailFacilitiesAdapter(this);
        rvFacilities.setAdapter(houseTypeDetailFacilitiesAdapter);
        tvShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle(tvContent,tvShowMore);
            }
        });
    }
    /**
     * Switches between unlimited lines and two lines with an end ellipsis, swapping the label text
     * and the shared isExpanding flag. It works on the views it is given, but the state lives in
     * the field.
     */
    public  void toggle(TextView show, TextView btn) {
        if (!isExpanding) {
            show.setMaxLines(Integer.MAX_VALUE);
            btn.setText("收起");
            isExpanding = true;
        } else {
            isExpanding = false;
            show.setMaxLines(2);
            show.setEllipsize(TextUtils.TruncateAt.END);
            btn.setText("查看全部");
        }
    }

    @OnClick({R.id.iv_arrow_back, R.id.iv_collect,R.id.iv_consult})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                // A logged-out user is sent to LoginAct, and no collect request is made.
                if(MyApplication.getInstance().isLogin()){
                    if(isCollect){
                        initCancelCollectData();
                    }else{
                        initCollectData();
                    }
                }else{
                    Intent intent=new Intent(this, LoginAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_arrow_back:
                finish();
                break;
            case R.id.iv_consult:
                // Dials the number from the detail reply, which is null if action 1 has not
                // returned.
                LUtils.callPhone(this,tel);
                break;
            default:
                break;
        }
    }
    /**
     * Removes the favourite, identified by collectType "3" and the room id, through a delete call;
     * action 3 makes Success reset the icon.
     */
    private void initCancelCollectData() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("typeID",roomId);
        requestMap.put("collectType","3");
        okHttpActionHelper.delete(3, ParamUtil.collect_app_delete, null,requestMap,this);
    }

    /**
     * Adds the favourite with the same typeID and collectType through a post call; action 2 makes
     * Success set the collected icon.
     */
    private void initCollectData() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("typeID",roomId);
        requestMap.put("collectType","3");
        okHttpActionHelper.post(2, ParamUtil.collect_app_insert, requestMap,this);
    }
}
