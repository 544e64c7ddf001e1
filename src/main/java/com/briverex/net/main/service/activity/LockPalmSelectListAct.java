/*
 * Lists the user's locks through the RefreshListActivity base. beforeCreate names the servlet and
 * the helper the base queries with, getRequestMap supplies the logged-in parameters, and
 * afterCreate builds the adapter and header before loading. The two header time fields are both
 * the display and the only store of the chosen times. The picker is handed their current text,
 * onDateTimeOK writes its result back, and that same text is what gets sent on.
 */
package com.briverex.net.main.service.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListActivity;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.service.adapter.LockPlamSelectAdapter;
import com.briverex.net.main.service.entity.LockInfo;
import com.briverex.net.main.service.view.DateTimePickerForLockPalm;
import com.briverex.net.main.service.view.wheelview.IdtPickerOK;
import com.briverex.net.utils.Constant;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Picks one of the user's locks to share as a QR-code key: the header takes the guest's phone and
 * the key's validity (start now, end a day later; a tap opens the picker), and a tap on a lock
 * opens LockPalmShareAct with them.
 */
public class LockPalmSelectListAct extends RefreshListActivity<LockInfo> implements IdtPickerOK {

    EditText etTel;
    TextView tvStartTime;
    TextView tvEndTime;
    DateTimePickerForLockPalm dateTimePicker;

    @Override
    public void beforeCreate() {
        servlet = Constant.lockList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        return LUtils.getLoginRequestMap(true);
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "选择门锁", "");
    }

    @Override
    public void afterCreate() {
        adapter = new LockPlamSelectAdapter(this);
        // Inflated against header with attachToRoot false, so its fields can be filled before it
        // is added explicitly below.
        View headerView = getLayoutInflater().inflate(R.layout.header_lock_palm_select, header, false);
        etTel = (EditText) headerView.findViewById(R.id.et_tel);
        tvStartTime = (TextView) headerView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) headerView.findViewById(R.id.tv_end_time);
        long now = System.currentTimeMillis();
        tvStartTime.setText(LUtils.timeFormat("yyyy-MM-dd HH:mm", now));
        // The end defaults to 24 hours after now: 24 * 3600 * 1000 is 86,400,000 ms. The L suffix
        // keeps the arithmetic in long alongside now.
        tvEndTime.setText(LUtils.timeFormat("yyyy-MM-dd HH:mm", now + 24 * 3600 * 1000L));
        header.setVisibility(View.VISIBLE);
        header.addView(headerView);

        // One picker serves both time fields. The activity is passed twice, so it can act both as
        // the context and as the IdtPickerOK that receives the chosen time.
        dateTimePicker = new DateTimePickerForLockPalm(this, this, toolBar);
        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks the start field, matching the branch in onDateTimeOK, and the
                // field's current text goes with it.
                dateTimePicker.dateTimePickerDialog(0, tvStartTime.getText().toString());
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 routes the picked time back to the end field.
                dateTimePicker.dateTimePickerDialog(1, tvEndTime.getText().toString());
            }
        });
        adapter.setItemClickListener(new LBaseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only emptiness is tested, so whitespace passes as a phone number. Without a
                // number, a lock tap shows a toast and nothing opens.
                if (TextUtils.isEmpty(etTel.getText().toString())) {
                    Util.ToastUtils.showToast(LockPalmSelectListAct.this, "请输入手机号");
                    return;
                }
                // The times travel as the displayed yyyy-MM-dd HH:mm strings, not as milliseconds.
                // The LockInfo is cast from the adapter's data at the tapped position.
                startActivity(new Intent(LockPalmSelectListAct.this, LockPalmShareAct.class)
                        .putExtra("lockInfo", (LockInfo) baseQuickAdapter.getData().get(position))
                        .putExtra("tel", etTel.getText().toString())
                        .putExtra("timeForStart", tvStartTime.getText().toString())
                        .putExtra("timeForEnd", tvEndTime.getText().toString()));
            }
        });
        initAdapter(0, 1);
        initData();
    }

    /**
     * Type 0 is the start of the key's validity, 1 its end.
     */
    @Override
    public void onDateTimeOK(Calendar time, int type) {
        (type == 0 ? tvStartTime : tvEndTime).setText(LUtils.timeFormat("yyyy-MM-dd HH:mm", time.getTimeInMillis()));
    }
}
