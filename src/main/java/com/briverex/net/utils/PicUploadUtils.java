package com.briverex.net.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.LApplication;
import com.briverex.net.R;

import java.io.File;
import java.util.UUID;

/**
 * Uploads pictures to the object store (Aliyun OSS) at the server address (string resource
 * server_url), bucket BUCKET, under the key "app/" + folder + a new name; the app keeps and shows
 * the key without "app/". The callbacks come on the SDK's threads.
 */
public class PicUploadUtils {
    public static final String BUCKET = "pictures";
    private static OSS oss;

    public interface UpLoadListener {
        void onUploadProgress(long currentSize, long totalSize);

        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailed();
    }

    private static synchronized OSS getOss() {
        if (oss == null) {
            LApplication app = LApplication.getInstance();
            oss = new OSSClient(app, app.getString(R.string.server_url), new OSSPlainTextAKSKCredentialProvider("app", "app"));
        }
        return oss;
    }

    public static void uploadSinglePic(String folder, String localPath, final UpLoadListener listener) {
        String key = "app/" + folder + UUID.randomUUID().toString().replace("-", "") + "_" + new File(localPath).getName();
        PutObjectRequest put = new PutObjectRequest(BUCKET, key, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                listener.onUploadProgress(currentSize, totalSize);
            }
        });
        getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                listener.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                listener.onFailed();
            }
        });
    }
}
