/*
 * Hosts a CommunityFragment in the ll_content container and, 200 ms after creation, calls its
 * initAll. On first creation the fragment is added; after recreation the restored fragment is
 * looked up, so initAll runs on that instance. The layout and a toolbar with a back arrow come
 * from the two overrides.
 */
package com.briverex.net.main.wisdom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.main.wisdom.fragment.CommunityFragment;

//使用fragment承载界面内容
public class CommunityActivity extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The reference is final so the delayed Runnable can capture it. After a recreation the
        // fragment manager has restored the fragment, so that one is initialised instead.
        final CommunityFragment cf = savedInstanceState == null ? new CommunityFragment()
                : (CommunityFragment) fm.findFragmentById(R.id.ll_content);
        if (savedInstanceState == null) {
            ft.add(R.id.ll_content, cf);
        }
        // commit only schedules the transaction, so the fragment is not yet attached when onCreate
        // returns; the delayed call below runs later.
        ft.commit();
        // new Handler() binds to this thread's looper, so initAll runs on the UI thread after the
        // 200 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cf.initAll();
            }
        }, 200);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_community;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "智享社区", null);
    }
}
