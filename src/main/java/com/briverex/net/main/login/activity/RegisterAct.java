/*
 * Registration screen: requests a text or voice verification code for a phone number, shows
 * countdowns before either can be asked for again, and posts the new account. Clicks from all the
 * bound views arrive in onClick, which sends request 1 for a code or request 2 to register.
 * Success then starts the countdowns or closes the screen. The countdowns run on handler messages
 * that re-post themselves each second and compare the current time with a saved send time, so they
 * stop only when time is up or onDestroy removes them.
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

public class RegisterAct extends NetWorkBaseAct {

    @BindView(R.id.nameEt)
    LoginLineEditText nameEt;
    @BindView(R.id.phoneEt)
    LoginLineEditText phoneEt;
    @BindView(R.id.tv_get_check_num)
    TextView tvGetCheckNum;
    @BindView(R.id.checkEt)
    LoginLineEditText checkEt;
    @BindView(R.id.passwordEt)
    LoginLineEditText passwordEt;
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.passwordEtCheck)
    TextView passwordEtCheck;
    @BindView(R.id.tv_get_check_num_time)
    TextView tvGetCheckNumTime;
    /**
     * Last values read from the inputs; tel also feeds the voice-code request made from the
     * dialog.
     */
    String tel, pwd, name, check;
    /**
     * 0 for a text code and 1 when the request comes from the voice-code dialog; Success reads it
     * to decide whether the voice cooldown starts.
     */
    int smsType;
    /**
     * Message 101 runs the code countdown and 107 runs the voice-option cooldown. Each tick
     * recomputes the elapsed value from a stored timestamp instead of decrementing a counter.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {//验证码倒计时
                // With no saved time, the default 0 makes the difference large, so the get-code
                // button shows at once. If 45 have passed, the label shows 15 remaining, another
                // tick is queued one second later, and the voice option is visible because 45
                // exceeds 10.
                long getValCodeTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetValCode", 0);
                if (getValCodeTime >= 60) {
                    //可以重新获取验证码
                    tvGetCheckNumTime.setVisibility(View.GONE);
                    tvGetCheckNum.setVisibility(View.VISIBLE);
                } else {
                    //验证码没到时间
                    tvGetCheckNumTime.setText(getResources().getString(R.string.get_valcode_time, 60 - getValCodeTime));
                    handler.sendEmptyMessageDelayed(101, 1000);
                    // The voice option becomes visible only once more than 10 have passed since
                    // the last code request.
                    if (getValCodeTime > 10) {
                        tvLanguage.setVisibility(View.VISIBLE);
                    } else {
                        tvLanguage.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (msg.what == 107) {
                // While the voice cooldown runs, the option is greyed and disabled; it is enabled
                // again once 60 have passed.
                long getValCodeTime = StrUtil.getCurrentTime() - SettingHelper.getLong("Key_LastGetLanguageSms", 0);
                if (getValCodeTime >= 60) {
                    //可以重新获取验证码
                    tvLanguage.setTextColor(getResources().getColor(R.color._c4c3c2));
                    tvLanguage.setEnabled(true);
                } else {
                    //验证码没到时间
                    handler.sendEmptyMessageDelayed(107, 1000);
                    tvLanguage.setTextColor(getResources().getColor(R.color._e7e7e7));
                    tvLanguage.setEnabled(false);
                }
            }
        }
    };

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_register;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // Sets the inherited helper that both the code and register requests go through.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public void reloadData() {
    }

    @Override
    protected void Success(int action, JSONObject obj) {
        // Action 1 is a code request in either mode. The send time is saved before the first tick
        // so that message 101 sees a fresh timestamp.
        if (action == 1) {
            tvGetCheckNum.setVisibility(View.GONE);
            tvGetCheckNumTime.setVisibility(View.VISIBLE);
            SettingHelper.setLong("Key_LastGetValCode", StrUtil.getCurrentTime());
            handler.sendEmptyMessage(101);
            // Only a voice request also starts the voice cooldown, which uses its own key.
            if (smsType == 1) {
                SettingHelper.setLong("Key_LastGetLanguageSms", StrUtil.getCurrentTime());
                handler.sendEmptyMessage(107);
            }
        } else if (action == 2) {
            Util.ToastUtils.showToast(RegisterAct.this, "注册成功");
            // A successful registration removes the screen from the application's activity list.
            MyApplication.getInstance().removeAct(RegisterAct.this);
        }
    }

    @Override
    protected void Failed(int action, int type) {
    }

    @Override
    protected void Exception(int action, String e) {
    }

    /**
     * The bound views' listeners call this, and the view id picks the action.
     */
    @OnClick({R.id.tv_get_check_num, R.id.registerTv, R.id.loginTv, R.id.tv_language, R.id.imgLeftBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check_num:
                tel = phoneEt.getText().toString().trim();
                // These are the same phone checks as on login, empty first and then format; the
                // code request goes out only when both pass.
                if (TextUtils.isEmpty(tel)) {
                    Util.ToastUtils.showToast(RegisterAct.this, R.string.need_phone_put_in);
                } else if (!LUtils.isMobileNO(tel)) {
                    Util.ToastUtils.showToast(RegisterAct.this, R.string.not_phone_put_in);
                } else {
                    HashMap<String, String> map = LUtils.getLoginRequestMap(false);
                    // A text code is requested with smsType 0 in a GET under action 1.
                    smsType = 0;
                    map.put("tel", tel);
                    map.put("smsType", smsType + "");
                    okHttpActionHelper.get(1, com.briverex.net.utils.Constant.getSmsCode, map, this);
                }
                break;
            case R.id.registerTv:
                check = checkEt.getText().toString().trim();
                pwd = passwordEt.getText().toString().trim();
                tel = phoneEt.getText().toString().trim();
                name = nameEt.getText().toString().trim();
                String checkPass = passwordEtCheck.getText().toString().trim();
                // Only the password and its confirmation are compared here; the other fields are
                // sent as entered, trimmed.
                if (!pwd.equals(checkPass)) {
                    Util.ToastUtils.showToast(RegisterAct.this, "请输入相同的密码");
                } else {
                    HashMap<String, String> map = LUtils.getLoginRequestMap(false);
                    map.put("tel", tel);
                    // The password is sent as its MD5 digest, and deviceType is fixed to 0, as on
                    // login.
                    map.put("pwd", MD5Util.getMD5(pwd));
                    map.put("userName", name);
                    map.put("smsCode", check);
                    map.put("deviceType", "0");
                    okHttpActionHelper.post(2, com.briverex.net.utils.Constant.userRegister, map, this);
                }
                break;
            case R.id.loginTv:
                startActivity(new Intent(RegisterAct.this, LoginAct.class));
                break;
            case R.id.tv_language:
                // The soft keyboard is dismissed through this view's window token before the
                // dialog opens.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("温馨提示");
                builder.setMessage("安途将给您拨打电话,通过语音播报验证码,请认真接听,谢谢!");
                // Only the confirm button sends a request, a voice code with smsType 1, for the
                // phone number last read into tel. Cancel just closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        HashMap<String, String> map = LUtils.getLoginRequestMap(false);
                        smsType = 1;
                        map.put("tel", tel);
                        map.put("smsType", smsType + "");
                        okHttpActionHelper.get(1, com.briverex.net.utils.Constant.getSmsCode, map, RegisterAct.this);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create().show();
                break;
            case R.id.imgLeftBtn:
                // Back finishes the screen and also drops it from the application's activity list.
                finish();
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown's messages post themselves again: they stop with the screen.
        handler.removeCallbacksAndMessages(null);
    }
}
