/*
 * Shows one activity fetched from the server by the id passed in the ACTIVITYID extra: its
 * details, an embedded web page, a holder list and a message list. A logged-in user can collect
 * it, leave a message, comment on a message, and like or unlike a message. Every request goes
 * through okHttpActionHelper with a numeric action id and this activity as the callback, and
 * Success dispatches on that id: 6 fills the screen, 7 and 8 fetch the activity again, 9 and 10
 * flip isCollect, and 4 and 5 update one message row. Likes and unlikes share the likePositions
 * queue, which pairs each reply with the oldest request still waiting.
 */
package com.briverex.net.main.activity.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.ColorUtils;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.OpenFileWebChromeClient;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.activity.adapter.MessageAdapter;
import com.briverex.net.main.activity.adapter.MyAdapter;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.wisdom.entity.ActivityInfo;
import com.briverex.net.main.wisdom.widget.ExpandListView;
import com.briverex.net.utils.ImageLoadHelper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ActivityDetailActivity extends NetWorkBaseAct implements MessageAdapter.MessageListener {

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
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(ActivityDetailActivity.this);

    MessageAdapter messageAdapter;
    /**
     * Intent extra key under which callers pass the activity id as a String; onCreate reads it
     * once, and it is sent as activityID on the detail and message requests.
     */
    public final static String ACTIVITYID = "activityID";
    private String activityId;
    @BindView(R.id.lvList)
    ExpandListView lvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the value is already in place while the base class's
        // onCreate runs.
        statusBarColor = ColorUtils._00000000;
        super.onCreate(savedInstanceState);
        // Must come before initiate, because initRv uses rvMessage and would meet a null field
        // otherwise.
        ButterKnife.bind(this);
        // If the extra is absent, activityId is null and is put into the maps of initActivityData
        // and initMessageData as is.
        activityId = getIntent().getStringExtra(ACTIVITYID);
        initiate();
    }

    /**
     * Called from Success case 6 on every detail reply, including the re-fetches after actions 7
     * and 8, so settings, clients and the "jsObject" interface are applied again before each
     * loadUrl.
     */
    private void setWebView() {
        wvWeb.getSettings().setJavaScriptEnabled(true);
        wvWeb.getSettings().setDomStorageEnabled(true);
        wvWeb.getSettings().setAllowFileAccess(false);
        wvWeb.getSettings().setAppCacheEnabled(true);

        // From KitKat on, images load from the start; below it they stay off until onPageFinished
        // turns them on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvWeb.getSettings().setLoadsImagesAutomatically(true);
        } else {
            wvWeb.getSettings().setLoadsImagesAutomatically(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_NEVER_ALLOW stops an https page from loading http subresources.
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        wvWeb.setWebChromeClient(mOpenFileWebChromeClient);
        // LOAD_NO_CACHE sends every load to the network, whatever the app cache setting above.
        wvWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvWeb.setWebViewClient(new WebViewClient() {

            @Override
            @SuppressLint("NewApi")
            public void onPageFinished(WebView view, String url) {
                // Only has an effect below KitKat, where image loading was left off in setWebView.
                if (!wvWeb.getSettings().getLoadsImagesAutomatically()) {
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
                return openOtherSiteInBrowser(ActivityDetailActivity.this, view, url);
            }
        });

        // Page scripts reach JavaScriptInterface as jsObject, and only its @JavascriptInterface
        // methods are callable.
        wvWeb.addJavascriptInterface(new JavaScriptInterface(), "jsObject");
    }

    /**
     * Pages of other sites open in the browser, away from the "jsObject" bridge; returns whether
     * the WebView is to leave the url alone.
     */
    static boolean openOtherSiteInBrowser(Activity activity, WebView view, String url) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost()))
            return false;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

    /**
     * Script calls arrive off the UI thread, which is why the methods post their work with
     * runOnUiThread; openTel only starts an intent, so it calls startActivity directly.
     */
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
        public void openShareDialog(final String shareData) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @JavascriptInterface
        public void openTel(String phone) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void comment(int postion, ActivityInfo.WordInfo item) {
        showcommentDialog(postion, item);
    }

    @Override
    public void reply(int postion, ActivityInfo.WordInfo item) {

    }

    int doPosition = -1;
    // The rows of the likes and unlikes sent, in order, each taken by its reply.
    LinkedList<Integer> likePositions = new LinkedList<>();

    /**
     * The row is queued before the request goes out, so the case 4 reply or Failed can poll it.
     * Example: praise on row 2, then unPraise on row 5, gives the queue [2, 5]; the reply to 4
     * polls 2 and sets isLike 1, then the reply to 5 polls 5 and sets it to 0.
     */
    @Override
    public void praise(int postion, ActivityInfo.WordInfo item) {
        likePositions.add(postion);
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("activityID", item.getActivityID() + "");
        requestMap.put("wordsID", item.getWordsID() + "");
        okHttpActionHelper.post(4, ParamUtil.activity_like_insert, requestMap, this);
    }

    @Override
    public void unPraise(int postion, ActivityInfo.WordInfo item) {
        likePositions.add(postion);
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("wordsID", item.getWordsID() + "");
        // Unlike sends only wordsID, as a DELETE under action 5.
        okHttpActionHelper.delete(5, ParamUtil.activity_like_delete, null, requestMap, this);
    }

    ReplyDialog replyDialog;

    /**
     * Empty text keeps the dialog open and shows a toast. Any other text dismisses it, hides the
     * keyboard and passes the row and item to doComment. Text made only of spaces passes the
     * isEmpty check and is sent trimmed to "".
     */
    private void showcommentDialog(final int postion, final ActivityInfo.WordInfo item) {
        //评论dialog
        replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String info) {
                if (info.isEmpty()) {
                    Util.ToastUtils.showToast(ActivityDetailActivity.this, "请输入内容");
                } else {
                    replyDialog.dismiss();
                    if (ActivityDetailActivity.this != null && ActivityDetailActivity.this instanceof BaseAct) {
                        ((BaseAct) ActivityDetailActivity.this).hideSoft(null);
                    }
                    doComment(postion, info, item);
                }
            }
        }, "说点什么吧", "", "发送");

        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        replyDialog.setView(new EditText(this));
        replyDialog.show();
        // A ColorDrawable built with no arguments has colour 0, so the window background becomes
        // transparent; the width is set to the app's widthPX, with the height fitting the content.
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    private void initiate() {
        // Assigned before any request is made, since initActivityData uses it right after.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initRv();
        initActivityData();
    }

    private void initActivityData() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("activityID", activityId);
        // GET under action 6; the reply fills the screen in Success case 6.
        okHttpActionHelper.get(6, ParamUtil.activity_queryByID, requestMap, this);
    }

    private void initRv() {
        rvMessage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMessage.addItemDecoration(new VerticalItemDe(this, 0, 7));
        messageAdapter = new MessageAdapter(this);
        rvMessage.setAdapter(messageAdapter);
        // Registers this as the MessageListener, so row actions call comment, reply, praise and
        // unPraise here.
        messageAdapter.setCommunityListener(this);
    }

    /**
     * Set by each case 6 reply; the collect and uncollect requests read its activity id.
     */
    private ActivityInfo infobean;
    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_activity_detail;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "活动详情", null);
    }

    @Override
    protected void Success(int ActionID, JSONObject result) {
        switch (ActionID) {
            case 6:
                infobean = result.getObject("infobean", ActivityInfo.class);
                String address = infobean.getActivityAddress();
                tvAddress.setText(address);
                //活动名称
                String activityname = infobean.getActivityName();
                tvName.setText(activityname);
                //发布时间
                Long createdate = infobean.getCreateTime();
                //活动开始时间
                Long activitystartdate = infobean.getStartTime();
                // Start and end times are formatted with the year-month-day pattern; the creation
                // time is read but not shown.
                tvStartTime.setText(LUtils.getTime(activitystartdate, "yyyy年MM月dd日"));
                //活动结束时间
                Long activityenddate = infobean.getEndTime();
                tvEndTime.setText(LUtils.getTime(activityenddate, "yyyy年MM月dd日"));
                //照片
                String iamgeurl = infobean.getImage();
                ImageLoadHelper.loadPic(ActivityDetailActivity.this, iamgeurl, ivImg);
                //活动费用
                String money = String.valueOf(infobean.getPrice());
                tvPrice.setText(money + "元");
                //电话
                String tel = infobean.getPhone();
                tvTel.setText(tel);

                setWebView();
                // The page URL is server_url + "app/" + activityUrl, so openOtherSiteInBrowser
                // compares links against the host of server_url.
                wvWeb.loadUrl(getString(R.string.server_url) + "app/" + infobean.getActivityUrl());
                // An isCollect of 1 shows the collected icon and sets the flag; any other value
                // shows the uncollected icon and clears it.
                if (Integer.valueOf(infobean.getIsCollect()) == 1) {
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collected);
                    isCollect = true;
                } else {
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collect);
                    isCollect = false;
                }

                lvList.setDivider(null);
                MyAdapter myAdapter = new MyAdapter(this);
                myAdapter.setData(infobean.getHoldInfoVos());
                lvList.setAdapter(myAdapter);

                //留言列表
                List<ActivityInfo.WordInfo> words = infobean.getQueryParkActivityWordsListVos();
                // setNewData replaces all message rows with those in the latest detail reply.
                messageAdapter.setNewData(words);
                break;
            // After a new message (7) or a comment (8), the whole activity is fetched again, so
            // the new text appears through case 6.
            case 7:
                initActivityData();
                break;
            case 8:
                Toast.makeText(this, "评论成功", Toast.LENGTH_LONG).show();
                initActivityData();
                break;
            //收藏
            case 9:
                // The icon, flag and toast change only if not already collected, so a repeated
                // reply shows no second toast; the toast text is the reply's "message".
                if(!isCollect){
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collected);
                    isCollect = true;
                    Util.ToastUtils.showToast(this, result.getString("message").toString());
                }
                break;
            //取消收藏
            case 10:
                if(isCollect){
                    ivCollect.setImageResource(R.mipmap.park_join_btn_collect);
                    isCollect = false;
                    Util.ToastUtils.showToast(this, result.getString("message").toString());
                }
                break;
            case 4:
                // poll takes the oldest queued row, which belongs to the oldest like or unlike
                // still awaiting its reply.
                int liked = likePositions.poll();
                messageAdapter.getItem(liked).setIsLike(1);
                messageAdapter.notifyItemChanged(liked);
                break;
            case 5:
                int unliked = likePositions.poll();
                messageAdapter.getItem(unliked).setIsLike(0);
                messageAdapter.notifyItemChanged(unliked);
                break;
        }
    }

    /**
     * Forwards with status 0, so a like or unlike that fails with an exception still removes its
     * queued row.
     */
    @Override
    protected void Exception(int ActionID, String message) {
        //获取失败
        Failed(ActionID, 0);
    }

    /**
     * Dropping the queue head keeps later like and unlike replies paired with their own rows;
     * failures of other actions are ignored.
     */
    @Override
    protected void Failed(int ActionID, int status) {
        //获取失败
        if (ActionID == 4 || ActionID == 5)
            likePositions.poll();
    }

    /**
     * Both buttons need a login; without one, LoginAct opens and no request is sent. A collect
     * click sends uncollect or collect depending on isCollect.
     */
    @OnClick({R.id.iv_collect, R.id.iv_insert_message})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_collect:
                if (MyApplication.getInstance().isLogin()) {
                    if (isCollect) {
                        initCancelCollectData();
                    } else {
                        initCollectData();
                    }
                } else {
                    intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_insert_message:
                if (MyApplication.getInstance().isLogin()) {
                    showDialog();
                } else {
                    intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * typeID is the activity id and collectType "0"; sent as a DELETE under action 10.
     */
    private void initCancelCollectData() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("typeID", infobean.getActivityID()+"");
        requestMap.put("collectType", "0");
        okHttpActionHelper.delete(10, ParamUtil.collect_app_delete, null, requestMap, this);
    }

    /**
     * Same parameters as initCancelCollectData, sent as a POST under action 9.
     */
    private void initCollectData() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("typeID", infobean.getActivityID()+"");
        requestMap.put("collectType", "0");
        okHttpActionHelper.post(9, ParamUtil.collect_app_insert, requestMap, this);
    }

    /**
     * Set by case 6 and flipped by the replies to 9 and 10; it decides which request a collect
     * click sends.
     */
    public Boolean isCollect = false;

    /**
     * Works like showcommentDialog, but sending posts a new top-level message through sendMessage
     * instead of a comment on one row.
     */
    private void showDialog() {
        replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String info) {
                if (info.isEmpty()) {
                    Util.ToastUtils.showToast(ActivityDetailActivity.this, "请输入内容");
                } else {
                    replyDialog.dismiss();
                    if (ActivityDetailActivity.this != null && ActivityDetailActivity.this instanceof BaseAct) {
                        ((BaseAct) ActivityDetailActivity.this).hideSoft(null);
                    }
                    sendMessage(info);
                }
            }
        }, "说点什么吧", "", "发送");

        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        replyDialog.setView(new EditText(this));
        replyDialog.show();
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    private void sendMessage(String info) {
        initMessageData(info);
    }

    /**
     * POST under action 7; unlike doComment, the content is sent untrimmed.
     */
    private void initMessageData(String info) {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("activityID", activityId);
        requestMap.put("content", info);
        okHttpActionHelper.post(7, ParamUtil.activity_words_insert, requestMap, this);
    }

    /**
     * POST under action 8 carrying the message's activity and words ids, with the content trimmed;
     * the reply shows a toast and fetches the activity again.
     */
    private void doComment(int postion, String info, ActivityInfo.WordInfo item) {
        doPosition = postion;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("activityID", item.getActivityID() + "");
        requestMap.put("wordsID", item.getWordsID() + "");
        requestMap.put("content", info.trim());
        okHttpActionHelper.post(8, ParamUtil.activity_comment_insert, requestMap, this);
    }
}
