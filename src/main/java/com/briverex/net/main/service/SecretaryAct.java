package com.briverex.net.main.service;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.BaseAct;

/**
 * The print secretary: shows the print service's page at the "url" extra.
 */
public class SecretaryAct extends BaseAct {

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_secretary;
    }

    @Override
    public LToolBar setToolBar() {
        // The title is fixed text here, not a string resource.
        return new LToolBar(this, R.mipmap.arrow_back, "打印秘书", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.wv_content);
        // JavaScript is off in a WebView by default. This turns it on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
