/*
 * Builds a banner image: a new ImageView scaled with CENTER_CROP, whose picture ImageLoadHelper
 * loads from imageUrl.
 */
package com.briverex.net.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.briverex.net.utils.ImageLoadHelper;

/**
 * Makes the views of a banner.
 */
public class ViewFactory {

    public static ImageView getImageView(Context context, String imageUrl) {
        ImageView imageView = new ImageView(context);
        // Cropping fills the view without stretching the picture.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoadHelper.loadPic(context, imageUrl, imageView);
        return imageView;
    }
}
