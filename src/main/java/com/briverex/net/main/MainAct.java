/*
 * Shows the main screen: four fragments are added hidden into fl_main, each with a bottom-bar tab
 * in ll_tabs, and changeTab shows one of them. The tabs and fragments lists grow together, so
 * index i in one matches index i in the other.
 */
package com.briverex.net.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.android.base.lhr.base.widget.lview.LBottomBar;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.main.home.fragment.HomeFragment;
import com.briverex.net.main.mime.fragment.MimeFragment;
import com.briverex.net.main.parkjoin.fragment.ParkJoinListFragment;
import com.briverex.net.main.wisdom.fragment.WisdomFragment;

import java.util.ArrayList;

/**
 * Main screen: the top-level fragments as tabs over a bottom bar. The login screen opens on top
 * of it and closes back to it. Results of activities that a fragment started go back to that
 * fragment through FragmentActivity.onActivityResult.
 */
public class MainAct extends BaseAct {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<LBottomBar> tabs = new ArrayList<>();

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_main;
    }

    @Override
    public LToolBar setToolBar() {
        // No tool bar, so BaseAct sets activity_main as it is, and ll_tabs and fl_main can be
        // found right after super.onCreate.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order here fixes each tab's index; index 0 is shown first.
        addTab("首页", new HomeFragment());
        addTab("园区", new ParkJoinListFragment());
        addTab("智享", new WisdomFragment());
        addTab("我的", new MimeFragment());
        if (!fragments.isEmpty())
            changeTab(0);
    }

    private void addTab(String name, Fragment fragment) {
        // The index is taken before adding, so the first tab gets 0 and the second gets 1, and the
        // click listener keeps that value.
        final int index = fragments.size();
        LBottomBar tab = new LBottomBar(this, ColorUtils._f95e00, ColorUtils._9e9e9e, R.mipmap.tab_selected, R.mipmap.tab_unselected, name);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(index);
            }
        });
        ((LinearLayout) findViewById(R.id.ll_tabs)).addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabs.add(tab);
        fragments.add(fragment);
        // Each fragment is added and hidden at once, so none shows until changeTab picks one.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, fragment).hide(fragment).commit();
    }

    private void changeTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every tab's state and every fragment's visibility are set in one transaction, so
        // switching from tab 2 to tab 0 shows 0 and hides 1, 2 and 3 together.
        for (int i = 0; i < fragments.size(); i++) {
            tabs.get(i).changeState(i == index);
            if (i == index)
                transaction.show(fragments.get(i));
            else
                transaction.hide(fragments.get(i));
        }
        transaction.commit();
    }
}
