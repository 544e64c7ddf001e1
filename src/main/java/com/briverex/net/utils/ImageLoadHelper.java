package com.briverex.net.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briverex.net.R;

/**
 * Loads pictures into views with Glide. A bare file name is a picture kept on the server, under
 * "app/" of the server address.
 */
public class ImageLoadHelper {

    static String url(Context context, String url) {
        if (url == null || url.contains("://"))
            return url;
        // server_url must end in "/": "S/" with "a.jpg" gives "S/app/a.jpg".
        return context.getString(R.string.server_url) + "app/" + url;
    }

    public static void loadPic(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url(context, url)).into(imageView);
    }

    public static void loadPicWithHead(Context context, String url, ImageView imageView) {
        // The placeholder and error picture are both header_no.
        Glide.with(context).load(url(context, url)).placeholder(R.mipmap.header_no).error(R.mipmap.header_no).into(imageView);
    }

    public static void loadPicCC(Context context, String url, ImageView imageView, ImageView.ScaleType scaleType) {
        // The scale type is set before the load starts.
        imageView.setScaleType(scaleType);
        loadPic(context, url, imageView);
    }
}
