package com.briverex.net.base.fragment;

import android.support.v4.app.Fragment;

/**
 * Base fragment of the app.
 */
public abstract class BaseFrg extends Fragment {

    public String getStringById(int id) {
        // Needs the fragment attached, because getResources does.
        return getResources().getString(id);
    }

    /**
     * Called when the login has expired (status 1100), after the login screen was opened.
     */
    public void close() {

    }
}
