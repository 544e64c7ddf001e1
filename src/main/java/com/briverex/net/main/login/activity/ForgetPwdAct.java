/*
 * Password-reset screen. The user enters a phone number and gets a text or voice code (action 1),
 * then submits the code with a new password typed twice (action 2). Server replies come back
 * through Success by action id. A Handler drives two once-per-second countdowns from timestamps
 * saved under SettingHelper keys: one restores the get-code button and the other re-enables the
 * voice option. Both countdowns post their own next tick, which is why onDestroy clears the
 * Handler's queue.
 */
package com.briverex.net.main.login.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.briverex.net.utils.SettingHelper;
import com.briverex.net.utils.StrUtil;

import java.util.HashMap;

/**
 * 忘记密码
 */

public class ForgetPwdAct extends NetWorkBaseAct {
    /**
     * These fields are filled by the generated ForgetPwdAct$$ViewBinder when ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.phoneEt)
    LoginLineEditText phoneEt;
    @BindView(R.id.tv_get_check_num)
    TextView tvGetCheckNum;
    @BindView(R.id.checkEt)
    LoginLineEditText checkEt;
    @BindView(R.id.passwordEt)
    LoginLineEditText passwordEt;
    /**
     * tel is read from phoneEt on the get-code tap and again on submit. The voice-code request
     * reuses whatever value tel held from the last read.
     */
    String tel;
    String pwd;
    String check;

    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    String name;
    /**
     * smsType is set just before each code request and read back in Success. Success therefore
     * acts on the type of the most recent request.
     */
    int smsType; //发送短信类型 0 文字 1 语音
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.passwordEtCheck)
    LoginLineEditText passwordEtCheck;
    @BindView(R.id.tv_get_check_num_time)
    TextView tvGetCheckNumTime;

    /**
     * No toolbar is supplied; going back is handled by the imgLeftBtn click in onClick.
     */
    @Override
    public LToolBar setToolBar() {
        return null;
    }
    /**
     * actionId matches the first argument of the get/post calls in onClick: 1 is a code request, 2
     * is a password reset.
     */
    @Override
    protected void Success(int actionId, JSONObject response) {
        switch (actionId){
            case 1:
                tvGetCheckNum.setVisibility(View.GONE);
                tvGetCheckNumTime.setVisibility(View.VISIBLE);
                // The timestamp is saved before message 101 is posted, so the first tick computes
                // an interval near 0 and starts the countdown at its full length.
                SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(101);
                // A voice request also starts a separate countdown, keyed by its own timestamp and
                // message 107, that keeps tvLanguage disabled.
                if (smsType == 1) {
                    SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());
                    handler.sendEmptyMessage(107);
                }
                break;
            case 2:
                Util.ToastUtils.showToast(this,"修改成功");
                MyApplication.getInstance().removeAct(this);
                break;
            default:
                break;
        }
    }
    @Override
    protected void Exception(int actionId, String massage) {

    }
    @Override
    protected void Failed(int actionId, int code) {

    }
    @Override
    public void reloadData() {

    }
    /**
     * bind must run after super.onCreate so the bound views exist; initView then sets the request
     * helper that every click path uses.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // okHttpActionHelper must be set before any click, because each request case in onClick
        // calls it.
        okHttpActionHelper = MainHttpHelper.getInstance();//初始化

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_forget_pwd;
    }

    /**
     * One handler serves all five bound views, which the binder's debouncing listeners route here.
     */
    @OnClick({R.id.imgLeftBtn, R.id.tv_get_check_num, R.id.registerTv, R.id.loginTv, R.id.tv_language})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgLeftBtn:
                finish();
                MyApplication.getInstance().removeAct(this);
                break;
            case R.id.tv_get_check_num://获取验证码
                // An empty or non-mobile number only shows a toast and returns, so no request is
                // sent and no countdown starts.
                tel = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    Util.ToastUtils.showToast(this, R.string.need_phone_put_in);
                    return;
                }
                if (!LUtils.isMobileNO(tel)) {
                    Util.ToastUtils.showToast(this, R.string.not_phone_put_in);
                    return;
                }
                HashMap<String, String> map = LUtils.getLoginRequestMap(false);
                smsType = 0;
                map.put("tel", tel);
                map.put("smsType", smsType + "");
                okHttpActionHelper.get(1, Constant.getSmsCode, map, this);
                break;
            case R.id.tv_language:
                // The keyboard is closed through the clicked view's window token before the
                // confirmation dialog opens.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("天行健将给您拨打电话,通过语音播报验证码,请认真接听,谢谢!");
                //确定后请求语音验证码
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HashMap<String, String> map = LUtils.getLoginRequestMap(false);
                        smsType = 1;
                        map.put("tel", tel);
                        map.put("smsType", smsType + "");
                        // Inside the anonymous listener, this refers to the listener, so the
                        // activity is passed explicitly as the callback.
                        okHttpActionHelper.get(1, Constant.getSmsCode, map, ForgetPwdAct.this);
                    }
                });
                builder.setNegativeButton("取消", null);
                AlertDialog ab = builder.create();
                ab.show();
                break;
            case R.id.registerTv://确定
                check = checkEt.getText().toString().trim();
                pwd = passwordEt.getText().toString().trim();
                tel = phoneEt.getText().toString().trim();
                String checkPass = passwordEtCheck.getText().toString().trim();
                // Both values are trimmed before comparing, so "abc " and "abc" count as equal.
                // This match is the only local check before sending.
                if(!pwd.equals(checkPass)){
                    Util.ToastUtils.showToast(this, "请输入相同的密码");
                    return;
                }
                HashMap<String, String> map1 = LUtils.getLoginRequestMap(false);
                map1.put("tel", tel);
                // Only the MD5 hash of the trimmed password is placed in the request.
                map1.put("pwd", MD5Util.getMD5(pwd));
                map1.put("smsCode", check);
                okHttpActionHelper.post(2, Constant.resetPwdWhenForget, map1, this);
                break;
            case R.id.loginTv://登陆
                // LoginAct is started without finishing this screen, so it stays on the back
                // stack.
                Intent intentLogin = new Intent(this, LoginAct.class);
                startActivity(intentLogin);
                break;
        }
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, here the main
     * thread, so handleMessage can update views directly.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                long intervalTime = StrUtil.getCurrentTime()
                        - SettingHelper.getLong(
                        "Key_LastGetValCode", 0L);
                // Example: if 25 has elapsed since Key_LastGetValCode, the label shows 35 via
                // get_valcode_time, tvLanguage is visible since 25 > 10, and 101 is re-posted 1000
                // ms later. Once the interval reaches 60, the button returns and the loop stops.
                if (intervalTime >= 60) {
                    tvGetCheckNumTime.setVisibility(View.GONE);
                    tvGetCheckNum.setVisibility(View.VISIBLE);
                } else {
                    tvGetCheckNumTime.setText(getResources().getString(
                            R.string.get_valcode_time, (60 - intervalTime)));
                    handler.sendEmptyMessageDelayed(101, 1000);
                    if (intervalTime > 10) {
                        tvLanguage.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps tvLanguage's layout space during the first 10 of the
                        // countdown, so nearby views don't shift when it appears.
                        tvLanguage.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (msg.what == 107) {
                long intervalTime = StrUtil.getCurrentTime()
                        - SettingHelper.getLong(
                        "Key_LastGetLanguageSms", 0L);
                // The voice option unlocks only after 60 has passed since Key_LastGetLanguageSms.
                // Until then it is greyed out and re-checked every 1000 ms.
                if (intervalTime >= 60) {
                    tvLanguage.setTextColor(getResources()
                            .getColor(R.color._c4c3c2));
                    tvLanguage.setEnabled(true);
                } else {
                    handler.sendEmptyMessageDelayed(107, 1000);
                    tvLanguage.setTextColor(getResources().getColor(R.color._e7e7e7));
                    tvLanguage.setEnabled(false);
                }
            }
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's messages post themselves again: they stop with the screen.
        handler.removeCallbacksAndMessages(null);
    }
}
