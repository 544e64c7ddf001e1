/*
 * Shows the signed-in user's own posts as a paged list under a header with a cover image, avatar
 * and nickname, and lets the user replace the cover or delete a post. Every network reply arrives
 * in Success, keyed by action id: 1 replaces the list, 2 appends a page, 12 fills the header, 31
 * follows a delete and reloads, and 8 confirms a new cover. A cover change starts in the camera or
 * gallery, then onActivityResult fills bg_list, doImag shrinks the file off the UI thread,
 * uploadFile sends it, and requestBgData records the uploaded name with the server. initData
 * reloads both the list and the header; afterCreate, onResume and the delete reply all call it.
 */
package com.briverex.net.main.wisdom.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LListAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.activity.RefreshListMultiActivity;
import com.briverex.net.base.entity.UserInfo;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.wisdom.adapter.MyCommunityAdapter;
import com.briverex.net.main.wisdom.entity.CommunityHeadVo;
import com.briverex.net.main.wisdom.entity.ImageUri;
import com.briverex.net.main.wisdom.entity.ImgUtil;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
import com.briverex.net.main.wisdom.interfaces.DelCircleInterface;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.ImageLoadHelper;
import com.briverex.net.utils.PicUploadUtils;
import com.briverex.net.utils.StrUtil;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：圈子列表
 */
public class MyCommunityListsActivity extends RefreshListMultiActivity<MyCommunityInfo> implements View
        .OnClickListener {
    int doPosition = -1;
    private TextView tvTitle;
    private ImageView ivphoto;
    /**
     * Request code checked in onActivityResult; when it comes back OK with data, the list and
     * header reload.
     */
    private final static int REQUEST_CREATE = 10;
    private ImageView ivArrow;
    /**
     * Names of images handled so far in the current upload chain; its size is the index of the
     * next smart1Pic entry to upload, so it must be cleared together with smart1Pic before each
     * run.
     */
    private ArrayList<String> loadPic = new ArrayList<>();
    /**
     * Working list for one upload run; doInBackground points each local entry's uri at its
     * compressed file.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();
    /**
     * Images chosen for the cover; onActivityResult replaces it, and both the upload success and
     * the id 8 reply read only its first entry.
     */
    private ArrayList<ImageUri> bg_list = new ArrayList<>();
    String headImg = "";

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_my_community_refresh;
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        return LUtils.getLoginRequestMap(true);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener attaches handlers to the views that initView looks up, so it must run after
        // initView.
        initView();
        initSetting();
        initListener();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        ivphoto = (ImageView) findViewById(R.id.iv_photo);
    }

    private void initSetting() {
        ivArrow.setVisibility(View.VISIBLE);
        tvTitle.setText("我的智享圈");
        ivphoto.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        ivArrow.setOnClickListener(this);
        ivphoto.setOnClickListener(this);
    }

    @Override
    public void Success(int actionId, JSONObject object) {
        // Each case matches the action id passed with the request that produced this reply.
        switch (actionId) {
            case 1:
                JSONArray infobean = object.getJSONArray("infobean");
                if (infobean != null) {
                    // The element class is read from the generic superclass, so this relies on the
                    // direct superclass being RefreshListMultiActivity<MyCommunityInfo>; the cast
                    // would fail if that superclass carried no type argument.
                    List<MyCommunityInfo> cards = JSON.parseArray(infobean.toJSONString(),
                            (Class<MyCommunityInfo>) ((ParameterizedType) getClass().getGenericSuperclass())
                                    .getActualTypeArguments()[0]);
                    if (null != cards && cards.size() > 0) {
                        // A page shorter than pageSize means no more rows; for example, with a
                        // pageSize of 5, a reply of 3 rows ends paging, while 5 rows keep it open.
                        if (cards.size() < pageSize) {
                            showCustomerView(srlOccupy, refresh, true);
                            hasData = false;
                            adapter.setNewData(cards);
                        } else {
                            showCustomerView(srlOccupy, refresh, true);
                            hasData = true;
                            adapter.setNewData(cards);
                        }
                    } else {
                        // An empty array clears the list and ends paging.
                        adapter.setNewData(null);
                        hasData = false;
                    }
                    if (hasData) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    // A missing array only ends paging; the rows already shown stay, so the check
                    // below always takes the loadMoreEnd branch.
                    hasData = false;
                    if (hasData) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                }
                break;
            case 2:
                JSONArray infobeans = object.getJSONArray("infobean");

                if (null != infobeans) {
                    List<MyCommunityInfo> ts = JSON.parseArray(infobeans.toJSONString(),
                            (Class<MyCommunityInfo>) ((ParameterizedType) getClass().getGenericSuperclass())
                                    .getActualTypeArguments()[0]);
                    // A short next page ends paging after its rows are appended.
                    if (ts.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.addData(ts);
                    if (hasData) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    hasData = false;
                    adapter.loadMoreEnd();
                }
                break;
            case 8:
                // Reply to requestBgData. Any message counts as success, and the header then shows
                // the local compressed file from bg_list instead of loading the remote image.
                String message = object.getString("message");
                if (null != message) {
                    ImageUri imageUri = bg_list.get(0);
                    String uri = imageUri.getUri();
                    ivBg.setImageBitmap(BitmapFactory.decodeFile(uri));
                    Intent intent = new Intent();
                    // Tells any receiver registered for this action that the cover changed.
                    intent.setAction("community_refresh_tag");
                    sendBroadcast(intent);
                }
                break;
            case 12:
                // Header data for the avatar, cover and nickname; its request is made in
                // initHeadInfo.
                CommunityHeadVo headVo = object.getObject("infobean", CommunityHeadVo.class);
                seHeadVo(headVo);
                break;
            case 31:
                // Reply to the delete request sent from the item dialog; it reloads the list and
                // the header.
                initData();
                break;
        }
    }

    /**
     * Last header data received; it stays null until the first id 12 reply, which is why onClick
     * checks it before opening the avatar.
     */
    CommunityHeadVo communityHeadVo;

    /**
     * A null reply changes nothing, so the header keeps its earlier contents.
     */
    private void seHeadVo(CommunityHeadVo headVo) {
        if (headVo != null) {
            communityHeadVo = headVo;
            ImageLoadHelper.loadPicWithHead(this, headVo.getHeadImg(), ivHead);
            ImageLoadHelper.loadPicWithHead(this, headVo.getDynamicImg(), ivBg);
            tvName.setText(headVo.getNickName());
        }
    }

    @Override
    public void afterCreate() {
        // The header views are created here and stored in fields that Success and onClick use
        // later, so this must run before any header or cover reply arrives.
        adapter = new MyCommunityAdapter(this);
        adapter.removeAllHeaderView();
        View headView = LayoutInflater.from(this)
                .inflate(R.layout.head_my_community, null);
        ivBg = (ImageView) headView.findViewById(R.id.iv_bg);
        ivBg.setOnClickListener(this);
        ivHead = (CircularImage) headView.findViewById(R.id.iv_head);
        ivHead.setOnClickListener(this);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped post passed under "info".
                MyCommunityInfo myCommunityInfo = ((MyCommunityAdapter) adapter).getData().get
                        (position);
                Intent intent = new Intent(MyCommunityListsActivity.this, CommunityDetailActivity.class);
                intent.putExtra("info", myCommunityInfo);
                startActivity(intent);
            }
        });
        ((MyCommunityAdapter) adapter).setDelCircleInterface(new DelCircleInterface() {
            @Override
            public void del(final Long dynamicID) {
                // Asks before deleting. Only the right button sends the request, and the left one
                // just closes the dialog.
                messageAlert.showDialog(null, LDialogAlert.showMessage("", "确定删除吗"),
                        new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void right() {
                                HashMap<String, String> loginRequestMap = LUtils.getLoginRequestMap(true);
                                // The post id goes both into the path and into commentID; the
                                // reply comes back as id 31, which reloads everything.
                                loginRequestMap.put("commentID", dynamicID + "");
                                okHttpActionHelper.delete(31, Constant.communityDelete+dynamicID, null,
                                        loginRequestMap, MyCommunityListsActivity.this);
                            }
                        }, 0);
            }
        });
        initAdapter(0, 5);
        initData();
    }

    public void initHeadInfo() {
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        // The reply is handled in Success under id 12.
        okHttpActionHelper.get(12, ParamUtil.communityHeadInfo, requestMap, MyCommunityListsActivity.this);
    }

    @Override
    public void beforeCreate() {
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        // Sets the list endpoint and the HTTP helper that every request in this class goes
        // through.
        servlet = Constant.myList;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    public LToolBar setToolBar() {
        // No toolbar is supplied; the layout's own bar with tv_title and iv_arrow, set up in
        // initSetting, is used.
        return null;
    }

    @Override
    public void initData() {
        // Reloads the list through the base class, then asks for the header data separately.
        super.initData();
        initHeadInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows posts created or deleted on other screens, such as
        // SportCircleCreateActivity.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow:
                finish();
                break;
            case R.id.iv_head:
                // head info may not have loaded yet
                if (communityHeadVo == null) {
                    break;
                }
                ArrayList<String> imgs = new ArrayList<>();
                // Only the avatar goes to the viewer, as a one-element list under "data".
                imgs.add(communityHeadVo.getHeadImg());
                Intent intent = new Intent(this, ImageDetail.class);
                intent.putExtra("data", imgs);
                startActivity(intent);
                break;
            case R.id.iv_bg:
                // A new TextView only serves as the view that the list dialog is given.
                textView = new TextView(this);
                showListDialog(textView);
                break;
            case R.id.iv_photo:
                // Started without a request code, so no result comes back; the new post appears
                // when onResume reloads.
                startActivity(new Intent(this, SportCircleCreateActivity.class));
                break;
        }
    }

    CircularImage ivHead;
    private AlertDialog listDialog;
    private TextView textView;
    private TextView textView1;
    TextView tvName;
    ImageView ivBg;
    UserInfo changedUserInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE && data != null) {
            initData();
        }
        if (resultCode == Activity.RESULT_OK) {
            // cameraPath was set by getOutputMediaFileUri before the camera opened; null or empty
            // means no file was prepared, so nothing is uploaded.
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {

                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                // The list is replaced rather than appended to, so a cover change uploads only
                // this photo.
                bg_list = d;
                // With no network, the photo stays in bg_list but is not uploaded.
                if (!LUtils.isNetworkConnected(this)) {
                    Util.ToastUtils.netErrToast(MyCommunityListsActivity.this);
                } else {
                    doImag();
                }
            }
            if (requestCode == SELECT_TAG && data != null) {
                // The picker was limited to one image by intent_max_num; each returned path is
                // wrapped as a local, not yet uploaded ImageUri.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }

                bg_list = d;

                if (!LUtils.isNetworkConnected(this)) {
                    Util.ToastUtils.netErrToast(MyCommunityListsActivity.this);
                } else {
                    doImag();
                }
            }

        }

    }

    private void doImag() {

        // Both lists are cleared so that the upload chain starts again at index 0.
        smart1Pic.clear();
        loadPic.clear();
        // addAll copies references, so the uri changes made in the background also reach bg_list,
        // which the id 8 reply reads later.
        smart1Pic.addAll(bg_list);
        new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {
            @Override
            protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                ArrayList<ImageUri> list1 = params[0];
                for (int i = 0; i < list1.size(); i++) {
                    // Only local images with no uploaded name are compressed; network and already
                    // uploaded entries are left for uploadFile to skip.
                    if (!list1.get(i).isFromNet() && (null == list1.get(i).getUriAfter() || list1.get(i)
                            .getUriAfter().equals(""))) {
                        // The image is decoded with the 360 and 640 limits and saved again through
                        // ImgUtil, and the entry's uri then points at the new file.
                        String s = ImgUtil.saveImg(Util.ImageZip.decodeSampledBitmapFromPath(list1.get
                                (i).getUri(), 360, 640), 100);
                        smart1Pic.get(i).setUri(s);
                    }
                }
                return smart1Pic;
            }

            @Override
            protected void onPostExecute(ArrayList<ImageUri> images) {
                // Only the first image is started here; uploadFile moves on through the rest by
                // itself.
                if (null != images && images.size() > 0) {
                    uploadFile(images.get(0));
                }

            }
        }.execute(smart1Pic);

    }

    private int TAKE_PHOTO_WITH_DATA = 11;
    private int SELECT_TAG = 20;//从相册选择的请求码
    private String cameraPath;//相机的路径


    /**
     * Returns null if the folder cannot be created; the camera then gets no output location and
     * cameraPath is cleared, so no earlier photo is uploaded.
     */
    protected Uri getOutputMediaFileUri() {

        // Photos go into a Night folder under the public Pictures directory, named by the pattern
        // IMG_yyyyMMdd_HHmmss.jpg.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_PICTURES), "Night");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                cameraPath = null;
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
                "IMG_" + timeStamp + ".jpg");
        // Kept so that onActivityResult can find the photo, because the camera writes to
        // EXTRA_OUTPUT and not into the result intent.
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);

    }

    public void showListDialog(View view) {
        // Items and listeners are matched by index: take photo, choose from album, cancel.
        final List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View
                .OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            private Uri imageUri;

            @Override
            public void onClick(View v) {
                //调用相机拍照
                Intent openCameraIntent = new Intent(MediaStore
                        .ACTION_IMAGE_CAPTURE);// 创建一个隐式意图
                imageUri = getOutputMediaFileUri();// 创建保存拍照图片的文件，获取文件Uri
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//设置拍照结果输出到该Uri
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);//响应一个带有回传结果的Intent
                // listDialog holds the dialog created at the end of this method, so it is set by
                // the time a row is tapped.
                if (null != listDialog) {
                    listDialog.dismiss();
                }
            }
        });
        //选择三个text的点击事件
        listeners.add(new View.OnClickListener() {
            //相册选择
            @Override
            public void onClick(View v) {
                // The picker result comes back under SELECT_TAG.
                startActivityForResult(new Intent
                        (MyCommunityListsActivity.this, SelectPictureActivity.class).putExtra
                        ("intent_max_num", 1), SELECT_TAG);

                if (null != listDialog) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listDialog) {
                    listDialog.dismiss();
                }
            }
        });
        listDialog = LListAlert.showListDialog(view, this, items, listeners, -1, -2);
    }

    /**
     * @param filePath 需要上传的图片的路径
     */
    void uploadFile(ImageUri filePath) {
        // Uploads run one at a time in order. Each branch adds one name to loadPic, and the next
        // entry is smart1Pic.get(loadPic.size()); for example, with two images loadPic reaches
        // size 1 and smart1Pic.get(1) goes next, and at size 2 the chain stops. An empty uri ends
        // the chain.
        if (!StrUtil.isEmpty(filePath.getUri())) {
            // Network images need no upload; their uri serves as the name.
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                loadPic.add(filePath.getUri());
                if (loadPic.size() < smart1Pic.size()) {
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            } else if (null != filePath.getUriAfter() && !TextUtils.isEmpty(filePath.getUriAfter())) {
                loadPic.add(filePath.getUriAfter());
                if (loadPic.size() < smart1Pic.size()) {
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            } else {
                PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The stored name is the object key without "app/"; for example,
                                // app/x.jpg becomes x.jpg.
                                String img = request.getObjectKey()
                                        .replace("app/", "");
                                // The name is saved on bg_list's first entry, so a later run skips
                                // both compressing and uploading it, and the server is told at
                                // once through requestBgData.
                                ImageUri imageUri = bg_list.get(0);
                                imageUri.setUriAfter(img);
                                loadPic.add(img);
                                requestBgData(img);
                                if (loadPic.size() < smart1Pic.size()) {
                                    uploadFile(smart1Pic.get(loadPic.size()));
                                }
                            }
                        });
                    }

                    @Override
                    public void onUploadProgress(long currentSize, long totalSize) {

                    }

                    // On failure nothing is recorded, so the chain stops and loadPic stays short;
                    // the user is told.
                    @Override
                    public void onFailed() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Util.ToastUtils.showToast(MyCommunityListsActivity.this, "图片上传失败");
                            }
                        });
                    }
                });
            }

        }

    }

    /**
     * Sends the new cover name as dynamicImg; the reply comes back to Success as id 8.
     */
    private void requestBgData(String img) {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("dynamicImg", img);
        okHttpActionHelper.get(8, ParamUtil.communityHeadEdit, map, MyCommunityListsActivity.this);
    }
}
