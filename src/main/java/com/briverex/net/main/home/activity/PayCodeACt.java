/*
 * Asks the server once, in onCreate, for the logged-in user's pay code and writes the returned
 * "infobean" string into tv_code. The toolbar title and the endpoint come from getTitleId and
 * getServlet. A subclass therefore changes only those two hooks and keeps the request and the
 * display as they are.
 */
package com.briverex.net.main.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.utils.Constant;

/**
 * The logged-in user's pay code, as the server computes it; MealCodeAct shows the meal code the
 * same way.
 */
public class PayCodeACt extends NetWorkBaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_pay_code;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(getTitleId()), "");
    }

    /**
     * Hook for subclasses: the string resource that setToolBar shows as the title.
     */
    protected int getTitleId() {
        return R.string.pay_code;
    }

    /**
     * Hook for subclasses: the endpoint that the single request in onCreate goes to.
     */
    protected String getServlet() {
        return Constant.payCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before the request below, because get is called on this field and reports
        // back to this activity.
        okHttpActionHelper = MainHttpHelper.getInstance();
        // Action id 1 is the only request here, and none of Success, Failed or Exception branches
        // on it.
        okHttpActionHelper.get(1, getServlet(), LUtils.getLoginRequestMap(true), this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        ((TextView) findViewById(R.id.tv_code)).setText(object.getString("infobean"));
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public void reloadData() {

    }
}
