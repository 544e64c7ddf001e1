/*
 * Shows a single InformationFragment in the R.id.ll_content container of the activity_infomation
 * layout. The toolbar has a back-arrow icon and the title "资讯". The layout id and toolbar come
 * from BaseAct override hooks, and onCreate does the fragment transaction.
 */
package com.briverex.net.main.information.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.main.wisdom.fragment.InformationFragment;

/**
 * 资讯活动,主要包含一个Fragment
 */

public class InformationActivity extends BaseAct{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        InformationFragment informationFragment = new InformationFragment();
        // This runs on every onCreate, including recreation. So whatever fragment sits in
        // ll_content is swapped for a fresh InformationFragment, which is committed
        // asynchronously.
        fragmentTransaction.replace(R.id.ll_content,informationFragment);
        fragmentTransaction.commit();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_infomation;
    }

    @Override
    public LToolBar setToolBar() {
        // The last constructor argument is passed as null; its role is not shown here.
        return new LToolBar(this, R.mipmap.arrow_back, "资讯" , null);
    }
}
