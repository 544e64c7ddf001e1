/*
 * Base screen for a paged, pull-to-refresh list whose rows are parsed into the type argument T of
 * the concrete subclass. onCreate binds the views from activity_refresh, calls the subclass hooks
 * and wires both SwipeRefreshLayouts to onRefresh. onRefresh runs initData, which requests page
 * one as action 1; scrolling to the end runs loadData, which requests the next page as action 2.
 * Success parses "infobean" into T and either replaces or appends the adapter's data. pageIndex,
 * hasData and the adapter's load-more state are shared across these calls, and adapter has to be
 * set and initAdapter called before initData runs, because initData and Success use adapter
 * without a null check.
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
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is read back at runtime from the subclass's declaration, so the concrete activity must name a
 * concrete class here, as in extends RefreshListMultiActivity<Foo>.
 */
public abstract class RefreshListMultiActivity<T> extends ShareBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    public SwipeRefreshLayout refresh;
    public SwipeRefreshLayout srlOccupy;
    protected BaseQuickAdapter adapter;
    public LinearLayout header;
    /**
     * Both the pageSize sent on load-more and the last-page threshold: a page with fewer rows than
     * this ends paging.
     */
    protected int pageSize = 10;
    /**
     * Number of the page currently at the end of the list, counted from 1; initData puts it back
     * to 1.
     */
    protected int pageIndex = 1;
    /**
     * Set from the size of the last page received and checked again when the posted load-more
     * runs, so no request is sent once the end was reached.
     */
    protected boolean hasData = true;
    /**
     * Sent with getUrls() on every request of both actions; it stays empty unless a subclass sets
     * it.
     */
    public String servlet = "";
    /**
     * Change these in beforeCreate: onCreate hands them to the occupying view before afterCreate
     * runs, while Success reads them again only when it shows the empty state.
     */
    protected int emptyImageId = R.mipmap.no;
    protected String emptyString = "暂无数据";
    private LOccupying occupying;

    /**
     * When false, load-more is disabled on the adapter and no load-more listener is registered, so
     * only page one is ever fetched.
     */
    public boolean needNext = true;

    /**
     * Runs before super.onCreate, so no view from the layout is bound yet.
     */
    public abstract void beforeCreate();

    /**
     * Runs after every view is bound and before init, so the adapter can be created and
     * initAdapter called here.
     */
    public abstract void afterCreate();

    protected abstract ArrayList<String> getUrls();

    /**
     * Called again for every request; a null result is replaced by an empty map.
     */
    protected abstract HashMap<String, String> getRequestMap();

    public void init() {
        // Both layouts share this listener, so pulling either one reloads page one.
        refresh.setOnRefreshListener(this);
        srlOccupy.setOnRefreshListener(this);
        initRecycler();
    }


    public void initAdapter(int firstSpace, int space) {
        initAdapter(firstSpace, space, null);
    }

    public void initAdapter(RecyclerView.ItemDecoration itemDecoration) {
        initAdapter(0, 0, itemDecoration);
    }

    /**
     * Does nothing while adapter is null. Each call adds one more item decoration, so calling it
     * twice stacks the spacing. With no decoration given, VerticalItemDe gets the two spacing
     * values; the shorter overloads pass 0 and 0, or a null decoration.
     */
    public void initAdapter(int firstSpace, int space, RecyclerView.ItemDecoration itemDecoration) {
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
                        // Defers loadData to a later pass of the main thread's queue and reads
                        // hasData only then, so a result that arrives in between can still cancel
                        // the request.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (hasData) {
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
     * Unlike loadData, puts no pageNum or pageSize into the map, so the server decides the size of
     * page one. pageIndex and hasData are reset even when okHttpActionHelper is null and no
     * request is sent.
     */
    public void initData() {
        pageIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(needNext);
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        ArrayList<String> us = getUrls();
        if (okHttpActionHelper != null) {
            okHttpActionHelper.get(1, servlet, us, pa, this);
        }
    }

    /**
     * pageIndex is raised before the request and rolled back in Failed, so after a failed load the
     * next attempt asks for the same page. The first load-more after initData asks for pageNum 2.
     */
    public void loadData() {
        pageIndex++;
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        // Sent as strings: with pageSize 10, the third load-more after a refresh sends pageNum 4
        // and pageSize 10.
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);
        ArrayList<String> urls = getUrls();
        if (okHttpActionHelper != null) {
            okHttpActionHelper.get(2, servlet, urls, pa, this);
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                JSONArray infobean = object.getJSONArray("infobean");
                // Takes the direct superclass of the runtime class, so this cast holds only when
                // the concrete activity extends this class directly with a type argument.
                ParameterizedType type = (ParameterizedType) RefreshListMultiActivity.this.getClass().getGenericSuperclass();//获取当前new的对象的 泛型的父类 类型
                Class<T> clazz = (Class<T>) type.getActualTypeArguments()[0] ;//获取第一个类型参数的真实类型
                if (infobean != null) {
                    List<T> cards = JSON.parseArray(infobean.toJSONString(), clazz);
                    if (cards != null && cards.size() > 0) {
                        // With pageSize 10, 7 rows fill the list and end paging, while 10 rows
                        // fill it and keep paging open; the two branches differ only in hasData.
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
                        // With no rows, the adapter keeps its previous data, and the empty image
                        // and text go to the occupying view.
                        dataEmpty(occupying,
                                LOccupying.getOccupyValue(emptyImageId, emptyString, ""));
                        showCustomerView(srlOccupy, refresh, false);
                        hasData = false;
                    }
                } else {
                    // A response with no infobean array only ends paging; the views and the list
                    // stay unchanged.
                    hasData = false;
                }
                if (hasData) {
                    adapter.loadMoreComplete();
                } else {
                    // Unlike the load-more branch below, passing true hides the end-of-list footer
                    // when the whole list fits on page one.
                    adapter.loadMoreEnd(true);
                }
                break;
            case 2:
                JSONArray infobean1 = object.getJSONArray("infobean");

                ParameterizedType type1 = (ParameterizedType) RefreshListMultiActivity.this.getClass().getGenericSuperclass();//获取当前new的对象的 泛型的父类 类型
                Class<T> clazz1 = (Class<T>) type1.getActualTypeArguments()[0] ;//获取第一个类型参数的真实类型
                if (infobean1 != null) {
                    List<T> ts = JSON.parseArray(infobean1.toJSONString(), clazz1);
                    // Same threshold as page one: with pageSize 10, 10 new rows keep paging open,
                    // and 3 rows are added and then end it.
                    if (ts.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.addData(ts);
                } else {
                    hasData = false;
                }
                if (hasData) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }
                break;
        }
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {
        // Only a failed load-more is undone; a failed refresh leaves pageIndex and the adapter as
        // they are.
        if (actionId == 2) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // An exception is handled like an HTTP failure with status 0.
        Failed(actionId, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // beforeCreate comes first so the fields it sets are in place for super.onCreate;
        // needOccupy is then forced to false whatever it set.
        beforeCreate();
        needOccupy = false;
        super.onCreate(savedInstanceState);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        refresh = (SwipeRefreshLayout) findViewById(R.id.srl_refresh);
        srlOccupy = (SwipeRefreshLayout) findViewById(R.id.srl_occupy);
        header = (LinearLayout) findViewById(R.id.ll_header);
        occupying = (LOccupying) findViewById(R.id.occupy);
        // Primes the empty-state view with the current image and text, so values changed later
        // reach it only when Success shows the empty state.
        occupying.reset(LOccupying.
                getOccupyValue(emptyImageId, emptyString, ""), null);
        afterCreate();
        // Runs last, so it sees the bound views and whatever afterCreate set up.
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        // The findViewById calls in onCreate expect the ids in this layout.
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
