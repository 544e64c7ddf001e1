/*
 * List of the user's fans, loaded from the concernFansList endpoint with only the login fields.
 * The adapter gets two callbacks. Unfollowing a fan sends a DELETE as action 31, and following
 * back sends a POST as action 32; both carry concernUserID. This class has no Success override, so
 * neither action calls initData from here.
 */
package com.briverex.net.main.mime.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.mime.adapter.FansAdapter;
import com.briverex.net.main.mime.entity.FansInfo;
import com.briverex.net.main.mime.iinterface.IAddConcern;
import com.briverex.net.main.mime.iinterface.IDeleteConcern;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;

public class FansListAct extends RefreshListActivity<FansInfo> {

    @Override
    protected HashMap<String, String> getRequestMap() {
        // No paging keys are sent, only the login fields.
        return LUtils.getLoginRequestMap(true);
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // Both callbacks below use okHttpActionHelper, which beforeCreate sets.
        adapter = new FansAdapter(FansListAct.this);
        ((FansAdapter) adapter).setiDeleteConcern(new IDeleteConcern() {
            @Override
            public void doDelete(Long concernUserID) {
                // The map is rebuilt per call, so each request carries only the login fields and
                // this one user id.
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                // A null concernUserID becomes the text "null" through concatenation.
                map.put("concernUserID", concernUserID+"");
                okHttpActionHelper.delete(31, Constant.concernDelete, null, map, FansListAct.this);
            }
        });
        ((FansAdapter) adapter).setiAddConcern(new IAddConcern() {
            @Override
            public void doAdd(Long concernUserID) {
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                map.put("concernUserID", concernUserID+"");
                okHttpActionHelper.post(32, Constant.concernInsert, map, FansListAct.this);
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
        servlet = Constant.concernFansList;
        // Points the base list at the fans endpoint and supplies the shared HTTP helper for the
        // callbacks.
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "粉丝", "");
    }
}
