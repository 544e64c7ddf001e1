/*
 * Login screen: reads a phone number and password, checks them locally, and posts them to the
 * login endpoint; the reply's user record is then kept as the logged-in user. ButterKnife fills
 * the view fields in onCreate before initView wires the focus icons and click handlers, so the
 * fields are usable only after bind. Request id 1 ties the login post to the branch in Success
 * that handles its reply.
 */
package com.briverex.net.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.entity.UserInfo;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.login.widget.LoginLineEditText;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.StrUtil;

import java.util.HashMap;

public class LoginAct extends NetWorkBaseAct {

    @BindView(R.id.phoneEt)
    LoginLineEditText phoneEt;
    @BindView(R.id.phoneIv)
    ImageView phoneIv;
    @BindView(R.id.passwordEt)
    LoginLineEditText passwordEt;
    @BindView(R.id.passwordIv)
    ImageView passwordIv;
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Not annotated, so it stays null until initView looks it up by hand.
     */
    ImageView imgLeftBtn;

    /**
     * Hold the last values read in doLogin, after trimming.
     */
    String tel, pwd;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_login;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before initView, whose listeners read the bound fields.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        imgLeftBtn = findViewById(R.id.imgLeftBtn);
        imgLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Besides finishing, the screen is also dropped from the application's own
                // activity list.
                MyApplication.getInstance().removeAct(LoginAct.this);
            }
        });
        // Sets the inherited helper that doLogin posts through.
        okHttpActionHelper = MainHttpHelper.getInstance();
        // The icon beside each input switches to its selected image while that input has focus,
        // and back to the unselected image when focus leaves.
        phoneEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    phoneIv.setImageResource(R.mipmap.login_btn_phone);
                } else {
                    phoneIv.setImageResource(R.mipmap.login_btn_phone_unsel);
                }
            }
        });
        passwordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordIv.setImageResource(R.mipmap.login_btn_password);
                } else {
                    passwordIv.setImageResource(R.mipmap.login_btn_password_unsel);
                }
            }
        });

        //注册
        registerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginAct.this, RegisterAct.class));
            }
        });
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginAct.this, ForgetPwdAct.class));
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: empty phone,
     * bad phone format, empty password, then no network. A request is sent only when all of them
     * pass. For example, a phone entry of only spaces trims to empty and shows the phone-required
     * message.
     */
    private void doLogin() {
        tel = phoneEt.getText().toString().trim();
        pwd = passwordEt.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(LoginAct.this, R.string.need_phone_put_in);
        } else if (!LUtils.isMobileNO(tel)) {
            Util.ToastUtils.showToast(LoginAct.this, R.string.not_phone_put_in);
        } else if (TextUtils.isEmpty(pwd)) {
            Util.ToastUtils.showToast(LoginAct.this, R.string.need_pwd_put_in);
        } else if (LUtils.isNetworkConnected(this)) {
            // Base request fields come from LUtils, and the login values are added on top,
            // replacing any key with the same name.
            HashMap<String, String> map = LUtils.getLoginRequestMap(false);
            map.put("tel", tel);
            // The MD5 digest of the trimmed password is sent, not the text itself.
            map.put("pwd", MD5Util.getMD5(pwd));
            map.put("deviceType", "0");
            map.put("deviceToken", MyApplication.getInstance().getDeviceToken());
            // Action 1 marks this as the login request for Success.
            okHttpActionHelper.post(1, Constant.userLogin, map, this);
        } else {
            Util.ToastUtils.netErrToast(this);
        }

    }

    @Override
    public void reloadData() {
        
    }

    @Override
    protected void Success(int action, JSONObject obj) {
        // Only the login action is handled, and its reply has to carry an infobean object.
        if (action == 1) {
            Util.ToastUtils.showToast(LoginAct.this, "登录成功");
            JSONObject infobean = obj.getJSONObject("infobean");
            // The nested object is turned back into JSON text and parsed into UserInfo by
            // fastjson's field mapping.
            UserInfo userInfo = JSONObject.parseObject(infobean.toJSONString(), UserInfo.class);
            MyApplication.getInstance().removeAct(LoginAct.this);
            MyApplication mApp = MyApplication.getInstance();
            // The user is kept both on the application object and through StrUtil.setLogin.
            mApp.userInfo = userInfo;
            StrUtil.setLogin(userInfo);
        }
    }

    @Override
    protected void Failed(int action, int type) {
    }

    @Override
    protected void Exception(int action, String e) {

    }
}
