/*
 * Application subclass that, when the process starts, stores itself in a static field for global
 * access, turns on debug mode in the HTTP action base, initializes the swipe-back manager, and
 * caches the package's version code, version name, package name and the default display's pixel
 * size. It also keeps a list of activities that callers register with addAct and drop with
 * removeAct. clearAct finishes every listed activity and then kills the app's own process. The
 * version getters return null or 0 until onCreate has run setVersionInfo.
 */
package com.android.base.lhr.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackManager;

import com.android.base.lhr.okhttps.OkHttpActionBase;

import java.util.ArrayList;

public class LApplication extends Application {
    ArrayList<Activity> activities;
    public int widthPX, heightPX;
    private int versionCode;
    private String versionName, pkgName;

    public String getRelease() {
        // Returns the device model string from Build.MODEL.
        return Build.MODEL;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getPkgName() {
        return pkgName;
    }

    public final void setVersionInfo() {
        // If the package lookup fails, the stack trace is printed and all three fields keep their
        // previous values.
        try {
            PackageInfo packageInfo = getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            pkgName = packageInfo.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Assigned in onCreate, so it is null before the framework creates the application.
     */
    static LApplication lApplication;
    public static LApplication getInstance() {
        return lApplication;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        OkHttpActionBase.setDebug(true);
        lApplication = this;
        // The list is created here so that it exists before any activity can call addAct.
        activities = new ArrayList<>();
        BGASwipeBackManager.getInstance().init(this);
        setVersionInfo();
        getScreenWH();
    }

    private void getScreenWH() {//获得屏幕宽高
        DisplayMetrics dm = new android.util.DisplayMetrics();
        WindowManager wm = (WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE);
        // Width and height are read only once at startup, so they do not follow later rotation.
        wm.getDefaultDisplay().getMetrics(dm);
        widthPX = dm.widthPixels;
        heightPX = dm.heightPixels;
    }

    public final void addAct(Activity act) {
        activities.add(act);
    }

    public final void removeAct(Activity act) {
        // Removes the first matching entry and then finishes the activity; a null argument
        // finishes nothing.
        activities.remove(act);
        if (act != null)
            act.finish();
    }

    public final void clearAct() {
        for (Activity act : activities) {
            if (act != null)
                act.finish();
        }
        activities.clear();
        // Once every activity has finished, the process terminates itself, so no code after
        // clearAct runs.
        Process.killProcess(Process.myPid());
    }

}
