/*
 * A pull-to-refresh list loaded page by page: action 1 requests page 1 and replaces the adapter
 * data, and action 2 requests the next page. hasData records whether a full page came back, which
 * decides whether more can be loaded, and the adapter's load-more callback triggers loadData. A
 * second SwipeRefreshLayout holds the empty-state placeholder, and showCustomerView swaps it with
 * the list. Subclasses supply the request map, URLs, servlet and adapter.
 */
package com.briverex.net.base.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RefreshListActivity<T> extends ShareBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	protected LBaseAdapter adapter;
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refresh;
	public SwipeRefreshLayout srlOccupy;
	public LinearLayout header;
	public LinearLayout bottom;
	public LinearLayout llContainer;
	private LOccupying occupying;
	/**
	 * Used both as the requested page size and as the threshold: a page shorter than this ends
	 * paging.
	 */
	protected int pageSize = 10;
	protected int pageIndex = 1;

	/**
	 * Passed unchanged to every okHttpActionHelper.get call along with getUrls().
	 */
	public  String servlet = "";
	protected boolean hasData = true;
	//空白页提示
	protected int emptyImageId;
	protected String emptyString;
	/**
	 * When false, load-more is disabled on the adapter and no load-more listener is installed.
	 */
	public boolean needNext = true;

	/**
	 * 需要先初始化的内容
	 */
	public  abstract  void beforeCreate();
	/**
	 * 最后操作
	 */
	public  abstract  void afterCreate();

	/**
	 * @return ts向服务器请求需要的key-vaule值的Map，没有网络请求返回null
	 */
	protected abstract HashMap<String, String> getRequestMap();

	/**
	 * @return urls向服务器请求使用的URL，没有网络请求返回null
	 */
	protected abstract ArrayList<String> getUrls();

	/**
	 * 初始化
	 */
	public void init() {
		refresh.setOnRefreshListener(this);
		srlOccupy.setOnRefreshListener(this);
	}

	/**
	 * 初始化适配器
	 */
	public void initAdapter(int firstSpace, int space) {
		initAdapter(firstSpace, space, null, null);
	}

	/**
	 * 初始化适配器
	 */
	public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager layoutManager) {
		initAdapter(firstSpace, space, layoutManager, null);
	}

	/**
	 * 初始化适配器
	 */
	public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
		// The layout manager is always set, defaulting to a vertical LinearLayoutManager;
		// everything after it happens only if adapter is already assigned.
		if (layoutManager == null) {
			recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		} else {
			recyclerView.setLayoutManager(layoutManager);
		}
		if (adapter != null) {
			adapter.setEnableLoadMore(needNext);
			if (itemDecoration == null) {
				recyclerView.addItemDecoration(new VerticalItemDe(this, firstSpace, space));
			} else {
				recyclerView.addItemDecoration(itemDecoration);
			}
			if (needNext) {
				adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
					@Override
					public void onLoadMoreRequested() {
						// loadData is posted to run after the current RecyclerView pass, and only
						// if the adapter still reports loading at that point.
						recyclerView.post(new Runnable() {
							@Override
							public void run() {
								adapter.isLoading();
								if (adapter.isLoading()) {
									loadData();
								}
							}
						});
					}
				}, recyclerView);
			}
			recyclerView.setAdapter(adapter);
		}
	}

	/**
	 * 初始化适配器
	 */
	public void initAdapter(RecyclerView.ItemDecoration itemDecoration) {
		initAdapter(0, 0, null, itemDecoration);
	}

	/**
	 * 初始化适配器
	 */
	public void initAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
		initAdapter(0, 0, layoutManager, itemDecoration);
	}

	/**
	 * 加载数据
	 */
	public void initData() {
		// A refresh always restarts from page 1 and re-enables paging, whatever earlier pages
		// returned.
		pageIndex = 1;
		hasData = true;
		adapter.setEnableLoadMore(needNext);
		HashMap<String, String> pa = getRequestMap();
		if (pa == null) {
			pa = new HashMap<>();
		}
		// pageNum and pageSize are put after getRequestMap returns, so they overwrite same-named
		// keys; a null map is replaced by an empty one.
		pa.put("pageNum", "" + pageIndex);
		pa.put("pageSize", "" + pageSize);
		ArrayList<String> us = getUrls();
		if (okHttpActionHelper != null) {
			okHttpActionHelper.get(1, servlet, us, pa, this);
		}
	}

	/**
	 * Action 2 increments pageIndex before requesting; Failed rolls it back if the request fails.
	 */
	public void loadData() {
		pageIndex++;
		HashMap<String, String> pa = getRequestMap();
		if (pa == null) {
			pa = new HashMap<>();
		}
		pa.put("pageNum", "" + pageIndex);
		pa.put("pageSize", "" + pageSize);
		ArrayList<String> us = getUrls();
		if (okHttpActionHelper != null) {
			okHttpActionHelper.get(2, servlet, us, pa, this);
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		initData();
	}

	@Override
	protected void Success(int actionId, JSONObject object) {
		switch (actionId) {
			case 1:
				JSONArray infobean = object.getJSONArray("infobean");
				if (infobean != null) {
					// The element class is read from the generic superclass, so this works only
					// when the runtime class directly extends RefreshListActivity with a concrete
					// type argument.
					List<T> cards = JSON.parseArray(infobean.toJSONString(), (Class<T>) ((java.lang.reflect.ParameterizedType) getClass()
							.getGenericSuperclass()).getActualTypeArguments()[0]);
					if (cards != null && cards.size() > 0) {
						// For example, 7 items with pageSize 10 marks the last page, so hasData
						// becomes false; exactly 10 leaves paging on.
						if (cards.size() < pageSize) {
							showCustomerView(srlOccupy, refresh, true);
							hasData = false;
							adapter.setNewData(cards);
						} else {
							showCustomerView(srlOccupy, refresh, true);
							hasData = true;
							adapter.setNewData(cards);
						}
					} else {
						// An empty list shows the placeholder with the empty image and text and
						// hides the list.
						dataEmpty(occupying, LOccupying.getOccupyValue(emptyImageId, emptyString, ""));
						showCustomerView(srlOccupy, refresh, false);
						hasData = false;
					}
					adapter.closeLoad(null, hasData, true);
				} else {
					dataEmpty(occupying, LOccupying.getOccupyValue(emptyImageId, emptyString, ""));
					showCustomerView(srlOccupy, refresh, false);
					hasData = false;
					adapter.closeLoad(null, hasData, true);
				}
				break;
			case 2:
				infobean = object.getJSONArray("infobean");
				if (infobean != null) {
					List<T> ts = JSON.parseArray(infobean.toJSONString(), (Class<T>) ((java.lang.reflect.ParameterizedType) getClass()
							.getGenericSuperclass()).getActualTypeArguments()[0]);
					// For example, page 3 returning 4 of 10 items ends paging.
					if (ts.size() < pageSize) {
						hasData = false;
					} else {
						hasData = true;
					}
					adapter.closeLoad(ts, hasData);
				} else {
					hasData = false;
					adapter.loadMoreEnd();
				}
				break;
		}
	}

	@Override
	protected void Exception(int actionId, String exception) {
		// Routing an exception into Failed with status 0 means a failed load-more also rolls back
		// its page index.
		Failed(actionId, 0);
	}

	@Override
	protected void Failed(int actionId, int httpStatus) {
		// Action 1 needs no rollback since initData restarts at page 1. For example, a failed page
		// 3 returns pageIndex to 2, so the next load-more asks for page 3 again.
		if (actionId == 2) {
			pageIndex--;
			adapter.loadMoreFail();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The defaults are set before beforeCreate, so the subclass can override the empty image
		// and text there.
		this.emptyImageId = R.mipmap.empty_page_no_data;
		this.emptyString = "";
		beforeCreate();
		// Set before super.onCreate; this screen takes its placeholder from its own layout
		// (R.id.occupy) instead.
		needOccupy = false;
		super.onCreate(savedInstanceState);
		recyclerView = findViewById(R.id.rv_list);
		refresh = findViewById(R.id.srl_refresh);
		srlOccupy = findViewById(R.id.srl_occupy);
		header = findViewById(R.id.ll_header);
		bottom = findViewById(R.id.ll_bottom);
		llContainer = findViewById(R.id.ll_container);
		occupying = findViewById(R.id.occupy);
		occupying.reset(LOccupying.getOccupyValue(emptyImageId, emptyString, ""), null);
		// The views are found before this hook runs. adapter must be assigned before any refresh,
		// since initData dereferences it.
		afterCreate();
		init();
	}

	@Override
	public Integer setCustomerViewId() {
		return R.layout.activity_refresh;
	}

	@Override
	public LToolBar setToolBar() {
		return getToolBar();
	}

	@Override
	public void successInit(int serverCode) {
		super.successInit(serverCode);
		refresh.setRefreshing(false);
		srlOccupy.setRefreshing(false);
		loadDialog.stopDialog();
		// A server code of 300 makes the adapter end load-more.
		if (serverCode==300) {
			adapter.loadMoreEnd();
		}
	}

	@Override
	public void failInit() {
		super.failInit();
		// Stops both spinners; after an exception this only happens ten seconds later, through the
		// base class's delayed call.
		refresh.setRefreshing(false);
		srlOccupy.setRefreshing(false);
		loadDialog.stopDialog();
	}


	@Override
	public void reloadData() {
		initData();
	}
}
