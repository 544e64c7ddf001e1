/*
 * Shows layout activity_transparent with no toolbar; a tap on its ll_content view hands the
 * activity to removeAct.
 */
package com.briverex.net.main.wisdom.activity;

import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.BaseAct;

/**
 * A see-through note over the circle after a follow; a tap closes it.
 */
public class TransparentActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(TransparentActivity.this);
            }
        });
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_transparent;
    }

    @Override
    public LToolBar setToolBar() {
        // Returns no toolbar for this screen.
        return null;
    }
}
