/*
 * Shows a system notice that the caller passes in the intent as a serialized
 * ActivityInformDetailInfo under "data". It displays the notice's creation time formatted as
 * "yyyy-MM-dd HH:mm", then its title and its content. Nothing is requested from the server, so the
 * screen shows exactly what the caller put into the intent.
 */
package com.briverex.net.main.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.message.entity.ActivityInformDetailInfo;

/**
 * 系统通知详情: the notice of extra "data" (ActivityInformDetailInfo), shown whole.
 */
public class SystemInformDetailAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must supply this extra, and the cast requires the object to be an
        // ActivityInformDetailInfo.
        ActivityInformDetailInfo info = (ActivityInformDetailInfo) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_time)).setText(LUtils.getTime(info.getCreateTime(), "yyyy-MM-dd HH:mm"));
        ((TextView) findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(info.getContent());
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.item_system_inform_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "系统通知", "");
    }
}
