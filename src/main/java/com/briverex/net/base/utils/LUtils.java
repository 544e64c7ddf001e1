/*
 * Static helpers used across the app's screens. Request maps take the user ID and session token
 * from MyApplication's userInfo. downFile fetches a file with OkHttp on a background thread,
 * writes it to app storage and then, on the main thread, starts the package installer through a
 * FileProvider URI. The rest are stand-alone helpers for connectivity, phone numbers and dialling,
 * relative and formatted times, coloured HTML text, popups and status-bar values.
 */
package com.briverex.net.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.briverex.net.base.MyApplication;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Shared helpers of the app: request maps, network, phone, time and view helpers.
 */
public class LUtils {

    /**
     * @param withLogin true adds the logged-in user's userID and sessionToken
     */
    public static HashMap<String, String> getLoginRequestMap(boolean withLogin) {
        HashMap<String, String> map = new HashMap<>();
        // Without login the map starts empty. With login, userInfo must not be null; the values
        // are turned into text, so a null token is sent as "null".
        if (withLogin) {
            map.put("userID", "" + getMyApplication().userInfo.getUserID());
            map.put("sessionToken", "" + getMyApplication().userInfo.getSessionToken());
        }
        return map;
    }

    public static MyApplication getMyApplication() {
        return MyApplication.getInstance();
    }

    public static boolean isNetworkConnected(Context context) {
        // No active network gives null, which counts as not connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * @return whether tel is a mainland mobile number: 11 digits starting with 1 and 3 to 9
     */
    public static boolean isMobileNO(String tel) {
        // Example: 13912345678 matches, and 12912345678 fails on the second digit. A 12-digit
        // number fails on length, since matches needs the whole text to fit.
        return tel != null && Pattern.matches("1[3-9]\\d{9}", tel);
    }

    public static void callPhone(Context context, String tel) {
        // ACTION_DIAL opens the dialler with the number filled in; it does not place the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /**
     * Downloads the new version at the address "url" and hands it to the system installer.
     */
    public static void downFile(Context context, JSONObject object) {
        downFile(context, object, false);
    }

    public static void downFile(final Context context, JSONObject appVersion, boolean background) {
        String url = appVersion.getString("url");
        // A reply without url does nothing.
        if (url == null)
            return;
        File folder = new File(context.getFilesDir(), "Download");
        folder.mkdirs();
        // The file is named after the last path segment of the URL, e.g. .../app-2.apk is saved as
        // Download/app-2.apk under the app's files folder, replacing an earlier file of that name.
        final File file = new File(folder, Uri.parse(url).getLastPathSegment());
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Replies that are not 2xx are dropped without writing anything.
                if (!response.isSuccessful())
                    return;
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // The whole body is read into memory and written in one call;
                    // try-with-resources closes the stream even on error.
                    out.write(response.body().bytes());
                }
                // onResponse runs on OkHttp's thread, so the installer is started from the main
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent install = new Intent(Intent.ACTION_VIEW);
                        // The authority is the package name plus .fileprovider, which must match a
                        // FileProvider declared by the app that covers the Download folder.
                        install.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                                "application/vnd.android.package-archive");
                        // Read permission lets the installer open the content URI; NEW_TASK is
                        // needed because context may not be an activity.
                        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(install);
                    }
                });
            }
        });
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package cannot be found.
            return 0;
        }
    }

    /**
     * @return how long ago the time was: 刚刚, n分钟前, n小时前, n天前, or the date after 30 days
     */
    public static String timeChangeShort(Long time) {
        // Whole minutes elapsed, rounded down. Example: 150 minutes ago gives 150/60 = 2小时前, and 2
        // days 5 hours gives 3180 minutes, which is 2天前. A time in the future gives a negative
        // count and so 刚刚.
        long minutes = (System.currentTimeMillis() - time) / 60000;
        if (minutes < 1)
            return "刚刚";
        if (minutes < 60)
            return minutes + "分钟前";
        if (minutes < 24 * 60)
            return minutes / 60 + "小时前";
        if (minutes < 30 * 24 * 60)
            return minutes / (24 * 60) + "天前";
        // 30 days or more falls back to the date in yyyy-MM-dd.
        return getTime(time, "yyyy-MM-dd");
    }

    public static String getTime(Long time, String pattern) {
        // Formats with the device's default locale and time zone.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    public static String timeFormat(String pattern, Long time) {
        return getTime(time, pattern);
    }

    /**
     * @return the time written with the pattern, in milliseconds; 0 when it does not parse
     */
    public static long dateFormate(String time, String pattern) {
        try {
            // A parse failure gives 0 instead of an exception.
            return new SimpleDateFormat(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * @return the values as HTML text, value i in colour i
     */
    public static String getHtmlString(ArrayList<String> colors, List<String> values) {
        StringBuilder html = new StringBuilder();
        // colors is matched to values by index, so it needs at least values.size() entries.
        for (int i = 0; i < values.size(); i++)
            html.append("<font color='").append(colors.get(i)).append("'>").append(values.get(i)).append("</font>");
        return html.toString();
    }

    /**
     * A popup showing content, as wide as the screen (or width) and as high as its content (or
     * height), closed by a touch outside.
     */
    public static PopupWindow getPopupWindow(View content, Integer width, Integer height) {
        // The last argument makes the popup focusable, which together with the transparent
        // background and the outside-touch flag lets a touch outside close it.
        PopupWindow popupWindow = new PopupWindow(content,
                width == null ? ViewGroup.LayoutParams.MATCH_PARENT : width,
                height == null ? ViewGroup.LayoutParams.WRAP_CONTENT : height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ColorUtils._00000000));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    public static File getCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * @return whether the status bar can take the screen's colour (immersive)
     */
    public static boolean isCanChenjin() {
        // Window.setStatusBarColor, which BaseAct calls behind this check, exists from API 21
        // (Lollipop).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimension status_bar_height; 0 when the resource is not found.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
