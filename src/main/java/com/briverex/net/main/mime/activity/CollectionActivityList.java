/*
 * Screen that only supplies the collected-activities layout and a toolbar with a back arrow and
 * the title 收藏活动.
 */
package com.briverex.net.main.mime.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

public class CollectionActivityList extends BaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_collection_activity;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "收藏活动", "");
    }
}
