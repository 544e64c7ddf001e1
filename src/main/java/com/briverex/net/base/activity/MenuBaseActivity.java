/*
 * Hosts a horizontal menu list above a container of fragments, and changeFragment switches which
 * fragment is visible. Subclasses supply the fragment list, the menu adapter and the menu data.
 * onCreate fixes the order: it finds the views, runs the subclass hook to fill fields, adds all
 * fragments, and then binds the menu.
 */
package com.briverex.net.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuBaseActivity<T> extends BaseAct {
	protected LinearLayout llContainer;
	protected  ArrayList<Fragment> fragments;
	protected RecyclerView rvMenu;
	protected LinearLayout llFragmentContainer;
	protected  LBaseAdapter menuAdapter;
	public  abstract  void afterCreate();

	/**
	 * 返回菜单列表的数据
	 */
	protected abstract List<T> getMenus();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rvMenu = findViewById(R.id.rv_menu);
		llFragmentContainer = findViewById(R.id.ll_fragment_container);
		llContainer = findViewById(R.id.ll_container);
		// Runs before initFragments and initialise, which read fragments and menuAdapter, so the
		// subclass must assign both here.
		afterCreate();
		initFragments();
		initialise();
	}

	@Override
	public Integer setCustomerViewId() {
		return R.layout.activity_menu;
	}

	@Override
	public LToolBar setToolBar() {
		LToolBar toolBar = new LToolBar(this, R.mipmap.icon_back, getLocalClassName(), "");
		return toolBar;
	}


	//初始化操作
	private void initialise() {
		// The menu runs horizontally, and its data is set only after the adapter is attached.
		rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvMenu.setAdapter(menuAdapter);
		menuAdapter.setNewData(getMenus());
	}

	/**
	 * Adds every fragment at once, all visible until changeFragment hides the others. Those the
	 * manager restored after a recreation are removed first, so only the new ones are shown.
	 */
	private void initFragments() {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		List<Fragment> restored = manager.getFragments();
		for (int i = 0; restored != null && i < restored.size(); i++) {
			if (restored.get(i) != null && restored.get(i).getId() == R.id.ll_fragment_container)
				transaction.remove(restored.get(i));
		}
		for (Fragment fragment : fragments) {
			transaction.add(R.id.ll_fragment_container, fragment);
		}
		transaction.commit();
	}

	public void changeFragment(int position) {
		// A position outside the fragment list is ignored: for example, 3 with three fragments
		// hides nothing and leaves the menu selection unchanged.
		if(position < 0 || position >= fragments.size()){
			return;
		}
		menuAdapter.resetPosition(position);
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction transaction = manager.beginTransaction();
		// Every fragment is hidden and the chosen one shown in one transaction, so only it is
		// visible once this commits; commitAllowingStateLoss avoids the exception a plain commit
		// throws after the state has been saved.
		for (int i = 0; i < fragments.size(); i++) {
			transaction.hide(fragments.get(i));
		}
		transaction.show(fragments.get(position));
		transaction.commitAllowingStateLoss();
	}
}
