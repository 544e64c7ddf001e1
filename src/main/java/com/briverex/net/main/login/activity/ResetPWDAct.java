/*
 * 修改密码 screen: lets a logged-in user change the password. onCreate binds the views and uses the
 * shared MainHttpHelper for requests. The commit button runs doCommit, which checks the three
 * inputs in order and then posts MD5 digests of the old and new passwords under action id 1. The
 * result comes back through Success with the same id. The screen then tells the user to sign in
 * again, takes itself off the application's activity list and opens LoginAct.
 */
package com.briverex.net.main.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.MD5Util;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.login.widget.LoginLineEditText;
import com.briverex.net.utils.Constant;

import java.util.HashMap;

/**
 * 修改密码
 */

public class ResetPWDAct extends NetWorkBaseAct {
    @BindView(R.id.passqoedOldEt)
    LoginLineEditText passqoedOldEt;
    @BindView(R.id.passqoedOldIv)
    ImageView passqoedOldIv;
    @BindView(R.id.passwordIv)
    ImageView passwordIv;
    @BindView(R.id.passwordEt)
    LoginLineEditText passwordEt;
    @BindView(R.id.password2Iv)
    ImageView password2Iv;
    @BindView(R.id.password2Et)
    LoginLineEditText password2Et;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Only action 1, the request posted by doCommit, is handled, and other ids are ignored.
        if (actionId == 1) {
            Util.ToastUtils.showToast(this, "修改密码成功，请重新登录");
            // The screen is removed from the application's activity list before the login screen
            // opens, in line with the toast asking for a new sign-in.
            MyApplication.getInstance().removeAct(this);
            startActivity(new Intent(this, LoginAct.class));
        }
    }

    /**
     * Left empty, so nothing extra happens here when the request errors or fails.
     */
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
        return R.layout.activity_reset_pwd;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; their ids must already exist in the content view, or binding
        // throws.
        ButterKnife.bind(this);
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    /**
     * Stops at the first failing check: old, new and repeat fields must be non-empty, then the two
     * new entries must match. Emptiness is tested on the raw text, but the match and the hash use
     * trimmed text, so " ab" and "ab" count as equal and "ab" is what gets hashed.
     */
    private void doCommit() {
        if (TextUtils.isEmpty(passqoedOldEt.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入老密码");
        } else if (TextUtils.isEmpty(passwordEt.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入新密码");
        } else if (TextUtils.isEmpty(password2Et.getText().toString())) {
            Util.ToastUtils.showToast(this, "请再次输入密码");
        } else if (!password2Et.getText().toString().trim().equals(passwordEt.getText().toString().trim())) {
            Util.ToastUtils.showToast(this, "两密码不同");
        } else {
            // Passwords leave the device only as MD5 digests of the trimmed text, added to the
            // login request map.
            HashMap<String, String> map = LUtils.getLoginRequestMap(true);
            map.put("oldPwd", MD5Util.getMD5(passqoedOldEt.getText().toString().trim()));
            map.put("pwd", MD5Util.getMD5(passwordEt.getText().toString().trim()));
            // Action id 1 links this request to the branch in Success.
            this.okHttpActionHelper.post(1, Constant.userResetPwd, map, this);
        }
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "修改密码", "");
    }



    @OnClick(R.id.tv_commit)
    public void onClick() {
        doCommit();
    }
}
