/*
 * Shows a placeholder screen for a service. The launching intent's title extra becomes the tool
 * bar title, and its picId extra picks the image. When picId is absent, the image falls back to
 * the empty-data placeholder.
 */
package com.briverex.net.main.service.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

/**
 * A service not open yet: the "title" extra in the tool bar and the "picId" picture.
 */
public class EmptyActivity extends BaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_empty;
    }

    @Override
    public LToolBar setToolBar() {
        // The title is read from the intent at the moment the base class asks for the tool bar.
        return new LToolBar(this, R.mipmap.arrow_back, getIntent().getStringExtra("title"), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ImageView) findViewById(R.id.iv_pic)).setImageResource(getIntent().getIntExtra("picId", R.mipmap.bg_placeholder_empty_data));
    }
}
