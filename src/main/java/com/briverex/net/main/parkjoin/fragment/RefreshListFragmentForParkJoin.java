/*
 * Base class for the park-join list fragments. onCreateView inflates a fixed layout and calls
 * beforeCreate, where the subclass sets the helper, servlet and placeholder. It then finds the
 * views, runs init, and ends with afterCreate, where the subclass builds the adapter and calls
 * initAdapter and initData. Page 1 is requested with action id 1 (initData, pull-to-refresh,
 * keyword change), and later pages with id 2 (loadData from load-more). Success parses the
 * infobean array into T. pageIndex and hasData track paging, and Failed rolls back a failed later
 * page. successInit and failInit stop both spinners and reveal the content.
 */
package com.briverex.net.main.parkjoin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.fragment.ShareBaseFragment;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class RefreshListFragmentForParkJoin<T> extends ShareBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by the subclass in afterCreate. initData, setKeyword and the response handlers use it
     * directly, so it must be set before any of them runs.
     */
    protected LBaseAdapter adapter;

    /**
     * pageSize is sent with every request and is also the threshold for a full page. pageIndex
     * starts at 1.
     */
    protected int pageSize = 10;
    protected int pageIndex = 1;

    /**
     * True when the last page came back full, so another page may exist.
     */
    protected boolean hasData = true;

    protected boolean isLoading = false;


    public RecyclerView recyclerView;
    /**
     * Both swipe layouts call onRefresh and are stopped together. changeSimpleLayout switches
     * between them, with 0 on the empty path and 1 when data arrived.
     */
    public SwipeRefreshLayout refresh, srlOccupy;

    public LinearLayout header, bottom;

    protected int emptyImageId;
    protected String emptyString;
    private LOccupying occupying;
    private ImageView img;

    public FrameLayout flContainer;
    public LinearLayout llContainer;


    public void init() {
        // Both layouts trigger the same page-1 reload.
        refresh.setOnRefreshListener(this);
        srlOccupy.setOnRefreshListener(this);
        //隐藏内容区
        flContainer.setVisibility(View.GONE);
    }

    /**
     * 绑定recycleview
     *
     * @param firstSpace 上边界
     * @param space      间距边界
     */
    public void initAdapter(int firstSpace, int space) {
        // Every overload ends in the four-argument form. For example, initAdapter(decoration)
        // becomes (0, 0, null, decoration).
        initAdapter(firstSpace, space, null);
    }

    public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager layoutManager) {
        initAdapter(firstSpace, space, layoutManager, null);
    }

    public void initAdapter(RecyclerView.ItemDecoration itemDecoration) {
        initAdapter(null, itemDecoration);
    }

    public void initAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        initAdapter(0, 0, layoutManager, itemDecoration);
    }

    /**
     * 绑定recycleview
     *
     * @param layoutManager   线性布局
     * @param firstSpace      上边界
     * @param space           间距边界
     * @param itemDecoration  用户自定义分隔带
     */
    public void initAdapter(int firstSpace, int space, RecyclerView.LayoutManager layoutManager, RecyclerView.ItemDecoration itemDecoration) {
        if (layoutManager == null) {
            // With no layout manager given, the list is vertical.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } else {
            recyclerView.setLayoutManager(layoutManager);
        }
        // Without an adapter only the layout manager is set: no decoration, no load-more listener,
        // no binding.
        if (adapter != null) {
            adapter.setEnableLoadMore(needNext);
            if (itemDecoration == null) {
                // addItemDecoration adds to the existing decorations, so each call to initAdapter
                // adds one more.
                recyclerView.addItemDecoration(new VerticalItemDe(getActivity(), firstSpace, space));
            } else {
                recyclerView.addItemDecoration(itemDecoration);
            }
            if(needNext) {
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // The load is posted to the RecyclerView's queue, and runs only if the
                        // adapter is still in its loading state when the post executes.
                        recyclerView.post(new Runnable() {
                            @Override
                            public void run() {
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

    public void initData() {
        // Every page-1 load resets paging, so a pull-to-refresh after page 3 asks for page 1 again
        // and re-enables load-more.
        isLoading = true;
        pageIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(needNext);
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        // pageNum and pageSize are written after getRequestMap, so they win over anything the
        // subclass put under those keys.
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);

        ArrayList<String> us = getUrls();
        // With no helper nothing is sent, and isLoading stays true.
        if (okHttpActionHelper != null)
            okHttpActionHelper.get(1, servlet, us, pa, this);
    }

    public void loadData() {
        isLoading = true;
        // The page number goes up before the request; Failed rolls it back.
        pageIndex++;
        // After page 1 this sends pageNum 2 tagged 2. If that fails, Failed brings pageIndex back
        // to 1.
        HashMap<String, String> pa = getRequestMap();
        if (pa == null) {
            pa = new HashMap<>();
        }
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);

        ArrayList<String> us = getUrls();
        if (okHttpActionHelper != null)
            okHttpActionHelper.get(2, servlet, us, pa, this);
    }

    /**
     * 请求头请求参数
     *
     * @return
     */
    protected abstract HashMap<String, String> getRequestMap();

    /**
     * url替换
     *
     * @return
     */
    protected abstract ArrayList<String> getUrls();

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Set by the subclass in beforeCreate and passed to every get call.
     */
    public String servlet = "";

    @Override
    public void Success(int actionId, JSONObject json) {
        int code = json.getInteger("status");
        String message = json.getString("message");
        switch (actionId) {
            case 1:
                JSONArray array = json.getJSONArray("infobean");
                if (array != null) {
                    // The class comes from the direct superclass's type argument (ParkListVo for
                    // ParkJoinListFragment), so the subclass must declare a concrete type.
                    List<T> cards = JSON.parseArray(array.toJSONString(), (Class) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]);
                    if (cards != null && cards.size() > 0) {
                        // With pageSize 10, 10 items keep hasData true and load-more open, while 4
                        // items mark the last page.
                        if (cards.size() < pageSize) {
                            changeSimpleLayout(srlOccupy, refresh, 1);
                            hasData = false;
                            adapter.setNewData(cards);
                        } else {
                            changeSimpleLayout(srlOccupy, refresh, 1);
                            hasData = true;
                            adapter.setNewData(cards);
                        }
                    } else {
                        // An empty list shows the placeholder. setNewData is skipped, so the
                        // adapter keeps its previous items.
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(srlOccupy, refresh, 0);
                        hasData = false;
                    }
                    adapter.closeLoad(null, hasData, true);
                } else {
                    // A missing infobean is shown as empty, and load-more ends.
                    dataEmpty(occupying, emptyImageId, emptyString, "");
                    changeSimpleLayout(srlOccupy, refresh, 0);
                    hasData = false;
                    adapter.loadMoreEnd(true);
                }
                break;
            case 2:
                array = json.getJSONArray("infobean");
                if (array != null) {
                    List<T> ts = JSON.parseArray(array.toJSONString(), (Class) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]);
                    // A page of exactly pageSize items still allows another request. If that next
                    // page is empty, it ends paging there.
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
    public void Failed(int actionId, int code) {
        // Only a later-page failure rolls back. Page 1 keeps pageIndex at 1 either way.
        if (actionId == 2) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void Exception(int actionId, String msg) {
        // Exceptions are handled as failures with code 0.
        Failed(actionId, 0);
    }

    //是否有下一页
    public boolean needNext = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Defaults are set before beforeCreate so the subclass can replace them.
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getStringById(R.string.empty_data);
        beforeCreate();
        View view = inflater.inflate(R.layout.fragment_refresh_list_park_join, container, false);
        recyclerView = view.findViewById(R.id.rv_list);
        refresh = view.findViewById(R.id.srl_refresh);
        srlOccupy = view.findViewById(R.id.srl_occupy);
        rvProvince = view.findViewById(R.id.rv_province);
        occupying = view.findViewById(R.id.occupy);
        // Preloads the placeholder with the empty image and text.
        occupying.reset(LOccupying.getOccupyValue(emptyImageId, emptyString, ""), null);
        flContainer = view.findViewById(R.id.fl_container);
        header = view.findViewById(R.id.ll_header);
        bottom = view.findViewById(R.id.ll_bottom);
        llContainer = view.findViewById(R.id.ll_container);
        // init needs the views found above, and afterCreate runs last so the subclass sees every
        // view.
        init();
        afterCreate();
        return view;
    }

    public abstract void afterCreate();

    public abstract void beforeCreate();

    @Override
    public void successInit(int code) {
        super.successInit(code);
        isLoading = false;
        refresh.setRefreshing(false);
        srlOccupy.setRefreshing(false);
        // Content hidden by init is shown after the first response, whether it succeeded or
        // failed.
        flContainer.setVisibility(View.VISIBLE);
        // A code of 300 ends load-more.
        if (code == 300) {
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

    public String keyword = "";
    RecyclerView rvProvince;

    public void setKeyword(String keyword) {
        // Stores the keyword, reloads from page 1, then passes the keyword to the adapter.
        this.keyword = keyword;
        initData();
        adapter.setKeyword(keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
