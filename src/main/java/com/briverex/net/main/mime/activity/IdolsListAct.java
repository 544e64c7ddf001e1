/*
 * List of the users this user follows, loaded from the concernConcernList endpoint. getRequestMap
 * sends the login fields and no paging keys. The adapter's follow callback POSTs to concernInsert
 * as action 31, and its unfollow callback sends a DELETE to concernDelete as action 32. Both send
 * concernUserID, and nothing in this class reloads the list after either call.
 */
package com.briverex.net.main.mime.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.mime.adapter.IdolsAdapter;
import com.briverex.net.main.mime.entity.IdolInfo;
import com.briverex.net.main.mime.iinterface.IAddConcern;
import com.briverex.net.main.mime.iinterface.IDeleteConcern;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class IdolsListAct extends RefreshListActivity<IdolInfo> {
    @Override
    protected HashMap<String, String> getRequestMap() {
        return LUtils.getLoginRequestMap(true);
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // Both callbacks rely on okHttpActionHelper, which beforeCreate assigns.
        adapter = new IdolsAdapter(IdolsListAct.this);
        ((IdolsAdapter) adapter).setiAddConcern(new IAddConcern() {
            @Override
            public void doAdd(Long concernUserID) {
                // A fresh login map per call keeps each request limited to the login fields and
                // this user id.
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                // Concatenation turns a null concernUserID into the text "null".
                map.put("concernUserID", concernUserID + "");
                okHttpActionHelper.post(31, Constant.concernInsert, map, IdolsListAct.this);
            }
        });
        ((IdolsAdapter) adapter).setiDeleteConcern(new IDeleteConcern() {
            @Override
            public void doDelete(Long concernUserID) {
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                map.put("concernUserID", concernUserID + "");
                okHttpActionHelper.delete(32, Constant.concernDelete, null, map, IdolsListAct.this);
            }
        });


        // The rows' top spacing is 1, with no spacing between them.
        initAdapter(1, 0);
        initData();
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        // The base list loads from the followed-users endpoint, and the shared helper sends the
        // follow and unfollow requests.
        servlet = Constant.concernConcernList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "关注", "");
    }
}
