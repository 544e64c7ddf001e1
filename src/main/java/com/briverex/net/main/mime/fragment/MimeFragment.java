/*
 * Drives the "mine" profile tab: it inflates the layout, binds its views with ButterKnife and
 * rebuilds its state through initiate on every onResume. initiate reads the login state from the
 * application object, shows either the logged-in or logged-out panel, fills the profile from the
 * cached user info, and sends request 31 for counts. Success applies those counts to the fan,
 * follow and badge views. Editing the office address runs a chain: startActivityForResult with
 * code 1004, then onActivityResult posts the address as action 1, then Success stores it locally
 * and persists the user info.
 */
package com.briverex.net.main.mime.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.android.base.lhr.base.utils.Util;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.entity.UserInfo;
import com.briverex.net.base.fragment.NetWorkFrg;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.message.activity.ActivityImformListAct;
import com.briverex.net.main.message.activity.MessageListAct;
import com.briverex.net.main.message.activity.SocialDynamicListAct;
import com.briverex.net.main.message.activity.SystemImformListAct;
import com.briverex.net.main.mime.activity.CollectTypeAct;
import com.briverex.net.main.mime.activity.EditOfficeAct;
import com.briverex.net.main.mime.activity.FansListAct;
import com.briverex.net.main.mime.activity.FeedBackAct;
import com.briverex.net.main.mime.activity.IdolsListAct;
import com.briverex.net.main.mime.activity.MyMaintenanceListAct;
import com.briverex.net.main.mime.activity.SettingAct;
import com.briverex.net.main.mime.activity.UserInfoAct;
import com.briverex.net.main.order.activity.MyOrderListAct;
import com.briverex.net.main.service.activity.EmptyActivity;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.ImageLoadHelper;
import com.briverex.net.utils.SettingHelper;
import com.briverex.net.utils.StrUtil;

import java.util.HashMap;

/**
 * Network replies arrive through the Success, Exception and Failed callbacks, dispatched by the
 * action id passed with each request.
 */
public class MimeFragment extends NetWorkFrg {
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_edit)
    ImageView tvEdit;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_office)
    LinearLayout llOffice;
    @BindView(R.id.ll_contact_us)
    LinearLayout llContactUs;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.ll_my_collection)
    LinearLayout llMyCollection;
    @BindView(R.id.ll_free_back)
    LinearLayout llFreeBack;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_social_dynamic_num)
    TextView tvSocialDynamicNum;
    @BindView(R.id.tv_system_mes_num)
    TextView tvSystemMesNum;
    @BindView(R.id.tv_activity_mes_num)
    TextView tvActivityMesNum;
    @BindView(R.id.ll_my_maintain)
    LinearLayout llMyMaintain;
    @BindView(R.id.ll_my_community)
    LinearLayout llMyCommunity;
    /**
     * Holds the address returned by the office editor between posting it in onActivityResult and
     * applying it in Success for action 1.
     */
    String address = "";
    /**
     * Kept so onDestroyView can release the view bindings made in onCreateView.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mime, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Assigns the inherited helper field here, so that onActivityResult can post through it
        // later.
        okHttpActionHelper = MainHttpHelper.getInstance();
        return view;
    }

    /**
     * 刷新页面
     */
    public void initiate() {
        // The application's login flag decides which of the two panels is shown, and whether the
        // counts request is sent at all.
        if (LUtils.getMyApplication().isLogin()) {
            llLogout.setVisibility(View.GONE);
            llLogin.setVisibility(View.VISIBLE);
            tvName.setText(LUtils.getMyApplication().userInfo.getNickName());
            tvDesc.setText(LUtils.getMyApplication().userInfo.getTel());
            tvAddress.setText(LUtils.getMyApplication().userInfo.getWorkAddress());
            ImageLoadHelper.loadPicWithHead(getActivity(), LUtils.getMyApplication().userInfo.getHeadImg(), ivHeader);
            //获取个人数据
            HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
            MainHttpHelper okHttpActionHelper = MainHttpHelper.getInstance();
            // Action id 31 with this as callback routes the reply to the second branch of Success,
            // which fills the fan, follow and badge views.
            okHttpActionHelper.get(31, Constant.userPersonal, requestMap, this);
        } else {
            // Logged out: the avatar is reset to the default image so a previous user's picture is
            // not left behind.
            ivHeader.setImageResource(R.mipmap.header_no);
            llLogout.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.GONE);
        }
    }


    @Override
    public void reloadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields must not be touched, so nothing here may run once the
        // view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.ll_my_collection, R.id.ll_office, R.id.tv_edit, R.id.ll_my_maintain, R.id.tv_system_mes,
            R.id.tv_activity_mes, R.id.tv_social_dynamic, R.id.ll_my_order, R.id.iv_setting, R.id.ll_free_back,
            R.id.iv_header, R.id.tv_fans, R.id.tv_follow, R.id.tv_login, R.id.tv_register, R.id.ll_my_community,
            R.id.ll_my_activity, R.id.ll_contact_us, R.id.tv_exit, R.id.ll_my_message
    })
    public void onViewClicked(View view) {
        // First stage handles the entries that open without a login check. Cases ending in return
        // stop here. Cases ending in break fall through to the login check below, so when logged
        // out the login screen opens after them as well.
        switch (view.getId()) {
            case R.id.tv_exit:
                // Logout swaps the panels, broadcasts the "WisdomFragmentTag" action for any
                // receiver registered for it, removes the stored "Key_UserInfo" entry, and
                // replaces the user info with a new UserInfo whose ID is set to -200.
                if (LUtils.getMyApplication().isLogin()) {
                    llLogin.setVisibility(View.GONE);
                    llLogout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent();
                    intent.setAction("WisdomFragmentTag");
                    getActivity().sendBroadcast(intent);
                    SettingHelper.remove("Key_UserInfo");
                    MyApplication.getInstance().userInfo = null;
                    MyApplication.getInstance().userInfo = new UserInfo();
                    MyApplication.getInstance().userInfo.setUserID(new Long(-200));
                    ivHeader.setImageResource(R.mipmap.header_no);
                } else {
                    // Exit while already logged out only shows a toast; no state changes.
                    Util.ToastUtils.showToast(getContext(), "请先登录");
                }
                return;
            case R.id.iv_setting:
                getActivity().startActivity(new Intent(getActivity(), SettingAct.class));
                return;
            case R.id.tv_follow:
                startActivity(new Intent(getContext(), IdolsListAct.class));
                break;
            case R.id.tv_fans:
                startActivity(new Intent(getContext(), FansListAct.class));
                break;
            case R.id.tv_social_dynamic:
                getActivity().startActivity(new Intent(getActivity(), SocialDynamicListAct.class));
                return;
            case R.id.tv_activity_mes:
                startActivity(new Intent(getActivity(), ActivityImformListAct.class).putExtra("messageType", 1));
                break;
            case R.id.tv_system_mes:
                startActivity(new Intent(getActivity(), SystemImformListAct.class));
                break;
            case R.id.ll_my_activity:
                // EmptyActivity receives an image resource id and a title through the "picId" and
                // "title" extras.
                Intent intent1=new Intent(getActivity(), EmptyActivity.class);
                intent1.putExtra("picId",R.mipmap.empty_page_activity);
                intent1.putExtra("title","活动");
                startActivity(intent1);
                break;
            case R.id.ll_my_order:
                getActivity().startActivity(new Intent(getActivity(), MyOrderListAct.class));
                return;
            case R.id.ll_my_maintain:
                startActivity(new Intent(getContext(), MyMaintenanceListAct.class));
                break;
            case R.id.ll_contact_us:
                Uri uri = Uri.parse("tel:" + "0000-00000000");
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // start the call.
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                return;
        }
        // Second stage covers entries that need a login. When logged out, any id that reaches this
        // point, including the break cases above, opens the login screen instead.
        if (LUtils.getMyApplication().isLogin()) {
            switch (view.getId()) {
                case R.id.tv_edit:
                    startActivity(new Intent(getActivity(), UserInfoAct.class));
                    break;
                case R.id.tv_login:
                    startActivity(new Intent(getActivity(), LoginAct.class));
                    break;
                case R.id.ll_my_community:
                    MyApplication myApplication = MyApplication.getInstance();
                    if (myApplication.isLogin()) {
                        Intent my_act_intent = new Intent(getActivity(), MyCommunityListsActivity.class);
                        startActivity(my_act_intent);
                    } else {
                        Util.ToastUtils.showToast(getActivity(), "请先登录");
                        startActivity(new Intent(getActivity(), LoginAct.class));
                    }
                    break;
                case R.id.ll_my_collection:
                    startActivity(new Intent(getActivity(), CollectTypeAct.class));
                    break;
                case R.id.ll_office:
                    //编辑办公地点
                    Intent intent = new Intent(getActivity(), EditOfficeAct.class);
                    // The current work address is passed so the editor can start from it; request
                    // code 1004 is matched in onActivityResult.
                    intent.putExtra("address", LUtils.getMyApplication().userInfo.getWorkAddress());
                    startActivityForResult(intent, 1004);
                    break;
                case R.id.ll_free_back:
                    getActivity().startActivity(new Intent(getActivity(), FeedBackAct.class));
                    break;
                case R.id.ll_my_message:
                    startActivity(new Intent(getActivity(), MessageListAct.class));
                    break;
            }
        } else {
            startActivity(new Intent(getActivity(), LoginAct.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initiate();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled editor leaves the address unchanged and sends
        // no request.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1004:
                    // Stored in the field rather than applied at once, so the local user info
                    // changes only after the server accepts the post.
                    address = data.getStringExtra("address");
                    HashMap<String, String> editmap = LUtils.getLoginRequestMap(true);
                    // Concatenating with "" always yields a non-null String; a null extra is sent
                    // as the text "null".
                    editmap.put("workAddress", address + "");
                    // Action id 1 routes the reply to the first branch of Success.
                    okHttpActionHelper.post(1, Constant.workAddress, editmap, this);
                    break;
            }
        }
    }

    @Override
    public void Success(int actionId, JSONObject object) {
        // Action 1 commits the address saved in onActivityResult to the in-memory user info and
        // the label, then persists the whole user info through StrUtil.setLogin.
        if (actionId == 1) {
            LUtils.getMyApplication().userInfo.setWorkAddress(address);
            tvAddress.setText(address);
            //存储用户登录的信息
            StrUtil.setLogin(LUtils.getMyApplication().userInfo);
        } else if (actionId == 31) {

            // The counts come in the "infobean" object of the reply.
            JSONObject infobean = object.getJSONObject("infobean");
            Log.d("TAGDD","num::: "+infobean.getInteger("concernNum"));
            // A nonzero count is appended to the label, for example fansNum 12 gives the label
            // followed by " 12". Zero shows the label alone, padded with spaces.
            if (infobean.getInteger("fansNum")!=0){
                tvFans.setText("粉丝 "+infobean.getInteger("fansNum"));
            } else {
                tvFans.setText(" 粉丝 ");
            }
            if (infobean.getInteger("concernNum")!=0){
            tvFollow.setText("关注 "+infobean.getInteger("concernNum"));
            } else {
                tvFollow.setText(" 关注 ");
            }
            // The badge views show a count only when it is nonzero. For example, dynamicNotifyNum
            // 3 shows "3", and 0 hides the badge with GONE so it takes no space.
            if (infobean.getInteger("dynamicNotifyNum") != 0) {
                tvSocialDynamicNum.setVisibility(View.VISIBLE);
                tvSocialDynamicNum.setText(infobean.getInteger("dynamicNotifyNum")+"");
            } else {
                tvSocialDynamicNum.setVisibility(View.GONE);
            }
            if (infobean.getInteger("systemNotifyNum") != 0) {
                tvSystemMesNum.setVisibility(View.VISIBLE);
                tvSystemMesNum.setText(infobean.getInteger("systemNotifyNum")+"");
            } else {
                tvSystemMesNum.setVisibility(View.GONE);
            }
            if (infobean.getInteger("activityNotifyNum") != 0) {
                tvActivityMesNum.setVisibility(View.VISIBLE);
                tvActivityMesNum.setText(infobean.getInteger("activityNotifyNum")+"");
            } else {
                tvActivityMesNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void Exception(int actionId, String exception) {

    }

    @Override
    public void Failed(int actionId, int exception) {

    }
}
