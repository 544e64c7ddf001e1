/*
 * Offers four collection lists and starts the matching activity when a row is tapped. The activity
 * itself is the click listener for all four rows.
 */
package com.briverex.net.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

/**
 * "我的收藏": picks which collection list to open (all, news, parks, activities).
 */
public class CollectTypeAct extends BaseAct implements View.OnClickListener {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_collect_type;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的收藏", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every id listed here needs a case in onClick, or taps on that row do nothing.
        for (int id : new int[]{R.id.ll_all, R.id.ll_news, R.id.ll_park, R.id.ll_activity})
            findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped row's id. Each case only starts its list and leaves this screen
        // open, so Back returns here; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.ll_all:
                startActivity(new Intent(this, CollectionListAct.class));
                break;
            case R.id.ll_news:
                startActivity(new Intent(this, CollectionNewsListAct.class));
                break;
            case R.id.ll_park:
                startActivity(new Intent(this, CollectionParkListAct.class));
                break;
            case R.id.ll_activity:
                startActivity(new Intent(this, CollectionActivityList.class));
                break;
        }
    }
}
