/*
 * Creates a post from the typed text and the picked pictures. publish checks the input and the
 * network, then compresses the pictures on a background thread. It then starts uploadNext, which
 * uploads the pictures one at a time through PicUploadUtils. Once every picture has a stored name
 * in loadPic, uploadNext sends the post to communityInsert, and Success sets RESULT_OK and hands
 * the activity to removeAct.
 */
package com.briverex.net.main.wisdom.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.NetWorkBaseAct;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.wisdom.adapter.GridPicAdapter;
import com.briverex.net.main.wisdom.entity.ImageUri;
import com.briverex.net.main.wisdom.entity.ImgUtil;
import com.briverex.net.main.wisdom.interfaces.GridPicInterface;
import com.briverex.net.utils.PicUploadUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发布动态: a text and up to nine pictures picked in SelectPictureActivity; "发布" compresses and
 * uploads the pictures one by one, sends the post and returns RESULT_OK with an Intent.
 */
public class SportCircleCreateActivity extends NetWorkBaseAct implements GridPicInterface {
    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    private static final int SELECT_TAG = 20;
    private EditText etContent;
    private GridPicAdapter picAdapter;
    /**
     * Stored names of the pictures uploaded so far, in grid order; its size is also the index of
     * the next picture to upload.
     */
    private final ArrayList<String> loadPic = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        okHttpActionHelper = MainHttpHelper.getInstance();
        etContent = (EditText) findViewById(R.id.et_content);
        picAdapter = new GridPicAdapter(this, new ArrayList<ImageUri>());
        picAdapter.setPicInterface(this);
        ((GridView) findViewById(R.id.gv_pics)).setAdapter(picAdapter);
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
    }

    @Override
    public void showListDialog(View view) {
        // Asks the picker for only as many pictures as still fit within nine: with 4 already in
        // the grid, it may return up to 5.
        startActivityForResult(new Intent(this, SelectPictureActivity.class).putExtra("intent_max_num", 9 - picAdapter.getDa().size()), SELECT_TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a different request code adds nothing.
        if (requestCode == SELECT_TAG && resultCode == RESULT_OK && data != null) {
            for (String path : data.getStringArrayListExtra("intent_selected_picture"))
                picAdapter.addDa(new ImageUri(path, null));
        }
    }

    private void publish() {
        // Publishing is refused only when both the trimmed text and the picture list are empty;
        // text alone or pictures alone is enough.
        if (TextUtils.isEmpty(etContent.getText().toString().trim()) && picAdapter.getDa().isEmpty()) {
            Util.ToastUtils.showToast(this, "请输入内容");
            return;
        }
        if (!LUtils.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
            return;
        }
        // Restarts the count from zero for this attempt, so names from an earlier failed attempt
        // are not sent again.
        loadPic.clear();
        new AsyncTask<ArrayList<ImageUri>, Integer, Void>() {
            @Override
            protected Void doInBackground(ArrayList<ImageUri>... params) {
                // Decodes each picture scaled against 360 by 640 and passes it to ImgUtil.saveImg.
                // What that returns replaces the picture's uri, and that is what uploadNext
                // uploads.
                for (ImageUri imageUri : params[0])
                    imageUri.setUri(ImgUtil.saveImg(Util.ImageZip.decodeSampledBitmapFromPath(imageUri.getUri(), 360, 640), 100));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // Runs on the main thread after every picture has been processed, so uploading
                // starts only then.
                uploadNext();
            }
        }.execute(picAdapter.getDa());
    }

    /**
     * Uploads the first picture not uploaded yet; when all are, sends the post.
     */
    private void uploadNext() {
        // The loop is done when every picture has a name. With no pictures this holds at once, and
        // the post goes out with an empty images value.
        if (loadPic.size() == picAdapter.getDa().size()) {
            HashMap<String, String> map = LUtils.getLoginRequestMap(true);
            map.put("title", etContent.getText().toString().trim());
            // Names are joined by commas in grid order, for example "a_1.jpg,b_2.jpg".
            map.put("images", TextUtils.join(",", loadPic));
            map.put("openStatus", "1");
            okHttpActionHelper.post(1, ParamUtil.communityInsert, map, this);
            return;
        }
        PicUploadUtils.uploadSinglePic("", picAdapter.getDa().get(loadPic.size()).getUri(), new PicUploadUtils.UpLoadListener() {
            @Override
            public void onUploadProgress(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                // The SDK calls back on its own thread. Moving to the main thread keeps loadPic
                // and the next upload on one thread, one after the other.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps the key without "app/", the stored-name form that ImageLoadHelper
                        // turns back into server_url + "app/" + name.
                        loadPic.add(request.getObjectKey().replace("app/", ""));
                        uploadNext();
                    }
                });
            }

            @Override
            public void onFailed() {
                // A failure stops the chain with a toast and the post is not sent. Tapping 发布
                // again starts over from the first picture.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Util.ToastUtils.showToast(SportCircleCreateActivity.this, "图片上传失败");
                    }
                });
            }
        });
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        setResult(RESULT_OK, new Intent());
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_sport_circle_create;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "发布动态", "发布");
    }
}
