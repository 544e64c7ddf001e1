package com.briverex.net.base;

import android.provider.Settings;

import com.android.base.lhr.base.LApplication;
import com.briverex.net.base.entity.LocationInfo;
import com.briverex.net.base.entity.UserInfo;
import com.briverex.net.utils.SettingHelper;
import com.briverex.net.utils.StrUtil;

import org.json.JSONException;

/**
 * The application: holds the logged-in user (user id -200 when logged out) and the location, and
 * restores the login stored by StrUtil.setLogin at start.
 */
public class MyApplication extends LApplication {
    public UserInfo userInfo;
    public LocationInfo locInfo = new LocationInfo();

    public static MyApplication getInstance() {
        return (MyApplication) LApplication.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This is the login JSON written by StrUtil.setLogin. With none stored, or with JSON that
        // does not parse, the app starts logged out.
        String login = SettingHelper.getString("Key_UserInfo", null);
        if (login == null) {
            StrUtil.setLogOut(this);
        } else {
            userInfo = new UserInfo();
            try {
                userInfo.init(login);
            } catch (JSONException e) {
                StrUtil.setLogOut(this);
            }
        }
    }

    public boolean isLogin() {
        // userInfo must be set before this is called. User id -200 marks the logged-out user.
        return userInfo.getUserID() != -200;
    }

    /**
     * Identifies this device to the server at login.
     */
    public String getDeviceToken() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
