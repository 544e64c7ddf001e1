package com.briverex.net.utils;

import android.net.Uri;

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
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.UUID;

/**
 * Uploads pictures to the object store (Aliyun OSS) at the server address (string resource
 * server_url), under the key "app/" + folder + a new name, so a picture is served at
 * server_url + key; the app keeps and shows the key without "app/". The callbacks come on the
 * SDK's threads.
 */
public class PicUploadUtils {
    public static final String BUCKET = "pictures";
    /**
     * One client for the process, built on the first upload.
     */
    private static OSS oss;

    public interface UpLoadListener {
        void onUploadProgress(long currentSize, long totalSize);

        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailed();
    }

    /**
     * Synchronized so two first uploads at once do not build two clients.
     */
    private static synchronized OSS getOss() {
        if (oss == null) {
            LApplication app = LApplication.getInstance();
            Uri server = Uri.parse(app.getString(R.string.server_url));
            // The client puts an object at <endpoint>/<key> only for an endpoint named by host
            // name (for an IP address it writes "//<key>"), so an IP is turned into its name.
            String host;
            try {
                // A reverse lookup. getHostName returns the address text when no name is found.
                host = InetAddress.getByName(server.getHost()).getHostName();
            } catch (UnknownHostException e) {
                host = server.getHost();
            }
            // server_url needs an explicit port: getPort() is -1 without one, which would give
            // ":-1".
            oss = new OSSClient(app, server.getScheme() + "://" + host + ":" + server.getPort(), new OSSPlainTextAKSKCredentialProvider("app", "app"));
        }
        return oss;
    }

    public static void uploadSinglePic(String folder, String localPath, final UpLoadListener listener) {
        // The 32 hex digits of a random UUID keep keys apart when file names repeat. Folder "" and
        // "/x/img.jpg" give "app/" + 32 hex + "_img.jpg".
        String key = "app/" + folder + UUID.randomUUID().toString().replace("-", "") + "_" + new File(localPath).getName();
        PutObjectRequest put = new PutObjectRequest(BUCKET, key, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress also arrives on SDK threads.
                listener.onUploadProgress(currentSize, totalSize);
            }
        });
        // Returns at once; the result comes to the listener later.
        getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                listener.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The listener gets no cause; both exceptions are dropped.
                listener.onFailed();
            }
        });
    }
}
