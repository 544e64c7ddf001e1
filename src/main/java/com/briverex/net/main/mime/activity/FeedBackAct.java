/*
 * Sends the user's feedback text to the server when tv_send is tapped. Once the server accepts it,
 * the screen shows a thanks toast and removes this activity through the application. Text that is
 * empty or only whitespace is stopped on the device with a toast and never sent.
 */
package com.briverex.net.main.mime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.utils.Constant;

import java.util.HashMap;

/**
 * "意见反馈": a text sent to Constant.feedbackInsert; the screen closes once it is stored.
 */
public class FeedBackAct extends NetWorkBaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "意见反馈", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before any tap reaches the click handler, which posts through this helper.
        okHttpActionHelper = MainHttpHelper.getInstance();
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so text made only of spaces counts as empty, and spaces around the text
                // are not sent.
                String content = etContent.getText().toString().trim();
                if (content.isEmpty()) {
                    Util.ToastUtils.showToast(FeedBackAct.this, "请输入反馈内容");
                    return;
                }
                // The map carries the login parameters, and the content key is added on top of
                // them.
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                map.put("content", content);
                // Action id 1; Success does not check it, because this is the only request made
                // here.
                okHttpActionHelper.post(1, Constant.feedbackInsert, map, FeedBackAct.this);
            }
        });
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Reached only after the server reports success; until then the typed text stays on
        // screen.
        Util.ToastUtils.showToast(this, "提交成功，感谢您的反馈");
        // Ends the screen through the application's activity list rather than by calling finish()
        // directly.
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public void reloadData() {

    }
}
