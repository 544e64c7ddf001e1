/*
 * Opens the one post passed in the intent extra "info" by putting a CommunityDetailFragment that
 * holds that post into the ll_content container of layout activity_community.
 */
package com.briverex.net.main.wisdom.activity;

import android.os.Bundle;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
import com.briverex.net.main.wisdom.fragment.CommunityDetailFragment;

/**
 * 动态详情: one own post (extra "info", MyCommunityInfo) in CommunityDetailFragment.
 */
public class CommunityDetailActivity extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommunityDetailFragment fragment = new CommunityDetailFragment();
        // The post is handed over before the transaction is committed, so it is already set when
        // the fragment is added. A missing extra passes null.
        fragment.setInfo((MyCommunityInfo) getIntent().getSerializableExtra("info"));
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, fragment).commit();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_community;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "动态详情", "");
    }
}
