package com.briverex.net.utils;

import com.android.base.lhr.base.LApplication;

/**
 * Paths of the app.
 */
public class PathConstant {
    /**
     * Folder for the pictures the app makes, ending in "/".
     */
    public static String PHOTO_PATH = LApplication.getInstance().getExternalFilesDir("photo") + "/";
}
