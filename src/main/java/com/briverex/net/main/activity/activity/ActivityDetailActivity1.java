/*
 * Shows the detail screen of an activity: a header of bound views, a message list driven by
 * MessageAdapter, and a WebView that loads a page as soon as the screen is created. onCreate sets
 * base-class flags before super.onCreate, then binds views with ButterKnife, then calls initiate,
 * which prepares the list and configures the WebView before loading its URL. The WebView's client
 * passes link handling to ActivityDetailActivity.openOtherSiteInBrowser. Page scripts can reach an
 * inner JavaScriptInterface under the name jsObject, and its openTel method opens the dialer.
 */
package com.briverex.net.main.activity.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.OpenFileWebChromeClient;
import com.briverex.net.main.activity.adapter.MessageAdapter;
import com.briverex.net.main.activity.entity.ActivityMessageVo;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailActivity1 extends NetWorkBaseAct {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_insert_message)
    ImageView ivInsertMessage;
    @BindView(R.id.rv_message)
    RecyclerView rvMessage;
    @BindView(R.id.v_tool_bar)
    LToolBar vToolBar;

    /**
     * Assigned in initRv, so it is null until initiate has run.
     */
    MessageAdapter messageAdapter;
    /**
     * Created during field initialisation with this activity as its argument, and installed as the
     * WebView's chrome client in setWebView.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both flags are assigned before super.onCreate, so they are already set when
        // NetWorkBaseAct's onCreate runs.
        needAuto = false;
        statusBarColor = ColorUtils._00000000;
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate and before initiate, which uses rvMessage and wvWeb
        // straight away.
        ButterKnife.bind(this);
        initiate();
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }


    class JavaScriptInterface {
        @JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @JavascriptInterface
        public void openShareDialog(final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        /**
         * 拨打电话
         *
         * @param tel 电话
         */
        @JavascriptInterface
        public void openTel(final String tel) {
            // The number is appended to a tel: URI. ACTION_DIAL only opens the dialer with the
            // number filled in and does not place the call.
            Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(call);
        }
    }

    @OnClick({R.id.iv_collect, R.id.iv_insert_message})
    public void onViewClicked(View view) {
        // Both bound clickable ids arrive here, and the view id decides which case handles the
        // tap.
        switch (view.getId()) {
            case R.id.iv_collect:
                break;
            case R.id.iv_insert_message:
                break;
        }
    }


    @Override
    protected void Failed(int actionId, int exception) {
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
    }

    @Override
    protected void Exception(int actionId, String exception) {
    }

    @Override
    public void reloadData() {
    }

    /**
     * 初始化方法的执行调用
     */
    private void initiate() {
        // The list is set up first. The WebView settings, clients and script interface are then in
        // place before loadUrl starts the first page.
        initRv();
        setWebView();
        wvWeb.loadUrl("https://www.baidu.com");
    }

    private void setWebView() {
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().setAllowFileAccess(false);
        wvWeb.getSettings().setAppCacheEnabled(true);
        // 图片加载，先关闭后开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, images load along with the page. Older releases start with
            // image loading off, and onPageFinished switches it on.
            wvWeb.getSettings().setLoadsImagesAutomatically(true);
        } else {
            wvWeb.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // An https page pulls no http content.
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        wvWeb.setWebChromeClient(mOpenFileWebChromeClient);
        // Each load is fetched from the network instead of being served from the HTTP cache.
        wvWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWeb.setWebViewClient(new WebViewClient() {
            @SuppressLint("NewApi")
            @Override
            public void onPageFinished(WebView view, String url) {
                // 页面加载完，打开图片加载
                if (!wvWeb.getSettings().getLoadsImagesAutomatically()) {
                    // This is reached only on releases before KitKat, where setWebView started
                    // with images off. After the first finished page the setting stays on.
                    wvWeb.getSettings().setLoadsImagesAutomatically(true);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the navigation was handled by the helper; returning false
                // lets this WebView load the URL itself.
                return ActivityDetailActivity.openOtherSiteInBrowser(ActivityDetailActivity1.this, view, url);
            }
        });

        // Page scripts reach the object as window.jsObject. On API 17 and later only its
        // @JavascriptInterface methods are exposed.
        wvWeb.addJavascriptInterface(new JavaScriptInterface(), "jsObject");
    }

    /**
     * 初始化留言列表
     */
    private void initRv() {
        // A vertical, non-reversed list, with messageAdapter supplying the rows.
        rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMessage.addItemDecoration(new VerticalItemDe(this, 0, 7));
        messageAdapter = new MessageAdapter(this);
        rvMessage.setAdapter(messageAdapter);
    }

    /**
     * Returns a new list on each call holding two hardcoded ActivityMessageVo entries. That
     * element type differs from the ActivityInfo.WordInfo items that MessageAdapter binds.
     */
    private List<ActivityMessageVo> getTestMessageDatas() {
        ArrayList<ActivityMessageVo> messageVos = new ArrayList<>();
        messageVos.add(ActivityMessageVo.builder().img("").name("张三").content("卡塞静安寺看懂卡").time(1504930980L).build());
        messageVos.add(ActivityMessageVo.builder().img("").name("张三").content("卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡卡塞静安寺看懂卡").time(1502252580L).build());
        return messageVos;
    }

}
