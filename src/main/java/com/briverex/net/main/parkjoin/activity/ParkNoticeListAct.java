package com.briverex.net.main.parkjoin.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.main.parkjoin.fragment.OldFragment;

/**
 * Park notices: the newest ones in a horizontal strip above the paged past ones (OldFragment,
 * which fills the strip with its first page).
 */
public class ParkNoticeListAct extends BaseAct {
    /**
     * Public so OldFragment can fill it with its first page. It is set in onCreate before the
     * fragment is added.
     */
    public RecyclerView rvNewNotice;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_park_notice_list;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.park_notice), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvNewNotice = (RecyclerView) findViewById(R.id.rv_new_notice);
        // The fragment takes this activity in its constructor. It replaces whatever fl_old_notice
        // holds.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_old_notice, new OldFragment(this)).commit();
    }
}
