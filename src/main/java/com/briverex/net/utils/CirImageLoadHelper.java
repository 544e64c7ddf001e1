/*
 * Loads a picture into an ImageView with Glide and rounds its corners by radius and margin, on the
 * corners that cornerType picks.
 */
package com.briverex.net.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Loads pictures with rounded corners.
 */
public class CirImageLoadHelper {

    public static void loadCirPic(Context context, String url, ImageView imageView, int radius, int margin, RoundedCornersTransformation.CornerType cornerType) {
        // Goes through ImageLoadHelper.url, so a bare stored name gets the server address and
        // "app/" put in front of it.
        Glide.with(context).load(ImageLoadHelper.url(context, url))
                .bitmapTransform(new RoundedCornersTransformation(context, radius, margin, cornerType))
                .into(imageView);
    }
}
