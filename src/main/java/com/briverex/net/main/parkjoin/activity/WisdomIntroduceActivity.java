package com.briverex.net.main.parkjoin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

/**
 * The introduction of the smart park offer, opened from the header of the park lists; its right
 * button opens the parks to join.
 */
public class WisdomIntroduceActivity extends BaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_wisdom_introduce;
    }

    @Override
    public LToolBar setToolBar() {
        // The right button reads park_to_join, and onCreate gives it its action.
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.wisdom_introduce), getStringById(R.string.park_to_join));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the join list over this page, which stays on the back stack.
                startActivity(new Intent(WisdomIntroduceActivity.this, ParkJoinListActivity.class));
            }
        });
    }
}
