/*
 * Order-list screen that supplies only its layout and a toolbar with a back icon and title, and
 * relies on BaseAct for the rest.
 */
package com.briverex.net.main.order.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

public class MyOrderListAct extends BaseAct {
    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_my_order_list;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的订单", "");
    }
}
