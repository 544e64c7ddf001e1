/*
 * Shows the details of a lock share taken from the launching intent: the lock, the phone number,
 * and the start and end times. A tap on the phone number dials it. A tap on share posts these
 * details with action 31. When that request succeeds, Success builds the share content from the
 * returned link and calls share(). ButterKnife.bind must run before initData, because initData
 * writes to the bound views.
 */
package com.briverex.net.main.service.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.ShareBaseActivity;
import com.briverex.net.base.entity.ShareContentVo;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.service.entity.LockInfo;
import com.briverex.net.utils.Constant;

import java.util.HashMap;

public class LockPalmShareAct extends ShareBaseActivity {

    @BindView(R.id.tv_room)
    TextView tvRoom;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * The default instance is replaced in initData by the intent's LockInfo.
     */
    LockInfo selectLockInfo=new LockInfo();
    String timeForStart;
    String tel;
    String timeForEnd;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_lock_palm_share;
    }

    @Override
    public LToolBar setToolBar() {
        return  new LToolBar(this,R.mipmap.arrow_back,"确认信息","");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The caller must put a LockInfo under "lockInfo". The phone and time strings are shown
        // exactly as passed, and onClick reuses them later.
        selectLockInfo= (LockInfo) getIntent().getSerializableExtra("lockInfo");
        tvRoom.setText(selectLockInfo.getLockName());
        tel = getIntent().getStringExtra("tel");
        tvTel.setText(tel);
        timeForEnd = getIntent().getStringExtra("timeForEnd");
        tvEndTime.setText(timeForEnd);
        timeForStart = getIntent().getStringExtra("timeForStart");
        tvStartTime.setText(timeForStart);
    }


    @Override
    protected void Success(int action, JSONObject jo) {
        // Only the response to the request posted with action 31 in onClick is handled. Its
        // "infobean" value becomes the link in the shared content.
        if(action== 31){
            String url=jo.getString("infobean");
            shareContent=ShareContentVo.builder().title("智享谷二维码钥匙分享").content("二维码就是钥匙  \n "+selectLockInfo.getLockName()).img("http://static.example/app/imgs/icon.png").url(url).build();
            share();
        }
    }

    @Override
    protected void Failed(int action, int errCode) {

    }

    @Override
    protected void Exception(int action, String errStr) {

    }

    @Override
    public void reloadData() {

    }

    @OnClick({R.id.tv_tel, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tel:
                // Dials the number taken from the intent, not the text currently shown in tvTel.
                LUtils.callPhone(this, tel);
                break;
            case R.id.tv_share:
                // The helper is fetched on every share tap and stored in the inherited field.
                okHttpActionHelper= MainHttpHelper.getInstance();
                // Starts from the login request map and adds the share fields. Concatenating with
                // "" turns a null lock id or name into the text "null".
                HashMap<String, String> logMap = LUtils.getLoginRequestMap(true);
                logMap.put("lockID",""+selectLockInfo.getLockID());
                logMap.put("lockName",""+selectLockInfo.getLockName());
                logMap.put("userTel",tel);
                // Both times are passed through LUtils.dateFormate with the pattern yyyy-MM-dd
                // HH:mm before sending.
                logMap.put("startTime",""+ LUtils.dateFormate(timeForStart,"yyyy-MM-dd HH:mm"));
                logMap.put("endTime",""+LUtils.dateFormate(timeForEnd,"yyyy-MM-dd HH:mm"));
                // Action 31 links this post to the branch in Success, and this activity receives
                // the callback.
                okHttpActionHelper.post(31, Constant.doorShareAdd,logMap,this);
                break;
        }
    }
}
