/*
 * Shows the logged-in user's nickname, name, address, gender and avatar, lets each be edited, and
 * saves all edits in one request from the toolbar's right button. initData copies the
 * application's user into two UserInfo objects: oriUserInfo keeps the loaded values, and
 * changedUserInfo collects edits from the edit screens, the gender popup and the avatar upload.
 * doSave compares the two through judge and either just closes the screen or posts the changed
 * fields, after which Success replaces the application's user. An avatar goes from the camera or
 * picture picker through onActivityResult to doImag, which compresses it in the background, and
 * then to uploadFile, which uploads it and records the returned key as the new head image.
 */
package com.briverex.net.main.mime.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LListAlert;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.entity.UserInfo;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.mime.entity.SelInfo;
import com.briverex.net.main.mime.iinterface.IPopupWindow;
import com.briverex.net.main.service.view.DateTimePicker;
import com.briverex.net.main.wisdom.activity.SelectPictureActivity;
import com.briverex.net.main.wisdom.entity.ImageUri;
import com.briverex.net.main.wisdom.entity.ImgUtil;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.ImageLoadHelper;
import com.briverex.net.utils.PicUploadUtils;
import com.briverex.net.utils.StrUtil;
import com.briverex.net.widget.SupportPopupWindow;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 用户信息
 */
public class UserInfoAct extends NetWorkBaseAct implements IPopupWindow {

    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_nick)
    LinearLayout llNick;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_gender)
    LinearLayout llGender;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_gender)
    TextView tvGender;

    /**
     * Both stay null unless initData ran with a logged-in user; judge, doSave and every edit path
     * dereference them, so the screen relies on login.
     */
    UserInfo oriUserInfo, changedUserInfo;

    @Override
    protected void Success(int actionId, JSONObject response) {
        // Action id 1 is the id doSave passes with the update post. The server's "infobean" object
        // becomes a fresh UserInfo that replaces the application's user and the stored login, and
        // the screen is closed.
        if (actionId == 1) {
            JSONObject infobean = response.getJSONObject("infobean");
            UserInfo u = JSONObject.parseObject(infobean.toJSONString(), UserInfo.class);
            MyApplication.getInstance().removeAct(this);
            MyApplication.getInstance().userInfo = u;
            StrUtil.setLogin(u);
        }
    }

    @Override
    protected void Exception(int actionId, String error) {

    }

    @Override
    protected void Failed(int actionId, int statusCode) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public LToolBar setToolBar() {
        // The right-side text becomes the save button; initVeiw attaches doSave to it.
        return new LToolBar(this, R.mipmap.arrow_back, "个人中心", "保存");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which writes into the bound views, and the helper
        // must be set before doSave can post.
        ButterKnife.bind(this);

        okHttpActionHelper = MainHttpHelper.getInstance();
        initData();
        initVeiw();
    }

    private void initVeiw() {
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });
    }

    /**
     * When judge finds no difference the screen closes without a request. Otherwise all five
     * editable fields are sent, each appended to "" so a null field goes out as the string "null"
     * rather than failing.
     */
    private void doSave() {
        if (judge()) {
            MyApplication.getInstance().removeAct(this);
        } else {
            // The map starts from the login request map, so the update carries the same login
            // fields as other requests.
            HashMap<String, String> map = LUtils.getLoginRequestMap(true);
            map.put("userName", changedUserInfo.getUserName() + "");
            map.put("nickName", changedUserInfo.getNickName() + "");
            map.put("gender", changedUserInfo.getGender() + "");
            map.put("address", changedUserInfo.getAddress() + "");
            map.put("headImg", changedUserInfo.getHeadImg() + "");
            okHttpActionHelper.post(1, Constant.userUpdate, map, this);
        }
    }

    /**
     * True only when all five fields match after conversion to strings; the user ID is not
     * compared. Converting with + "" means two null values compare equal: a null address on both
     * sides gives "null".equals("null"), which is true.
     */
    private boolean judge() {
        return ((oriUserInfo.getAddress() + "").equals((changedUserInfo.getAddress() + ""))
                && (oriUserInfo.getGender() + "").equals((changedUserInfo.getGender() + ""))
                && (oriUserInfo.getUserName() + "").equals((changedUserInfo.getUserName() + ""))
                && (oriUserInfo.getNickName() + "").equals((changedUserInfo.getNickName() + ""))
                && (oriUserInfo.getHeadImg() + "").equals((changedUserInfo.getHeadImg() + "")));
    }

    /**
     * Does nothing when not logged in. Gender 1 shows 男 and any other value shows 女. The two
     * UserInfo copies are filled field by field, so later edits to changedUserInfo leave
     * oriUserInfo and the application's user as they were.
     */
    private void initData() {
        if (LUtils.getMyApplication().isLogin()) {
            tvNick.setText(LUtils.getMyApplication().userInfo.getNickName() + "");
            tvName.setText(LUtils.getMyApplication().userInfo.getUserName() + "");
            tvAddress.setText(LUtils.getMyApplication().userInfo.getAddress() + "");
            if (LUtils.getMyApplication().userInfo.getGender() == 1) {
                tvGender.setText("男");
            } else {
                tvGender.setText("女");
            }
            ImageLoadHelper.loadPicWithHead(this,LUtils.getMyApplication().userInfo.getHeadImg(),ivHead);
            oriUserInfo = new UserInfo();
            changedUserInfo = new UserInfo();
            oriUserInfo.setUserID(LUtils.getMyApplication().userInfo.getUserID());
            oriUserInfo.setAddress(LUtils.getMyApplication().userInfo.getAddress());
            oriUserInfo.setGender(LUtils.getMyApplication().userInfo.getGender());
            oriUserInfo.setHeadImg(LUtils.getMyApplication().userInfo.getHeadImg());
            oriUserInfo.setUserName(LUtils.getMyApplication().userInfo.getUserName());
            oriUserInfo.setNickName(LUtils.getMyApplication().userInfo.getNickName());

            changedUserInfo.setUserID(LUtils.getMyApplication().userInfo.getUserID());
            changedUserInfo.setAddress(LUtils.getMyApplication().userInfo.getAddress());
            changedUserInfo.setGender(LUtils.getMyApplication().userInfo.getGender());
            changedUserInfo.setHeadImg(LUtils.getMyApplication().userInfo.getHeadImg());
            changedUserInfo.setUserName(LUtils.getMyApplication().userInfo.getUserName());
            changedUserInfo.setNickName(LUtils.getMyApplication().userInfo.getNickName());
        }
    }

    @OnClick({R.id.ll_address, R.id.ll_head, R.id.ll_gender, R.id.ll_more, R.id.ll_name, R.id.ll_nick, R.id.ll_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_head:
                showListDialog();

                break;
            case R.id.ll_nick:
                // Request codes 1001, 1002 and 1003 must match the cases in onActivityResult,
                // which write the returned value back.
                Intent intent = new Intent(this, EditNickAct.class);
                // The edit screens are seeded from changedUserInfo, so an unsaved earlier edit is
                // what the editor shows.
                intent.putExtra("nick", changedUserInfo.getNickName());
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_name:
                Intent intent2 = new Intent(this, EditNameAct.class);
                intent2.putExtra("name", changedUserInfo.getUserName());
                startActivityForResult(intent2, 1002);
                break;
            case R.id.ll_address:
                Intent intent3 = new Intent(this, EditAddressAct.class);
                intent3.putExtra("address", changedUserInfo.getAddress());
                startActivityForResult(intent3, 1003);
                break;
            case R.id.ll_gender:
                // The popup hands each entry's key to onItemOnclick, which stores it as the
                // gender, so keys must keep initData's rule that 1 shows as 男 and anything else as
                // 女. mPop is kept so onItemOnclick can close the popup.
                List<SelInfo> selInfos = new ArrayList<>();
                selInfos.add(new SelInfo(0, 1, "男"));
                selInfos.add(new SelInfo(0, 0, "女"));
                mPop = showListPop(this, this, toolBar, getLayoutInflater(), 1, selInfos);
                break;
            case R.id.ll_more:
                startActivity(new Intent(this,UserInfoMoreAct.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are applied, so a cancelled edit leaves both the label and
        // changedUserInfo unchanged. Each edit updates the label and changedUserInfo together,
        // which is what lets judge see it at save time.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    tvNick.setText(data.getStringExtra("nick"));
                    changedUserInfo.setNickName(data.getStringExtra("nick"));

                    break;
                case 1002:
                    tvName.setText(data.getStringExtra("name"));
                    changedUserInfo.setUserName(data.getStringExtra("name"));
                    break;
                case 1003:
                    tvAddress.setText(data.getStringExtra("address"));
                    changedUserInfo.setAddress(data.getStringExtra("address"));
                    break;
            }


            // The camera and picker codes are fields rather than constants, so they are checked by
            // these ifs after the switch. cameraPath was set by getOutputMediaFileUri just before
            // the camera started; the photo becomes a one-item list. Without a network it shows a
            // toast and stops, though bg_list has already been replaced.
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {
                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                bg_list = d;
                if (!LUtils.isNetworkConnected(this)) {
                    Util.ToastUtils.netErrToast(this);
                    return;
                }

                doImag();


            }
            // The picker was started with a maximum of one picture and returns its paths under
            // "intent_selected_picture"; each path is wrapped as a local ImageUri.
            if (requestCode == SELECT_TAG && data != null) {
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                bg_list = d;
                if (!LUtils.isNetworkConnected(this)) {
                    Util.ToastUtils.netErrToast(this);
                } else {
                    doImag();
                }
            }
        }
    }

    /**
     * Clears the upload state and copies bg_list's items into smart1Pic. smart1Pic is also the
     * argument to execute, so the background task edits the same list it returns. onPostExecute
     * runs on the UI thread and starts the upload chain from the first image.
     */
    private void doImag() {
        smart1Pic.clear();
        loadPic.clear();
        smart1Pic.addAll(bg_list);


        new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {


            @Override
            protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... arrayLists) {
                ArrayList<ImageUri> list = arrayLists[0];
                for (int i = 0; i < list.size(); i++) {
                    if (!list.get(i).isFromNet()) {

                        // Only local images without an earlier upload key are compressed; for
                        // those the image is decoded downsampled against 360 by 640 bounds, saved
                        // at quality 100, and its uri replaced with the saved file's path.
                        if (list.get(i).getUriAfter() == null || list.get(i).getUriAfter().equals("")) {
                            Bitmap e = Util.ImageZip.decodeSampledBitmapFromPath(list.get(i).getUri(), 360, 640);
                            String s = ImgUtil.saveImg(e, 100);
                            smart1Pic.get(i).setUri(s);
                        }

                    }
                }
                return smart1Pic;
            }

            @Override
            protected void onPostExecute(ArrayList<ImageUri> strings) {
                if (strings != null && strings.size() > 0) {
                    uploadFile(strings.get(0));
                }
            }

        }.execute(smart1Pic);

    }

    /**
     * Handles one image, then moves on to the next. Each branch adds exactly one entry to loadPic
     * before the check, so loadPic.size() is the index of the next image: with one image, loadPic
     * reaches size 1, which is not below 1, and the chain ends. An empty uri adds nothing and ends
     * the chain.
     */
    void uploadFile(ImageUri filePath) {
        if (!StrUtil.isEmpty(filePath.getUri())) {

            if (filePath.isFromNet()) {

                Log.e("TAG", "远程图片：" + filePath.getUri());
                loadPic.add(filePath.getUri());
                if (loadPic.size() < smart1Pic.size()) {
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            } else {


                // An image that already has an upload key from an earlier success reuses it
                // instead of uploading again.
                if (filePath.getUriAfter() != null && !TextUtils.isEmpty(filePath.getUriAfter())) {//上一次成功的
                    loadPic.add(filePath.getUriAfter());
                    if (loadPic.size() < smart1Pic.size()) {
                        uploadFile(smart1Pic.get(loadPic.size()));
                    }
                } else {
                    // The callbacks can arrive off the UI thread, so both results are posted
                    // through runOnUiThread before views or lists are touched.
                    PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                        @Override
                        public void onUploadProgress(final long currentSize, final long totalSize) {

                        }

                        @Override
                        public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The object key without "app/" is what is stored; for example
                                    // "app/a.jpg" becomes "a.jpg".
                                    String img = request.getObjectKey().replace("app/", "");
                                    Log.d("TAGDD", "上传成功" + img);
                                    // bg_list and smart1Pic hold the same ImageUri objects, so
                                    // setting the key here lets a repeated doImag on the same
                                    // selection skip this upload.
                                    ImageUri imageUri = bg_list.get(0);
                                    imageUri.setUriAfter(img);
                                    loadPic.add(img);
                                    //上传相片成功
                                    ImageLoadHelper.loadPicWithHead(UserInfoAct.this,img,ivHead);
                                    // Setting the head image on changedUserInfo makes judge report
                                    // a change, so the next save sends the new avatar.
                                    headImg = img;
                                    changedUserInfo.setHeadImg(headImg);
                                    if (loadPic.size() < smart1Pic.size()) {
                                        uploadFile(smart1Pic.get(loadPic.size()));
                                    }

                                }
                            });


                        }

                        @Override
                        public void onFailed() {
                            // A failure only shows a toast; headImg and changedUserInfo keep their
                            // earlier values and the chain stops.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Util.ToastUtils.showToast(UserInfoAct.this, "图片上传失败");
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    /**
     * Request codes for the camera and the picture picker, matched in onActivityResult.
     */
    private int TAKE_PHOTO_WITH_DATA = 10;
    private Uri imageUri;
    private String cameraPath;
    private int SELECT_TAG = 20;
    String headImg = "";

    /**
     * bg_list holds the latest selection, smart1Pic the working list being uploaded, and loadPic
     * the keys or URLs finished so far, in order.
     */
    private ArrayList<ImageUri> bg_list = new ArrayList<>();
    private ArrayList<String> loadPic = new ArrayList<>();
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();

    PopupWindow mPop;

    /**
     * Builds a full-screen popup with one text row per SelInfo, showing its value. Clicking a row
     * reports that entry's index, key and return value to the listener; tapping the outer
     * container hides the popup. The background drawable together with outside touches lets a
     * touch outside close it, and every dismissal is reported through onPopDismiss.
     */
    public static PopupWindow showListPop(Activity context, final IPopupWindow iPopupWindow, View view, LayoutInflater layoutInflater, int resId, final List<SelInfo> sels) {
        View v = layoutInflater.inflate(R.layout.v_list, null);
        final PopupWindow mPop = new SupportPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout llItem = (LinearLayout) v.findViewById(R.id.llItem);
        LinearLayout llAreas = (LinearLayout) v.findViewById(R.id.llItems);

        for (int i = 0; i < sels.size(); i++) {
            // A final copy of the loop index is needed for the anonymous listener to read the
            // right entry.
            final int index = i;
            View itemsView = layoutInflater.inflate(R.layout.v_list_item, null, false);
            TextView tvName = (TextView) itemsView.findViewById(R.id.tvName);
            tvName.setText(sels.get(i).value);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iPopupWindow.onItemOnclick(sels.get(index).index, sels.get(index).key, sels.get(index).clickRetValue);
                }
            });
            llAreas.addView(itemsView);
        }
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePicker.hidePop(mPop);
            }
        });
        mPop.setTouchable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);

        mPop.showAsDropDown(view, 0, 0);

        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iPopupWindow.onPopDismiss();
            }
        });
        return mPop;
    }

    @Override
    public void onPopDismiss() {

    }

    @Override
    public void onItemOnclick(int index, int id, String value) {
        changedUserInfo.setGender(id);
        tvGender.setText(value);
        mPop.dismiss();
    }

    private android.app.AlertDialog listDialog;

    /**
     * The three labels and the three listeners are matched by position, so they must be added in
     * the same order. Below Android M the camera or picker starts at once; on newer versions a
     * permission is requested with code 102 or 103, and the launch continues in
     * onRequestPermissionsResult.
     */
    public void showListDialog() {
        //将要在列表中显示的item
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        //每个item的单击事件监听器
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Calling this also sets cameraPath, which onActivityResult uses to find the
                    // photo.
                    Uri imageUri = getOutputMediaFileUri();
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }
                } else {
                    ActivityCompat.requestPermissions(
                            UserInfoAct.this,
                            new String[]{Manifest.permission.CAMERA},
                            102

                    );

                }
            }
        });

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    startActivityForResult(new Intent(UserInfoAct.this, SelectPictureActivity.class).
                            putExtra("intent_max_num", 1), SELECT_TAG);
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }
                } else {
                    ActivityCompat.requestPermissions(
                            UserInfoAct.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            103

                    );
                }
            }
        });

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });


        listDialog = LListAlert.showListDialog(view, this, items, listeners, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT);

    }


    /**
     * Puts photos in a "Night" folder under the public Pictures directory, creating it if needed,
     * and returns null when it cannot be created, leaving cameraPath unchanged. The name comes
     * from the current time, so a photo taken at 14:05:09 gets a name ending in _140509.jpg; two
     * photos in the same second share one name.
     */
    protected Uri getOutputMediaFileUri() {

        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Night");
        // Create the storage directory if it does not exist

        if (!mediaStorageDir.exists()) {

            if (!mediaStorageDir.mkdirs()) {

                return null;

            }

        }

        // Create a media file name

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")

                .format(new Date());

        File mediaFile = new File(mediaStorageDir.getPath() + File.separator

                + "IMG_" + timeStamp + ".jpg");
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);

    }

    /**
     * Code 102 continues the camera request and 103 the picker request. A grant starts the same
     * launch as the pre-M path and closes the dialog; a denial closes the dialog and shows a
     * toast.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {//grantResults数组元素个数为0表示操作被取消

        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);

        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                //表示权限被允许,弹窗走起
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
                Log.i("CMCC", "权限被允许");
            } else {
                //表示权限被拒绝

                listDialog.dismiss();


                Util.ToastUtils.showToast(this, "您已禁止调用相机");
                Log.i("CMCC", "权限被拒绝");
            }
        }
        if (requestCode == 103) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //表示权限被允许,弹窗走起
                startActivityForResult(new Intent(UserInfoAct.this, SelectPictureActivity.class).
                        putExtra("intent_max_num", 1), SELECT_TAG);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
                Log.i("CMCC", "权限被允许");
            } else {
                //表示权限被拒绝

                listDialog.dismiss();


                Util.ToastUtils.showToast(this, "您已禁止调用相册");
                Log.i("CMCC", "权限被拒绝");
            }
        }


    }

}
