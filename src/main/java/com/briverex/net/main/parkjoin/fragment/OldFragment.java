/*
 * Shows park notices in a paged list and also fills the host activity's horizontal strip of new
 * notices. Requests carry the login map plus pageNum and pageSize. Success handles two kinds of
 * response. A response tagged 1 rebuilds the strip and replaces the old-notice list. A response
 * tagged 2 adds a further page. beforeCreate picks the HTTP helper and servlet. afterCreate then
 * binds the activity, adapter and click handler before it calls initData, so all of them exist
 * when a response arrives. A tap in either list opens ParkNoticeDetailAct with the noticeID as a
 * string extra.
 */
package com.briverex.net.main.parkjoin.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.base.fragment.RefreshListFragment;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.parkjoin.activity.ParkNoticeDetailAct;
import com.briverex.net.main.parkjoin.activity.ParkNoticeListAct;
import com.briverex.net.main.parkjoin.adapter.NewNoticeadapter;
import com.briverex.net.main.parkjoin.adapter.OldNoticeadapter;
import com.briverex.net.main.parkjoin.entity.ParkNoticeInfo;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged list of past notices. Page 1 also fills the host activity's horizontal list of new
 * notices, so this fragment lives in a ParkNoticeListAct.
 */
public class OldFragment extends RefreshListFragment<ParkNoticeInfo.OldNoticeBean> {
    /**
     * Host activity whose rvNewNotice the page-1 response fills. afterCreate overwrites it with
     * getActivity(), so the fragment must sit in a ParkNoticeListAct or the cast fails.
     */
    ParkNoticeListAct parkNoticeListAct;

    public OldFragment() {
    }

    /**
     * A fragment the system recreates through the no-argument constructor takes its activity in
     * afterCreate.
     */
    public OldFragment(ParkNoticeListAct parkNoticeListAct) {
        this.parkNoticeListAct = parkNoticeListAct;
    }


    @Override
    public void reloadData() {

    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        // Numbers are sent as strings, so page 3 with size 10 goes out as "3" and "10".
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // Recovers the activity even when the no-argument constructor was used.
        parkNoticeListAct = (ParkNoticeListAct) getActivity();
        adapter = new OldNoticeadapter(getActivity());
        adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ParkNoticeDetailAct.class);
                // The position indexes the adapter's own data list.
                ParkNoticeInfo.OldNoticeBean oldNoticeBean = ((OldNoticeadapter) adapter).getData().get(position);
                intent.putExtra("noticeID", oldNoticeBean.getNoticeID() + "");
                startActivity(intent);
            }
        });
        // The adapter and its listener are assigned before initAdapter and initData, so the first
        // response has an adapter to fill.
        initAdapter(0, 5);
        initData();
    }

    @Override
    public void beforeCreate() {
        // Runs before the view is built, so the helper and servlet are in place before any
        // request.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.park_notice_query;
    }

    @Override
    public void Success(int actionId, JSONObject json) {
        switch (actionId) {
            case 1:
                // Both lists arrive nested under infobean: newNotice for the strip and oldNotice
                // for the paged list.
                JSONArray array = json.getJSONObject("infobean").getJSONArray("newNotice");
                // With no new notices the array may be missing: the strip is then empty.
                List<ParkNoticeInfo.NewNoticeBean> newNoticeBeen = array == null ? new ArrayList<ParkNoticeInfo.NewNoticeBean>() : JSON.parseArray(array.toJSONString(), ParkNoticeInfo.NewNoticeBean.class);
                // A new layout manager and adapter are built on every page-1 response, so a
                // refresh replaces the strip instead of adding to it.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(parkNoticeListAct);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                parkNoticeListAct.rvNewNotice.setLayoutManager(linearLayoutManager);
                NewNoticeadapter newNoticeadapter = new NewNoticeadapter(getActivity());
                parkNoticeListAct.rvNewNotice.setAdapter(newNoticeadapter);
                newNoticeadapter.setNewData(newNoticeBeen);
                newNoticeadapter.setOnItemClickListener(new LBaseAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ParkNoticeDetailAct.class);
                        ParkNoticeInfo.NewNoticeBean newNoticeBean = ((NewNoticeadapter) adapter).getData().get(position);
                        intent.putExtra("noticeID", newNoticeBean.getNoticeID() + "");
                        startActivity(intent);
                    }
                });

                array = json.getJSONObject("infobean").getJSONArray("oldNotice");
                if (array != null) {
                    // The element class comes from the type argument of the direct superclass,
                    // OldNoticeBean here, so this only works while the runtime class extends
                    // RefreshListFragment with a concrete type.
                    List<ParkNoticeInfo.OldNoticeBean> cards = JSON.parseArray(array.toJSONString(), (Class) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]);
                    if (cards != null && cards.size() > 0) {
                        // With pageSize 10, a page of 7 cards sets hasData false and ends paging,
                        // while 10 cards leave more pages possible.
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
                        // When the array is present but empty, layout mode 0 is chosen and
                        // setNewData is not called, so the adapter keeps whatever it already
                        // holds.
                        changeSimpleLayout(srlOccupy, refresh, 0);
                        hasData = false;
                    }
                    // Data was already set through setNewData, so closeLoad is given null and only
                    // the paging state.
                    adapter.closeLoad(null, hasData, true);
                } else {
                    hasData = false;
                    adapter.closeLoad(null, hasData, true);
                }
                break;
            case 2:
                array = json.getJSONObject("infobean").getJSONArray("oldNotice");
                if (array != null) {
                    // Later pages apply the same short-page rule, then go to closeLoad, where page
                    // 1 used setNewData instead.
                    List<ParkNoticeInfo.OldNoticeBean> ts = JSON.parseArray(array.toJSONString(), (Class) ((ParameterizedType) (getClass().getGenericSuperclass())).getActualTypeArguments()[0]);
                    if (ts.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.closeLoad(ts, hasData);
                } else {
                    hasData = false;
                    // A missing oldNotice on a later page ends load-more.
                    adapter.loadMoreEnd();
                }
                break;
        }
    }
}
