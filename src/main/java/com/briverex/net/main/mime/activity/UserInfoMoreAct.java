/*
 * Shows the logged-in user's phone number, birthday and work address. The values come from the
 * user info kept on the application object and are read once, when the screen is created.
 */
package com.briverex.net.main.mime.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.base.entity.UserInfo;
import com.briverex.net.base.utils.LUtils;

/**
 * The user's other details: phone, birthday and office address.
 */
public class UserInfoMoreAct extends BaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_userinfo_more;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "更多资料", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from memory, not fetched, so changes made elsewhere while this screen is open show
        // only after it is opened again.
        UserInfo user = LUtils.getMyApplication().userInfo;
        ((TextView) findViewById(R.id.tv_tel)).setText(user.getTel());
        ((TextView) findViewById(R.id.tv_birthday)).setText(user.getBirthday());
        ((TextView) findViewById(R.id.tv_work_address)).setText(user.getWorkAddress());
    }
}
