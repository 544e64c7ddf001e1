/*
 * Shows a repair-request form, loads the list of parks for it, and sends the filled form to the
 * server. onCreate binds the views and issues request 12 through okHttpActionHelper. Success
 * flattens the parks of the returned cities into parkInfos and into a parallel list of names that
 * backs the park dropdown. The user picks a repair type from 1 to 4, a park from the dropdown, and
 * a time from the picker, whose result comes back through onDateTimeOK. Commit runs judgeCanCommit
 * and, if it passes, posts request 1; a successful reply shows a toast and passes the activity to
 * removeAct.
 */
package com.briverex.net.main.service.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.home.entity.CityParkInfo;
import com.briverex.net.main.home.entity.ParkInfo;
import com.briverex.net.main.service.view.DateTimePickerForLockPalm;
import com.briverex.net.main.service.view.SpinnerPopWindow;
import com.briverex.net.main.service.view.wheelview.IdtPickerOK;
import com.briverex.net.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 维修服务界面
 */
public class MaintenanceServiceAct extends NetWorkBaseAct implements IdtPickerOK {
    /**
     * The view binder assigns these fields, which is why they are package-private rather than
     * private.
     */
    @BindView(R.id.tv_park)
    TextView tvPark;
    @BindView(R.id.ll_park)
    LinearLayout llPark;
    @BindView(R.id.iv_office_equipment)
    ImageView ivOfficeEquipment;
    @BindView(R.id.iv_communication_products)
    ImageView ivCommunicationProducts;
    @BindView(R.id.iv_circuit_maintenance)
    ImageView ivCircuitMaintenance;
    @BindView(R.id.iv_air_conditioning_maintenance)
    ImageView ivAirConditioningMaintenance;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.et_contacter)
    EditText etContacter;
    @BindView(R.id.ll_contacter)
    LinearLayout llContacter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_tip)
    EditText etTip;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;

    /**
     * Null until the park list response arrives. The tv_park click checks for null and does
     * nothing before then.
     */
    private SpinnerPopWindow<String> mSpinerPopWindowPark;
    /**
     * Built in onCreate with this activity as its IdtPickerOK callback, so a confirmed date comes
     * back through onDateTimeOK.
     */
    DateTimePickerForLockPalm dateTimePicker;
    /**
     * 0 means no type has been chosen yet. onClick sets a value from 1 to 4, and judgeCanCommit
     * rejects anything below 1.
     */
    Integer repairType = 0;
    /**
     * Stays empty until a dropdown item is chosen, and is sent as parkID on commit.
     */
    String parkId = "";
    /**
     * Holds park names in the same order as parkInfos, so one dropdown position indexes both
     * lists.
     */
    ArrayList<String> data = new ArrayList<String>();
    ArrayList<ParkInfo> parkInfos = new ArrayList<>();
    /**
     * Dispatches on the action id given to the request: 1 is the repair submission and 12 is the
     * park list.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        if (actionId == 1) {
            Util.ToastUtils.showToast(this, "维修已提交");
            MyApplication.getInstance().removeAct(this);
        } else if (actionId == 12) {
            // The infobean array is a list of cities, and each city carries its own park list,
            // which the loop below flattens.
            ArrayList<CityParkInfo> cityParkInfos = (ArrayList<CityParkInfo>) JSONObject.parseArray(object.getJSONArray("infobean").toJSONString(), CityParkInfo.class);
            Log.d("TAGDD" ,""+cityParkInfos.size());
            for (int i = 0; i < cityParkInfos.size();i++) {
                Log.d("TAGDD" ,""+cityParkInfos.get(i).toString());
                // This local data shadows the field of park names, which is why the name loop
                // below writes through this.data.
                ArrayList<ParkInfo> data = (ArrayList<ParkInfo>) cityParkInfos.get(i).getParkList().toJavaList(ParkInfo.class);
                for (int j = 0 ; j < data.size(); j++) {
                    Log.d("tagdd" , data.toString());
                    parkInfos.add(data.get(j));
                }
            }
            // Names are appended in parkInfos order. itemClickListener relies on that alignment to
            // map a position back to a park id.
            for (int k = 0 ; k < parkInfos.size();k++ ) {
                this.data.add(parkInfos.get(k).getParkName());
            }
            // The dropdown is created only here, once the names are ready, and its dismiss
            // listener restores the down arrow.
            mSpinerPopWindowPark = new SpinnerPopWindow<String>(this, this.data, itemClickListener);
            mSpinerPopWindowPark.setOnDismissListener(dismissListener);
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * The position indexes both data and parkInfos. For example, picking the third name shows that
     * name and sets parkId to the id of the third ParkInfo.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mSpinerPopWindowPark.dismiss();
            tvPark.setText(data.get(position));
            parkId = parkInfos.get(position).getParkId();
        }
    };
    /**
     * Runs however the popup closes, so the arrow returns to pointing down after every opening.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setTextImage(tvPark, R.mipmap.service_btn_maintenance_services_arrow_down);
        }
    };
    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.acticity_maintenance_service;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, getStringById(R.string.maintenance_service_title),
                "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything touches the view fields, and okHttpActionHelper must
        // be set before initData sends the park request through it.
        ButterKnife.bind(this);
        okHttpActionHelper = MainHttpHelper.getInstance();
        initView();
        // The picker is also handed the toolBar field inherited from the base activity.
        dateTimePicker = new DateTimePickerForLockPalm(this, this, toolBar);
        initData();
    }
    private void initData() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(false);
        // Action id 12 sends the reply to the park-list branch of Success.
        okHttpActionHelper.get(12, Constant.parkList, map, this);
    }


    private void initView() {
    }

    //设置text的图片
    private void setTextImage(TextView textView, int id) {
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are first given
        // the drawable's minimum size. The icon goes in the right-hand slot.
        Drawable nav_up = getResources().getDrawable(id);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * A single handler serves every clickable view and dispatches on the view's id.
     */
    @OnClick({R.id.iv_office_equipment, R.id.iv_communication_products, R.id.iv_air_conditioning_maintenance, R.id.iv_circuit_maintenance, R.id.tv_park, R.id.ll_time, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_office_equipment:
                // Each type button stores its code and then repaints all four buttons, so only the
                // chosen one shows the pressed image.
                repairType = 1;
                setImgBackgroundRepairType();
                break;
            case R.id.iv_communication_products:
                repairType = 2;
                setImgBackgroundRepairType();
                break;
            case R.id.iv_circuit_maintenance:
                repairType = 3;
                setImgBackgroundRepairType();
                break;
            case R.id.iv_air_conditioning_maintenance:
                repairType = 4;
                setImgBackgroundRepairType();
                break;

            case R.id.tv_park:
                // 园区列表尚未加载完成
                if (mSpinerPopWindowPark == null) {
                    break;
                }
                // Matching the popup width to tvPark lines the dropdown up under it, and the arrow
                // flips up while the dropdown is open.
                mSpinerPopWindowPark.setWidth(tvPark.getWidth());
                mSpinerPopWindowPark.showAsDropDown(tvPark);
                setTextImage(tvPark, R.mipmap.service_btn_maintenance_services_arrow_up);
                break;
            case R.id.ll_time:
                // The picker opens at the current time when no time has been chosen, and otherwise
                // at the time already shown. Both use the yyyy-MM-dd HH:mm pattern that
                // onDateTimeOK writes.
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String date = sDateFormat.format(new Date());
                if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                    dateTimePicker.dateTimePickerDialog(0, date, "yyyy-MM-dd HH:mm", 0);
                } else {
                    dateTimePicker.dateTimePickerDialog(0, tvTime.getText().toString().trim(), "yyyy-MM-dd HH:mm", 0);
                }
                break;
            case R.id.tv_commit:
                if (judgeCanCommit()) {
                    doCommit();
                }
                break;
        }
    }

    @Override
    public void onDateTimeOK(Calendar c, int type) {
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. For example, a month index of 2 gives 3,
        // which is padded below to "03".
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String s_year = "" + year;
        String s_month = "";
        // Each part below 10 gets a leading zero, so hour 9 and minute 5 become "09:05". This
        // keeps the text in the pattern the picker is reopened with.
        if (month < 10) {
            s_month = "0" + month;
        } else {
            s_month = "" + month;
        }

        String s_day = "";
        if (day < 10) {
            s_day = "0" + day;
        } else {
            s_day = "" + day;
        }
        String s_hour = "";
        if (hour < 10) {
            s_hour = "0" + hour;
        } else {
            s_hour = "" + hour;
        }
        String s_minute = "";
        if (minute < 10) {
            s_minute = "0" + minute;
        } else {
            s_minute = "" + minute;
        }
        // Only type 0, the appointment time, is handled; any other type leaves tvTime unchanged.
        switch (type) {
            case 0:// 预约时间
                String workagedate = s_year + "-" + s_month + "-" + s_day + " " + s_hour + ":" + s_minute;
                tvTime.setText(workagedate);
                break;
        }
    }

    private void doCommit() {
        // Every value is sent as a string: repairType 3 becomes "3", and parkID is whatever the
        // last dropdown choice set.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("parkID", parkId);
        map.put("repairType", "" + repairType);
        map.put("tel", etPhone.getText().toString());
        map.put("address", etAddress.getText().toString());
        map.put("linkMan", etContacter.getText().toString());
        map.put("appointmentTime", tvTime.getText().toString()+"");
        // The tip is prefixed with a space, so an empty tip is sent as a single space.
        map.put("content", " " + etTip.getText());
        // Action id 1 sends the reply to the submission branch of Success.
        okHttpActionHelper.post(1, Constant.ohterRepairAdd, map, this);
    }

    public void setImgBackgroundRepairType() {
        // All four buttons are first reset to their plain image, so with repairType 0 none is
        // highlighted.
        ivAirConditioningMaintenance.setBackgroundResource(R.mipmap.fix_btn_aircon_withtext);
        ivCircuitMaintenance.setBackgroundResource(R.mipmap.fix_btn_elec_withtext);
        ivCommunicationProducts.setBackgroundResource(R.mipmap.fix_btn_phone_withtext);
        ivOfficeEquipment.setBackgroundResource(R.mipmap.fix_btn_office_equip_withtext);
        if (repairType == 1) {
            ivOfficeEquipment.setBackgroundResource(R.mipmap.fix_btn_office_equip_withtext_pre);
        } else if (repairType == 2) {
            ivCommunicationProducts.setBackgroundResource(R.mipmap.fix_btn_phone_withtext_pre);
        } else if (repairType == 3) {
            ivCircuitMaintenance.setBackgroundResource(R.mipmap.fix_btn_elec_withtext_pre);
        } else if (repairType == 4) {
            ivAirConditioningMaintenance.setBackgroundResource(R.mipmap.fix_btn_aircon_withtext_pre);
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast only for the first one missing; the tip
     * is optional. The park check reads tvPark's text rather than parkId. The text is not trimmed,
     * so a field holding only spaces counts as filled.
     */
    private boolean judgeCanCommit() {
        if (repairType < 1) {
            Util.ToastUtils.showToast(this, "请选择维修类型");
            return false;
        } else if (TextUtils.isEmpty(tvPark.getText().toString())) {
            Util.ToastUtils.showToast(this, "请选择园区");
            return false;
       } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入地址");
            return false;
        } else if (TextUtils.isEmpty(tvTime.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入时间");
            return false;
        } else if (TextUtils.isEmpty(etContacter.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入联系人");
            return false;
        } else if (TextUtils.isEmpty(etPhone.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入手机号");
            return false;
        } else {
            return true;
        }
    }
}
