/*
 * Paged list of the user's collected news articles. beforeCreate fixes the empty-state image and
 * text, the collectArticleList endpoint and the HTTP helper. afterCreate hooks the adapter's
 * delete callback, then initAdapter and initData begin loading. Page requests add pageNum and
 * pageSize to the login fields, and a delete sent as action 10 ends with Success calling initData
 * again.
 */
package com.briverex.net.main.mime.activity;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.mime.adapter.CollectionNewsAdapter;
import com.briverex.net.main.mime.entity.CollectionInfo;
import com.briverex.net.main.mime.iinterface.IDeleteCollection;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionNewsListAct extends RefreshListActivity<CollectionInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        // Login fields first, then the base class's pageIndex and pageSize, turned into strings by
        // concatenation.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        // Returns null, so no URL list is supplied by this screen.
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CollectionNewsAdapter(CollectionNewsListAct.this);
        ((CollectionNewsAdapter) adapter).setiDeleteCollection(new IDeleteCollection() {
            // Triggered from the adapter with a collection type and id; it relies on
            // okHttpActionHelper, which beforeCreate assigns.
            @Override
            public void doDelete(int collectionType, Long typeId) {
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                // Concatenation turns a null typeId into the text "null" rather than failing.
                map.put("typeID", typeId + "");
                map.put("collectType", collectionType + "");
                okHttpActionHelper.delete(10, ParamUtil.collect_app_delete, null, map, CollectionNewsListAct.this);
            }
        });
        initAdapter(1, 10);
        initData();
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        servlet = Constant.collectArticleList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The base handler runs for every action id, including the delete's, before the reload
        // check.
        super.Success(actionId, object);
        // Action 10 is the delete: the list reloads once the store has lost the item.
        if (actionId == 10) {
            initData();
        }
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "资讯收藏", "");
    }

}
