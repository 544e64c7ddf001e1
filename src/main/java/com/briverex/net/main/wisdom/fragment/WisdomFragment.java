/*
 * Hosts three tabs (information, community and activity), switches between them from a menu list
 * and starts on the first tab. The community tab needs a logged-in user: without one, a tap opens
 * the login screen; with one, the tab is shown and loaded once, guarded by its isSuccess flag. A
 * receiver is registered on the host activity in afterCreate and removed in onDestroyView. It
 * listens for WISDOM_FRAGMENT_TAG broadcasts, clears that flag and returns to the first tab, so
 * the community data reloads on the next visit.
 */
package com.briverex.net.main.wisdom.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.fragment.MenuBaseFragment;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.wisdom.adapter.WisdomMenuAdapter;
import com.briverex.net.main.wisdom.entity.WisdomMenuVo;

import java.util.ArrayList;
import java.util.List;

public class WisdomFragment extends MenuBaseFragment<WisdomMenuVo> {
    public static final String WISDOM_FRAGMENT_TAG = "WisdomFragmentTag";
    RefreshBroadcastReceiver refresh;

    /**
     * Registers on the activity rather than the fragment, so the receiver must be unregistered in
     * onDestroyView or it would outlive this view.
     */
    protected void initReceiver(String tag) {
        refresh = new RefreshBroadcastReceiver();
        //注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        getActivity().registerReceiver(refresh, intentFilter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        changeFragment(0);
        return view;
    }

    @Override
    public void afterCreate() {
        fragments = new ArrayList<>();
        fragments.add(new InformationFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new ActivityFragment());
        menuAdapter = new WisdomMenuAdapter(getActivity());
        menuAdapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Index 1 must stay the community tab in both getMenus and fragments, since it is
                // cast to CommunityFragment here and in the receiver.
                if (position == 1) {
                    if (MyApplication.getInstance().isLogin()) {
                        CommunityFragment communityFragment = (CommunityFragment) fragments.get(1);
                        changeFragment(1);
                        // Only the first successful visit loads; later visits reuse the loaded
                        // data until isSuccess is cleared.
                        if (!communityFragment.isSuccess) {
                            communityFragment.initAll();
                        }
                    } else {
                        Intent intent = new Intent(getContext(), LoginAct.class);
                        startActivity(intent);
                    }
                } else {
                    changeFragment(position);
                }
            }
        });
        initReceiver(WISDOM_FRAGMENT_TAG);
    }

    @Override
    protected List<WisdomMenuVo> getMenus() {
        // Menu order matches the fragments list built in afterCreate, and every entry starts
        // unselected.
        List<WisdomMenuVo> wisdomMenuVos = new ArrayList<>();
        wisdomMenuVos.add(WisdomMenuVo.builder().select(false).name("资讯").build());
        wisdomMenuVos.add(WisdomMenuVo.builder().select(false).name("社区").build());
        wisdomMenuVos.add(WisdomMenuVo.builder().select(false).name("活动").build());
        return wisdomMenuVos;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销广播接收器

        getActivity().unregisterReceiver(refresh);
    }


    public class RefreshBroadcastReceiver extends BroadcastReceiver {
        public static final int TYPE_LOGOUT = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                intent.getIntExtra("type", TYPE_LOGOUT);
                CommunityFragment communityFragment = (CommunityFragment) fragments.get(1);
                communityFragment.isSuccess = false;
                changeFragment(0);
            }
        }
    }

}
