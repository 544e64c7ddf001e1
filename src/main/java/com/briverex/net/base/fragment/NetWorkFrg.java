/*
 * Handles OkHttpActionHelper responses and refresh broadcasts for fragments. onActionSuccess
 * parses the body as JSON and branches on its status field. 200 goes to the subclass's Success;
 * 503, 505 and 1100 start app-wide actions (a maintenance dialog, LUtils.downFile, a logout); any
 * other status only shows the message. Failures and exceptions go to failInit and then to Failed
 * or Exception. A receiver registered in onCreate and removed in onDestroy calls reloadData when
 * an intent whose action equals Tag arrives.
 */
package com.briverex.net.base.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.utils.StrUtil;

/**
 * 网络加载的基类Fragment
 */

public abstract class NetWorkFrg extends BaseFrg implements OnActionListener {

    public OkHttpActionHelper okHttpActionHelper;

    public static final String receiverTag = "NetWorkFragmentReceiver";
    /**
     * Action the receiver filters on and compares in onReceive; initReceiver overwrites it.
     */
    public String Tag = receiverTag;
    private BaseFragmentReceiver baseReceiver;
    public LMessageAlert messageAlert;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        messageAlert = new LMessageAlert(getActivity());
        // Tag still holds receiverTag unless a subclass assigned it earlier, so by default every
        // such fragment listens on one action and a single broadcast reloads all of them.
        initReceiver(Tag);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(baseReceiver);
    }

    protected void initReceiver(String tag) {
        this.Tag = tag;
        baseReceiver = new BaseFragmentReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        getActivity().registerReceiver(baseReceiver, intentFilter);
    }

    /**
     * type 0 shows the placeholder occupy and hides myView, type 1 does the reverse, and any other
     * value changes nothing; occupy may be null, myView may not.
     */
    public void changeSimpleLayout(View occupy, View myView, int type) {
        switch (type) {
            case 0:
                myView.setVisibility(View.GONE);
                if (occupy != null) {
                    occupy.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                myView.setVisibility(View.VISIBLE);
                if (occupy != null) {
                    occupy.setVisibility(View.GONE);
                }
                break;
        }
    }

    public void dataEmpty(LOccupying occupying, int img, String str, String btn) {
        if (occupying != null) {
            occupying.reset(new LOccupying.MyOccupyValue(img, str, btn), null, View.VISIBLE, View.VISIBLE, View.GONE);
        }
    }

    @Override
    public void onActionSuccess(int actionId, String result) {
        // result must be a JSON object with an integer status; message may be absent.
        JSONObject jsonObject = JSONObject.parseObject(result);
        int status = jsonObject.getInteger("status");
        String message = jsonObject.getString("message");
        // Runs before the status branch, so subclasses clear their loading state for every parsed
        // response, non-200 ones included.
        successInit(status);
        /**
         * 业务处理相关
         */
        if (status == 200)
            Success(actionId, jsonObject);
        else if (status == 503)
            doServerMaintenance(getActivity(), jsonObject);
        else if (status == 505)
            LUtils.downFile(getActivity(), jsonObject);
        else if (status == 1100) {//用户失效
            // For 1100, StrUtil.setLogOut runs, LoginAct is started and close() ends this screen;
            // the message, if present, is shown last.
            StrUtil.setLogOut(getActivity());
            startActivity(new Intent(getActivity(), LoginAct.class));
            close();
            if (message != null)
                Util.ToastUtils.showToast(getActivity(), message);
        } else if (message != null) {
            // Only statuses other than 200, 503, 505 and 1100 reach this toast, e.g. 400 with a
            // message shows it, while 200 never shows its message.
            Util.ToastUtils.showToast(getActivity(), message);
        }
    }


    /**
     * 服务器维护提示
     */
    public static void doServerMaintenance(Context context, JSONObject jsonObject) {
        LMessageAlert messageAlert = new LMessageAlert(context);
        messageAlert.showDialog(null, LMessageAlert.showMessage("服务器维护中", jsonObject.getString("message"), "退出", ""), new LDialogAlert.TwoBtnListener() {
            @Override
            public void right() {

            }

            @Override
            public void left() {
                // The left button calls clearAct on the application; the right button does
                // nothing.
                MyApplication.getInstance().clearAct();
            }
        }, 2, true, Gravity.CENTER, null);
    }


    @Override
    public void onActionFailed(int actionId, int statusCode) {
        // failInit runs first, so loading state is reset before the subclass handles the HTTP
        // status.
        failInit();
        Failed(actionId, statusCode);
    }

    @Override
    public void onActionException(int actionId, String error) {
        // failInit is delayed by 10000 ms on a Handler bound to the calling thread's looper, while
        // Exception runs at once, so loading state is reset ten seconds after the error is
        // handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                failInit();
            }
        }, 10000);
        Exception(actionId, error);
    }


    /**
     * 返回结果
     *
     * @param actionId
     * @param result   成功时返回的数据
     */
    public  abstract void Success(int actionId, JSONObject result);

    /**
     * 返回结果
     *
     * @param actionId
     * @param statusCode 失败时的HTTP状态码
     */
    public abstract void Failed(int actionId, int statusCode);

    /**
     * 返回结果
     *
     * @param actionId
     * @param exception 失败原因
     */
    public abstract void Exception(int actionId, String exception);


    /**
     * 请求返回后调用
     *
     * @param status
     */
    public  void successInit(int status) {

    }

    /**
     * 请求失败后调用
     */
    public  void failInit() {

    }




    /**
     * 刷新界面
     */
    public abstract void reloadData();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public class BaseFragmentReceiver extends BroadcastReceiver {
        public static final int TAG_Refresh = 100;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getAction().equals(Tag)) {
                    // A missing type extra counts as TAG_Refresh, so an intent with action Tag and
                    // no extras reloads, while type 5 would be ignored.
                    int type = intent.getIntExtra("type", TAG_Refresh);
                    if (type == TAG_Refresh)
                        reloadData();
                }
            }
        }
    }
}
