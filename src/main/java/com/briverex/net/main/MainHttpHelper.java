package com.briverex.net.main;

import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;

/**
 * The app's requests, sent to the server address of the setting server_url.
 */
public class MainHttpHelper extends OkHttpActionHelper {
    private static MainHttpHelper instance;

    private MainHttpHelper(String serverUrl) {
        super(serverUrl);
    }

    public static MainHttpHelper getInstance() {
        // Not synchronized, so the first call must come from a single thread. server_url is read
        // only once.
        if (instance == null)
            instance = new MainHttpHelper(MyApplication.getInstance().getString(R.string.server_url));
        return instance;
    }
}
