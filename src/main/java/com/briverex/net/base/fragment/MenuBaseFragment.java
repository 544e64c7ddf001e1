/*
 * Shows a horizontal menu list above a container of child fragments and switches which child is
 * visible. onCreateView inflates the layout and calls the subclass's afterCreate. It then adds
 * every fragment in fragments to the container and binds menuAdapter to the menu list with the
 * items from getMenus. changeFragment later marks the chosen position on the adapter and hides
 * every child but one. The subclass must fill fragments and menuAdapter in afterCreate, because
 * both are read right after it.
 */
package com.briverex.net.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.briverex.net.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 菜单切换Fragment
 */
public abstract class MenuBaseFragment<T> extends BaseFrg {
    protected RecyclerView rvMenu;
    protected LinearLayout llFragmentContainer;
    protected LBaseAdapter menuAdapter;
    /**
     * Children in menu order; the position passed to changeFragment selects from this list.
     */
    protected ArrayList<Fragment> fragments;
    protected LinearLayout llContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        rvMenu = (RecyclerView) view.findViewById(R.id.rv_menu);
        llFragmentContainer = (LinearLayout) view.findViewById(R.id.ll_fragment_container);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        afterCreate();
        initFragments();
        initialise();
        return view;
    }

    private void initialise() {
        rvMenu.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setNewData(getMenus());
    }

    private void initFragments() {
        // Every fragment is added at once into the same container; visibility is then switched by
        // hide/show in changeFragment, so none is recreated on switch. Those left from an earlier
        // view or restored after a recreation are removed first, so only the new ones are shown.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        List<Fragment> restored = getChildFragmentManager().getFragments();
        for (int i = 0; restored != null && i < restored.size(); i++) {
            // getId returns the id of the container a fragment was added to, so only children
            // placed in ll_fragment_container are removed and any others stay.
            if (restored.get(i) != null && restored.get(i).getId() == R.id.ll_fragment_container)
                ft.remove(restored.get(i));
        }
        for (Fragment fragment : fragments) {
            ft.add(R.id.ll_fragment_container, fragment);
        }
        // Nothing is hidden here, so all children stay visible, stacked in the container, until
        // changeFragment runs once.
        ft.commit();
    }

    /**
     * 切換Fragment
     *
     * @param position
     */
    public void changeFragment(int position) {
        // Out-of-range positions are ignored before the adapter is touched, e.g. 3 with three
        // fragments; with an empty list every position is ignored.
        if(position<0||position>=fragments.size())
            return;
        menuAdapter.resetPosition(position);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            ft.hide(fragments.get(i));
        }
        ft.show(fragments.get(position));
        // Lets the switch commit even after the host state is saved; the change may then be lost
        // on restore instead of throwing.
        ft.commitAllowingStateLoss();
    }


    /**
     * 创建视图后执行
     */
    public abstract void afterCreate();

    /**
     * 获取菜单
     *
     * @return
     */
    protected abstract List<T> getMenus();
}
