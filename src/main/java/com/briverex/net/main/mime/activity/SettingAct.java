/*
 * Settings screen with a single action: tapping ll_reset_pwd opens ResetPWDAct to change the
 * password. This screen stays on the back stack, so leaving the reset screen returns here.
 */
package com.briverex.net.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.main.login.activity.ResetPWDAct;

/**
 * Settings: changing the password (ResetPWDAct).
 */
public class SettingAct extends BaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "设置", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_reset_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ResetPWDAct is started without extras, so it gets nothing from this screen.
                startActivity(new Intent(SettingAct.this, ResetPWDAct.class));
            }
        });
    }
}
