/*
 * Handles a page's file input: onShowFileChooser keeps the WebView's callback in mFilePathCallback
 * and starts the chooser intent built from the page's parameters, with request code
 * REQUEST_FILE_PICKER.
 */
package com.briverex.net.base.utils;

import android.app.Activity;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Lets a web page's file input open the system's file picker.
 */
public class OpenFileWebChromeClient extends WebChromeClient {
    public static final int REQUEST_FILE_PICKER = 1;
    private final Activity activity;
    public ValueCallback<Uri[]> mFilePathCallback;

    public OpenFileWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Kept in a public field, so the picked files can be handed back to the page when the
        // result with REQUEST_FILE_PICKER arrives.
        mFilePathCallback = filePathCallback;
        activity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_PICKER);
        // Returning true tells the WebView that the callback will be answered later.
        return true;
    }
}
