package com.briverex.net.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.briverex.net.base.MyApplication;
import com.briverex.net.base.entity.UserInfo;

import org.json.JSONObject;

import java.io.IOException;

/**
 * String, time, picture and login helpers.
 */
public class StrUtil {

    /**
     * Stores the login, so that it is restored at the next start.
     */
    public static void setLogin(UserInfo userInfo) {
        // Kept as the user's JSON under Key_UserInfo, the same key setLogOut removes.
        SettingHelper.setString("Key_UserInfo", userInfo.getJSONStr());
    }

    /**
     * Forgets the stored login and leaves the logged-out user (id -200) in the application.
     */
    public static void setLogOut(Context context) {
        SettingHelper.remove("Key_UserInfo");
        // A fresh UserInfo with id -200 replaces the in-memory user rather than leaving the old
        // one.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserID(-200L);
        MyApplication.getInstance().userInfo = userInfo;
    }

    /**
     * @return the value, or null when the key is absent or null
     */
    public static String optJSONString(JSONObject obj, String key) {
        // optString on a JSON null gives the text "null", so isNull is checked first. A missing
        // key also gives null.
        return obj.isNull(key) ? null : obj.optString(key);
    }

    public static boolean isEmpty(String str) {
        // Whitespace-only text counts as empty, e.g. "  ".
        return str == null || str.trim().length() == 0;
    }

    /**
     * @return the current time in seconds
     */
    public static long getCurrentTime() {
        // Integer division drops the milliseconds: 12999 ms gives 12.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * @return the rotation, in degrees, that the picture's EXIF data asks for
     */
    public static int readPictureDegree(String path) {
        try {
            // Any other orientation tag falls through to 0, including a missing or mirrored one.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            // An unreadable file is treated like an unrotated one and gives 0.
            e.printStackTrace();
        }
        return 0;
    }

    public static Bitmap rotaingImageView(int degree, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths the rotated pixels. Width and height swap for 90 and 270.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
