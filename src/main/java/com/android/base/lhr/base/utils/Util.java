package com.android.base.lhr.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.base.lhr.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small shared helpers: installed-app lookup, decimal rounding, toasts, dp conversion and
 * down-sampled bitmap decoding.
 */
public class Util {

    /**
     * Label of the installed app with this package name, or null when it is not installed.
     */
    public static String getAppInfoByPak(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            // getApplicationLabel returns a CharSequence; the label is turned into plain text.
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The value rounded half-up to the given number of decimals, as plain text ("31.123457").
     */
    public static String keepDouble(double value, int decimals) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 at 2 decimals gives "2.68",
        // not the "2.67" of the exact binary value. toPlainString never uses exponent notation.
        // NaN and infinities throw NumberFormatException.
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Short toasts.
     */
    public static class ToastUtils {
        public static void showToast(Context context, String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        public static void showToast(Context context, int stringRes) {
            Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show();
        }

        public static void netErrToast(Context context) {
            showToast(context, R.string.netError);
        }

        /**
         * The toast from any thread: it is shown on the main one.
         */
        public static void showToastOnMain(final Context context, final String text) {
            // A Handler on the main looper can be created from any thread. The toast is posted, so
            // it shows after the calling code returns.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showToast(context, text);
                }
            });
        }
    }

    /**
     * Density-independent pixels to pixels.
     */
    public static class DimenTrans {
        public static int dip2px(Context context, float dp) {
            // The + 0.5f rounds to the nearest pixel for non-negative dp. For example, 6 dp at
            // density 2.625 is 15.75, which becomes 16.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
    }

    /**
     * Decodes large pictures at a reduced size.
     */
    public static class ImageZip {
        /**
         * Decodes the file with the largest power-of-two sample size that keeps both sides at
         * least reqWidth x reqHeight; null when the file cannot be decoded.
         */
        public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // First pass reads only the size into outWidth and outHeight. No pixels are allocated,
            // so a very large picture costs nothing here.
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            // The sample doubles while the next step still keeps both sides at or above the
            // request. For a 4000x3000 file and a 1000x700 request: sample 2 gives 2000x1500,
            // sample 4 gives 1000x750, sample 8 gives 500 wide (too small). So 4 is used.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
            // Must be cleared before the second pass, or it would again return no bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }
    }
}
