/*
 * Runs a pull-to-refresh, paged list of T loaded from servlet. onCreateView inflates the list
 * layout, sets the empty placeholder and wires both SwipeRefreshLayouts to onRefresh. It then runs
 * afterCreate, where the subclass sets adapter and servlet and calls initAdapter. initData asks
 * for page 1 with request id 1, and loadData asks for the next page with id 2. Success uses that
 * id to replace or extend the list, and the successInit and failInit overrides stop both spinners
 * however a request ends. pageIndex, hasData and isLoading are the paging state these methods
 * share.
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
import com.android.base.lhr.base.adapter.LBaseAdapter;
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
public abstract class RefreshListFragment<T> extends ShareBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public SwipeRefreshLayout refresh;
    /**
     * Shown instead of refresh when a first page is empty; pulling it also calls onRefresh.
     */
    public SwipeRefreshLayout srlOccupy;
    public RecyclerView recyclerView;
    /**
     * Kept GONE from init until the first request finishes or fails.
     */
    public FrameLayout flContainer;
    public LinearLayout header;
    private LOccupying occupying;
    public LinearLayout bottom;
    public LinearLayout llContainer;
    protected int emptyImageId;
    protected String emptyString;
    /**
     * Must be assigned by the subclass before initAdapter and before any request; initData and the
     * callbacks use it without a null check.
     */
    protected LBaseAdapter adapter;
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
        refresh.setOnRefreshListener(this);
        srlOccupy.setOnRefreshListener(this);
        flContainer.setVisibility(View.GONE);
    }


    public void initAdapter(int firstSpace, int space) {
        initAdapter(firstSpace, space, null);
    }

    public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager layoutManager) {
        initAdapter(firstSpace, space, layoutManager, null);
    }


    public void initAdapter(RecyclerView.ItemDecoration decoration) {
        initAdapter(null, decoration);
    }

    /**
     * 设置适配器
     *
     * @param layoutManager
     * @param decoration
     */
    public void initAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration) {
        initAdapter(0, 0, layoutManager, decoration);
    }

    /**
     * 设置适配器
     *
     * @param layoutManager
     * @param decoration
     */
    public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration decoration) {
        // All initAdapter overloads end here. Without a layout manager a vertical
        // LinearLayoutManager is used, and without a decoration a VerticalItemDe with firstSpace
        // and space; each call adds one more decoration. If adapter is still null, only the layout
        // manager is set.
        if (layoutManager == null)
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        else
            recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) {
            adapter.setEnableLoadMore(needNext);
            if (decoration == null)
                recyclerView.addItemDecoration(new VerticalItemDe(getActivity(), firstSpace, space));
            else
                recyclerView.addItemDecoration(decoration);
            if (needNext) {
                // Registered only when paging is on; the posted Runnable runs loadData outside the
                // adapter's callback, and only while the adapter's isLoading() returns true.
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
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
     * 刷新数据
     */
    public void initData() {
        // Back to the first page with hasData true, so load-more can continue after a refresh.
        isLoading = true;
        pageIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(this.needNext);
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        // The map from getRequestMap is written into, so a map the subclass keeps between calls
        // carries pageNum and pageSize afterwards; a null return is replaced by an empty map.
        pa.put("pageNum", pageIndex + "");
        pa.put("pageSize", pageSize + "");
        ArrayList<String> us = getUrls();
        // Request id 1 marks a first-page load for Success and Failed; with no helper set, nothing
        // is sent.
        if (okHttpActionHelper != null)
            okHttpActionHelper.get(1, servlet, us, pa, this);


    }


    /**
     * 加载更多数据
     */
    public void loadData() {
        isLoading = true;
        // Incremented before the request; Failed rolls it back, so a failed page is asked again.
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
                    // T is read from the runtime class's direct superclass, which must be
                    // parameterized with a real class first, e.g. OrderFrg extends
                    // RefreshListFragment<Order>; otherwise a cast throws ClassCastException.
                    List<T> cards = JSON.parseArray(array.toJSONString(), ((Class<T>) (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0])));
                    if (cards != null && cards.size() > 0) {// 有数据的时结果
                        if (cards.size() < pageSize) {//加载完毕，最后的数据
                            changeSimpleLayout(srlOccupy, refresh, 1);
                            // With pageSize 10, a page of 7 sets hasData false; exactly 10 keeps
                            // it true, so one more page is requested and an empty reply then ends
                            // paging.
                            hasData = false;
                            adapter.setNewData(cards);
                        } else {
                            changeSimpleLayout(srlOccupy, refresh, 1);
                            hasData = true;
                            adapter.setNewData(cards);
                        }
                    } else {
                        // Empty first page: the placeholder is reset and shown in place of the
                        // list.
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(srlOccupy, refresh, 0);
                        hasData = false;
                    }
                    // The items were already set above, so closeLoad receives no items, only
                    // hasData.
                    adapter.closeLoad(null, hasData, true);
                } else {
                    // No infobean: the placeholder is shown, as for an empty list.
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
                    // No null or empty check here; an empty page is shorter than pageSize and so
                    // ends paging.
                    if (ts.size() < pageSize) {//加载完毕，最后的数据
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    // The fetched page and hasData go to the adapter's closeLoad.
                    adapter.closeLoad(ts, hasData);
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
        // Exceptions are handled as failures with status code 0.
        Failed(reqCode, 0);
    }


    @Override
    public void Failed(int reqCode, int statusCode) {
        // A failed first page changes nothing here; failInit has already stopped the spinners.
        if (reqCode == 2) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defaults are set before beforeCreate so a subclass can replace them there; the
        // placeholder reset below reads them.
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getStringById(R.string.empty_data);
        beforeCreate();
        View view = inflater.inflate(R.layout.fragment_refresh_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        srlOccupy = (SwipeRefreshLayout) view.findViewById(R.id.srl_occupy);
        occupying = (LOccupying) view.findViewById(R.id.occupy);
        occupying.reset(LOccupying.getOccupyValue(emptyImageId, emptyString, ""), null);
        flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        header = (LinearLayout) view.findViewById(R.id.ll_header);
        bottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);
        // init runs before afterCreate, so the refresh listeners exist and flContainer is hidden
        // before the subclass starts loading.
        init();
        afterCreate();
        return view;
    }

    @Override
    public void successInit(int status) {
        super.successInit(status);
        isLoading = false;
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        flContainer.setVisibility(View.VISIBLE);
        // Status 300 also ends load-more on the adapter.
        if (status == 300) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void failInit() {
        isLoading = false;
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        flContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 更变搜索用的关键字
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // Stores the keyword and reloads from page 1; it reaches the server only if getRequestMap
        // puts it into the map.
        this.keyword = keyword;
        initData();
        adapter.setKeyword(keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
