/*
 * Sends each request through one OkHttpClient that is created on first use and shared by every
 * instance, then posts the outcome to the main thread. An IOException goes to onActionException, a
 * 2xx code to onActionSuccess with the body text, and any other code to onActionFailed. With debug
 * on, each request line and each response body are logged.
 */
package com.android.base.lhr.okhttps;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs requests on OkHttp's threads and hands each outcome to its listener on the main thread.
 */
public class OkHttpActionBase {
    private static final String TAG = "OkHttpAction";
    private static boolean debug;
    private static OkHttpClient client;

    public static void setDebug(boolean debug) {
        OkHttpActionBase.debug = debug;
    }

    protected void execute(final int actionId, Request request, final OnActionListener listener) {
        if (client == null)
            client = new OkHttpClient();
        // Posting to the main looper lets listeners update views directly.
        final Handler handler = new Handler(Looper.getMainLooper());
        if (debug)
            Log.d(TAG, actionId + " " + request.method() + " " + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onActionException(actionId, e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The whole body is read into a string on OkHttp's thread and the response closed
                // before posting, so the listener never touches the stream.
                final String body = response.body().string();
                response.close();
                if (debug)
                    Log.d(TAG, actionId + " " + code + " " + body);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // For example 204 counts as success with an empty body, while 404 goes to
                        // onActionFailed.
                        if (code >= 200 && code < 300)
                            listener.onActionSuccess(actionId, body);
                        else
                            listener.onActionFailed(actionId, code);
                    }
                });
            }
        });
    }
}
