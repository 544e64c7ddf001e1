/*
 * Paged list of the user's collected items. beforeCreate sets the empty-state image and text, the
 * collectList endpoint and the HTTP helper. afterCreate wires the adapter's delete callback, then
 * initAdapter and initData start loading. Each page request carries the login fields plus pageNum
 * and pageSize, and a delete sent as action 10 makes Success reload the list.
 */
package com.briverex.net.main.mime.activity;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.mime.adapter.CollectionAdapter;
import com.briverex.net.main.mime.entity.CollectionInfo;
import com.briverex.net.main.mime.iinterface.IDeleteCollection;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectionListAct extends RefreshListActivity<CollectionInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        // Starts from the login request map; pageIndex and pageSize come from the base class and
        // become text by concatenation.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        // Returns null, so this screen gives no URL list of its own.
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CollectionAdapter(CollectionListAct.this);
        ((CollectionAdapter) adapter).setiDeleteCollection(new IDeleteCollection() {
            // The adapter calls this with the item's collection type and id; okHttpActionHelper
            // must already be set by beforeCreate.
            @Override
            public void doDelete(int collectionType, Long typeId) {
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                // A null typeId is sent as the text "null", since string concatenation renders it
                // that way.
                map.put("typeID", typeId + "");
                map.put("collectType", collectionType + "");
                okHttpActionHelper.delete(10, ParamUtil.collect_app_delete, null, map, CollectionListAct.this);
            }
        });
        initAdapter(1, 10);
        initData();
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        servlet = Constant.collectList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // super.Success receives every response, the delete's included, before the reload check
        // below.
        super.Success(actionId, object);
        // Action 10 is the delete: the list reloads once the store has lost the item.
        if (actionId == 10) {
            initData();
        }
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "收藏", "");
    }
}
