/*
 * Runs a pull-to-refresh, paged list of T that drives a BaseQuickAdapter directly. onCreateView
 * builds the view, init sets placeholder defaults, listeners and the layout manager, and the
 * subclass's afterCreate sets adapter and servlet and calls initAdapter. initData requests page 1
 * with id 1 and loadData the next page with id 2. Success replaces the list for id 1, appends with
 * addData for id 2, and then tells the adapter whether more pages exist. Load-more fires only
 * while hasData is true and isLoading is false; the request methods and the successInit and
 * failInit overrides keep both flags.
 */
package com.briverex.net.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 下拉刷新列表父类
 */
public abstract class RefreshListMultiFragment<T> extends ShareBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refresh;
    public SwipeRefreshLayout srlOccupy;
    public RecyclerView recyclerView;
    public FrameLayout flContainer;
    public LinearLayout header;
    private LOccupying occupying;
    protected int emptyImageId;
    protected String emptyString;
    /**
     * Set by the subclass before initAdapter and the first request; the other methods use it
     * without null checks.
     */
    protected BaseQuickAdapter adapter;
    /**
     * 每页数据条数
     */
    protected int pageSize = 10;
    /**
     * 当前页数
     */
    protected int pageIndex = 1;
    /**
     * 是否还有数据
     */
    protected boolean hasData = true;
    /**
     * 是否在加载中
     */
    protected boolean isLoading = false;

    /**
     * 加载数据的接口
     */
    public String servlet = "";
    /**
     * 是否需要分页
     */
    public boolean needNext = true;
    /**
     * 搜索关键字
     */
    public String keyword = "";


    public void init() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        // init runs after beforeCreate, so these defaults replace values set there; other values
        // belong in afterCreate, before dataEmpty reads them.
        emptyString = getActivity().getResources().getString(R.string.empty_data);
        refresh.setOnRefreshListener(this);
        srlOccupy.setOnRefreshListener(this);
        // Overridable hook; sets the layout manager before the subclass's afterCreate runs.
        initRecycler();
        flContainer.setVisibility(View.GONE);
    }


    public void initAdapter(int firstSpace, int space) {
        initAdapter(firstSpace, space, null);
    }

    public void initAdapter(RecyclerView.ItemDecoration decoration) {
        initAdapter(0, 0, decoration);
    }

    /**
     * 设置适配器
     *
     * @param decoration
     */
    public void initAdapter(int firstSpace, int space, RecyclerView.ItemDecoration decoration) {
        // If adapter is still null nothing is set, not even a decoration; each call adds another
        // decoration, defaulting to a VerticalItemDe with firstSpace and space.
        if (adapter != null) {
            adapter.setEnableLoadMore(needNext);
            if (decoration == null)
                recyclerView.addItemDecoration(new VerticalItemDe(getActivity(), firstSpace, space));
            else
                recyclerView.addItemDecoration(decoration);
            if (needNext) {
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Posted so loadData starts outside the adapter's own callback.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (hasData && !isLoading) {//必须保证还有数据并且上次加载已经完成
                                    // For example, after a 7-item page hasData is false, so
                                    // further scroll-to-end events do nothing.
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
     * 刷新数据
     */
    public void initData() {
        // isLoading stays true until successInit or failInit clears it, which blocks load-more
        // meanwhile.
        isLoading = true;
        pageIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(needNext);
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        // Written into the subclass's own map; a null map becomes an empty one.
        pa.put("pageNum", pageIndex + "");
        pa.put("pageSize", pageSize + "");
        ArrayList<String> us = getUrls();
        if (okHttpActionHelper != null)
            okHttpActionHelper.get(1, servlet, us, pa, this);


    }


    /**
     * 加载更多数据
     */
    public void loadData() {
        isLoading = true;
        // pageIndex advances before sending; Failed reverts it.
        pageIndex++;
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        pa.put("pageNum", pageIndex + "");
        pa.put("pageSize", pageSize + "");
        ArrayList<String> us = getUrls();
        if (okHttpActionHelper != null)
            okHttpActionHelper.get(2, servlet, us, pa, this);


    }

    /**
     * 设置RecycleView
     */
    public void initRecycler() {
        // Vertical list by default; override initRecycler to use another layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 在创建视图前的处理
     */
    public abstract void beforeCreate();

    /**
     * 在创建视图后的处理
     */
    public abstract void afterCreate();

    protected abstract ArrayList<String> getUrls();

    protected abstract HashMap<String, String> getRequestMap();

    /**
     * 刷新的时候的数据
     */
    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * 请求成功回调
     *
     * @param result
     */
    @Override
    public void Success(int reqCode, JSONObject result) {
        int status = result.getInteger("status");
        String message = result.getString("message");
        switch (reqCode) {
            case 1:
                JSONArray array = result.getJSONArray("infobean");
                if (array != null) {
                    // The runtime class's direct superclass must name a real class as its first
                    // type argument; a non-generic superclass or a type variable there makes a
                    // cast throw.
                    List<T> cards = JSON.parseArray(array.toJSONString(), ((Class<T>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));
                    if (cards != null && cards.size() > 0) {// 有数据的时结果
                        if (cards.size() < pageSize) {//加载完毕，最后的数据
                            changeSimpleLayout(srlOccupy, refresh, 1);
                            // A first page of 7 with pageSize 10 sets hasData false; 10 items keep
                            // it true.
                            hasData = false;
                            adapter.setNewData(cards);
                        } else {
                            changeSimpleLayout(srlOccupy, refresh, 1);
                            hasData = true;
                            adapter.setNewData(cards);
                        }
                    } else {
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(srlOccupy, refresh, 0);
                        hasData = false;
                    }
                    // loadMoreComplete readies the footer for the next page; loadMoreEnd(true)
                    // ends paging with the end footer hidden.
                    if (hasData) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    // No infobean is treated like an empty first page.
                    dataEmpty(occupying, emptyImageId, emptyString, "");
                    changeSimpleLayout(srlOccupy, refresh, 0);
                    hasData = false;
                    adapter.loadMoreEnd(true);
                }
                break;
            case 2:
                JSONArray array2 = result.getJSONArray("infobean");
                if (array2 != null) {
                    List<T> ts = JSON.parseArray(array2.toJSONString(), ((Class<T>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));
                    if (ts.size() < pageSize) {//加载完毕，最后的数据
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    // addData appends after the current items, so pages accumulate in request
                    // order.
                    adapter.addData(ts);
                    if (hasData) {
                        adapter.loadMoreComplete();
                    } else {
                        // Without true, loadMoreEnd keeps an end footer visible below the appended
                        // items.
                        adapter.loadMoreEnd();
                    }
                } else {
                    hasData = false;
                    adapter.loadMoreEnd();
                }
                break;
        }
    }

    /**
     * 返回错误原因
     *
     * @param reqCode
     * @param exception
     */
    @Override
    public void Exception(int reqCode, String exception) {
        // Exceptions map to Failed with status 0.
        Failed(reqCode, 0);
    }


    @Override
    public void Failed(int reqCode, int statusCode) {
        // Only a failed next page is undone, e.g. pageIndex 3 back to 2, and the adapter enters
        // its load-more failure state; first-page failures are left to failInit.
        if (reqCode == 2) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        beforeCreate();
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        srlOccupy = (SwipeRefreshLayout) view.findViewById(R.id.srl_occupy);
        occupying = (LOccupying) view.findViewById(R.id.occupy);
        occupying.reset(LOccupying.getOccupyValue(emptyImageId, emptyString, ""), null);
        flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        header = (LinearLayout) view.findViewById(R.id.ll_header);
        init();
        afterCreate();
        return view;
    }


    @Override
    public void successInit(int status) {
        super.successInit(status);
        // Clearing isLoading reopens the load-more guard in initAdapter's listener.
        isLoading = false;
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        flContainer.setVisibility(View.VISIBLE);
        // Status 300 also ends load-more.
        if (status == 300) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void failInit() {
        // Same reset on failure, so load-more can run again once failInit has been called.
        isLoading = false;
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        flContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
