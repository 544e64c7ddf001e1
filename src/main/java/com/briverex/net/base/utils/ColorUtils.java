package com.briverex.net.base.utils;

import com.android.base.lhr.base.utils.ColorUtil;

/**
 * The app's name for the shared colours of ColorUtil.
 */
public class ColorUtils extends ColorUtil {
}
