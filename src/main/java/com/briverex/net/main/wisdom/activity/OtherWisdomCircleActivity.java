/*
 * Shows another user's posts as a paged list under a profile header that carries avatar, cover
 * image, nickname and a follow button. beforeCreate sets the list endpoint and the HTTP helper.
 * afterCreate binds the views, reads the viewed user's ID from the intent, builds the adapter and
 * header, and then calls initData, which loads the list and the header together. Every response
 * returns through Success, keyed by action ID: 1 replaces the list, 2 appends to it, 12 fills the
 * header, and 13 or 14, the follow and unfollow results, fetch the header again. otherUserID is
 * the shared state behind every request.
 */
package com.briverex.net.main.wisdom.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListMultiActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.wisdom.adapter.MyCommunityAdapter;
import com.briverex.net.main.wisdom.entity.CommunityHeadVo;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.ImageLoadHelper;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherWisdomCircleActivity extends RefreshListMultiActivity<MyCommunityInfo> implements View.OnClickListener {
    /**
     * Intent extra key for the viewed user's ID; the same string also serves as the request
     * parameter name in getRequestMap.
     */
    public static final String OTHERUSERID = "otherUserID";
    CircularImage ivHead;
    TextView tvName;
    ImageView ivBg;
    private ImageView ivArrow;
    private TextView tvTitle;
    int doPosition = -1;
    public ImageView ivphoto;
    private LinearLayout llContain;
    private PopupWindow mPopTop;
    private String otherUserID;

    @Override
    protected HashMap<String, String> getRequestMap() {
        // List requests send the viewed user under the key otherUserID, while initHeadInfo sends
        // it as userID; otherUserID stays null until initSetting has run.
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put(OTHERUSERID, otherUserID);
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        ivphoto = (ImageView) findViewById(R.id.iv_photo);
        llContain = (LinearLayout) findViewById(R.id.ll_container);
    }

    private void initSetting() {
        ivArrow.setVisibility(View.VISIBLE);
        // Must run before the own-circle check in afterCreate and before initData, since both read
        // otherUserID.
        otherUserID = getIntent().getStringExtra(OTHERUSERID);
    }

    private void initListener() {
        ivArrow.setOnClickListener(this);
        ivphoto.setOnClickListener(this);
    }

    @Override
    public void afterCreate() {
        initView();
        initSetting();
        initListener();
        adapter = new MyCommunityAdapter(this);
        adapter.removeAllHeaderView();
        // The header is inflated without a parent, and its three views are kept in fields so
        // seHeadVo can fill them when the action 12 response arrives.
        View headView = LayoutInflater.from(this).inflate(R.layout.head_my_community, null);
        ivBg = (ImageView) headView.findViewById(R.id.iv_bg);
        ivHead = (CircularImage) headView.findViewById(R.id.iv_head);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        adapter.addHeaderView(headView);
        // The follow button is hidden when the viewed circle is the logged-in user's own.
        if (String.valueOf(LUtils.getMyApplication().userInfo.getUserID()).equals(otherUserID)){
            ivphoto.setVisibility(View.GONE);
        }else {
            ivphoto.setVisibility(View.VISIBLE);
        }
        initAdapter(0, 5);
        initData();
    }

    public void initHeadInfo() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("userID",otherUserID);
        // Action ID 12 routes the response to the header branch of Success.
        okHttpActionHelper.get(12, ParamUtil.communityHeadInfo, requestMap, this);
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        // Sets the list endpoint and the helper that list, header and follow requests all go
        // through.
        servlet = Constant.otherList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public void initData() {
        // Reloads the list through the base class and fetches the header in the same pass, so the
        // follow state is refreshed along with the feed.
        super.initData();
        initHeadInfo();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void Success(int actionId, JSONObject json) {
        switch (actionId) {
            case 1:
                // Action 1 replaces the whole list. A page shorter than pageSize marks the end:
                // with a page size of 10, a response of 7 cards sets hasData to false, while
                // exactly 10 leaves more to load.
                JSONArray array = json.getJSONArray("infobean");
                if (array != null) {
                    List<MyCommunityInfo> cards =
                            JSON.parseArray(array.toJSONString(),
                                    (Class<MyCommunityInfo>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    if (cards != null && cards.size() > 0) {
                        if (cards.size() < pageSize) {
                            showCustomerView(srlOccupy, refresh, true);
                            hasData = false;
                            adapter.setNewData(cards);
                        } else {
                            showCustomerView(srlOccupy, refresh, true);
                            hasData = true;
                            adapter.setNewData(cards);
                        }
                    } else {
                        // An empty array clears the list rather than keeping the earlier cards.
                        adapter.setNewData(null);
                        hasData = false;
                    }
                } else {
                    hasData = false;
                }
                if (hasData) {
                    adapter.loadMoreComplete();
                } else {
                    // Passing true hides the load-more footer instead of showing the end-of-list
                    // view.
                    adapter.loadMoreEnd(true);
                }
                break;
            case 2:
                // Action 2 appends the next page; the same short-page rule decides whether loading
                // stops, but here the end-of-list footer stays visible.
                array = json.getJSONArray("infobean");
                if (array != null) {
                    List<MyCommunityInfo> ts =
                            JSON.parseArray(array.toJSONString(),
                                    (Class<MyCommunityInfo>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    if (ts.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.addData(ts);
                } else {
                    hasData = false;
                }
                if (hasData) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                break;
            case 12:
                // A missing infobean leaves the header unchanged, because seHeadVo ignores null.
                CommunityHeadVo headVo = json.getObject("infobean", CommunityHeadVo.class);
                seHeadVo(headVo);
                break;
            case 31:
                initData();
                break;
            // Actions 13 and 14 are the follow and unfollow results sent from onClick; fetching
            // the header again updates isConcern and the button icon.
            case 13:
                initHeadInfo();
                break;
            case 14:
                initHeadInfo();
                break;
        }
    }

    /**
     * Fills the header and the toolbar title from the response and sets isConcern, which decides
     * what the next tap on the follow button sends. An isConcern value of 1 shows the cancel icon;
     * any other value shows the add icon.
     */
    private void seHeadVo(CommunityHeadVo headVo) {
        if (headVo != null) {
            communityHeadVo = headVo;
            ImageLoadHelper.loadPicWithHead(this, headVo.getHeadImg(), ivHead);
            ImageLoadHelper.loadPicWithHead(this, headVo.getDynamicImg(), ivBg);
            tvName.setText(headVo.getNickName());
            tvTitle.setText(headVo.getNickName() + "的智享圈");
            if (headVo.getIsConcern() == 1){
                ivphoto.setImageResource(R.mipmap.icon_cancel_friends);
                isConcern = true;
            }else {
                ivphoto.setImageResource(R.mipmap.icon_add_friends);
                isConcern = false;
            }
        }
    }
    CommunityHeadVo communityHeadVo;
    /**
     * Boxed flag read in onClick; it stays false until a header response reports the user as
     * followed.
     */
    private Boolean isConcern = false;

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_my_community_refresh;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // List and header are fetched again each time the screen resumes.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
                finish();
                break;

            case R.id.iv_photo:
                // Follow sends a POST as action 13 and opens TransparentActivity at once, without
                // waiting for the response; unfollow sends a DELETE as action 14. Both results
                // trigger initHeadInfo, so isConcern changes only when the next header reply
                // arrives.
                if (!isConcern) {
                    HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
                    requestMap.put("concernUserID", otherUserID);
                    okHttpActionHelper.post(13, ParamUtil.concern_insert, requestMap, this);
                    Intent intent = new Intent(this,TransparentActivity.class);
                    startActivity(intent);
                }else {
                    HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
                    requestMap.put("concernUserID", otherUserID);
                    okHttpActionHelper.delete(14, ParamUtil.concern_delete,null, requestMap, this);
                }
                break;
        }
    }

}
