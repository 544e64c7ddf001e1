/*
 * Base screen for a pull-to-refresh, paged list; subclasses supply the request parameters,
 * servlet, HTTP helper and adapter. onCreate calls beforeCreate, finds the list, header, bottom
 * and placeholder views, then calls afterCreate and finally wires both swipe layouts to onRefresh.
 * initData requests page 1 as action 1 and loadData requests the next page as action 2. Success
 * parses the "infobean" array into the subclass's element type, replaces the rows for page 1 and
 * hands later pages to the adapter, while Failed rolls back a failed page. pageIndex and hasData
 * are shared between these calls to track the current page and whether more pages remain.
 */
package com.briverex.net.main.wisdom.widget;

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
import com.briverex.net.base.activity.NetWorkBaseAct;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RefreshListActivity<T> extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    /**
     * Swipe layout around the list; srlOccupy wraps the empty placeholder instead, and Success
     * switches between the two through showCustomerView.
     */
    public LSwipeRefreshLayout refresh;
    public LSwipeRefreshLayout srlOccupy;
    protected int pageSize = 10;
    /**
     * 1-based number of the last page requested.
     */
    protected int pageIndex = 1;
    protected LBaseAdapter adapter;
    protected boolean hasData = true;
    protected int emptyImageId;
    protected String emptyString;
    public LinearLayout header;
    public LinearLayout bottom;
    public LinearLayout llContainer;
    private LOccupying occupying;
    public String servlet = "";
    public boolean needNext = true;


    public void init() {
        refresh.setOnRefreshListener(this);
        srlOccupy.setOnRefreshListener(this);
    }

    public void initAdapter(int firstSpace, int space) {
        initAdapter(firstSpace, space, null, null);
    }

    public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager manager) {
        initAdapter(firstSpace, space, manager, null);
    }

    /**
     * Without a manager, the list is vertical. Everything after that needs adapter to be set
     * first, typically in afterCreate; with a null adapter, no decoration, load-more listener or
     * adapter is attached. Each call adds another decoration, so calling it twice stacks the
     * spacing.
     */
    public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration itemDecoration) {
        if (manager == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(manager);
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
                        // Posting defers the next-page request until the RecyclerView finishes its
                        // current pass, and the request is sent only while the adapter still
                        // reports loading.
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

    public void initAdapter(RecyclerView.ItemDecoration itemDecoration) {
        initAdapter(0, 0, null, itemDecoration);
    }

    public void initAdapter(RecyclerView.LayoutManager manager, RecyclerView.ItemDecoration itemDecoration) {
        initAdapter(0, 0, manager, itemDecoration);
    }


    public void initData() {
        pageIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(needNext);
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) pa = new HashMap<>();
        // A subclass that sets its own pageNum also keeps its own pageSize; otherwise page 1 with
        // pageSize rows is requested. Nothing is sent when okHttpActionHelper is null.
        if (!pa.containsKey("pageNum")) {
            pa.put("pageNum", "" + pageIndex);
            pa.put("pageSize", "" + pageSize);
        }
        ArrayList<String> us = getUrls();
        if (okHttpActionHelper != null) {
            okHttpActionHelper.get(1, servlet, us, pa, this);
        }

    }

    /**
     * Action 2: next page. pageIndex advances before the request, and Failed rolls it back.
     */
    public void loadData() {
        pageIndex++;
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) pa = new HashMap<>();
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);
        ArrayList<String> us = getUrls();
        if (okHttpActionHelper != null) {
            okHttpActionHelper.get(2, servlet, us, pa, this);
        }
    }

    protected abstract HashMap<String, String> getRequestMap();

    protected abstract ArrayList<String> getUrls();

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        JSONArray array;
        switch (actionId) {
            case 1: {
                array = object.getJSONArray("infobean");
                if (array != null) {
                    // The element class comes from the runtime class's generic superclass, so the
                    // subclass must extend RefreshListActivity<Concrete> directly; a raw type or a
                    // further subclass breaks this lookup.
                    List<T> cards = JSON.parseArray(array.toJSONString(), (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    if (cards != null && cards.size() > 0) {
                        // A short page ends paging: with pageSize 10, a page of 7 rows sets
                        // hasData false, while 10 rows keep it true.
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
                        // An empty or missing array shows the placeholder with the empty image and
                        // text instead of the list.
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
            }
            break;
            case 2: {
                array = object.getJSONArray("infobean");
                if (array != null) {
                    List<T> ts = JSON.parseArray(array.toJSONString(), (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    // The same rule applies to later pages: fewer than pageSize rows means this
                    // was the last page.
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
            }
            break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Exceptions are treated like failures with code 0, so a failed next page is rolled back
        // either way.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Only next-page failures are undone here; with pageIndex 3, the rollback to 2 makes a
        // retry ask for page 3 again. A failed first load changes no paging state.
        if (actionId == 2) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults are set before beforeCreate so that a subclass can override the empty image and
        // text there.
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getStringById(R.string.empty_data);
        beforeCreate();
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
        // afterCreate runs once the views exist, so subclasses can build the adapter and call
        // initAdapter and initData there.
        afterCreate();
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_refresh;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "", "");
    }

    public abstract void beforeCreate();

    public abstract void afterCreate();

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        // Both spinners stop after every successful response, whichever layout started them; a
        // server code of 300 also marks the list as having no more pages.
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        loadDialog.stopDialog();
        if (serverCode == 300) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void failInit() {
        super.failInit();
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        loadDialog.stopDialog();
    }

    @Override
    public void reloadData() {
        initData();
    }

}
