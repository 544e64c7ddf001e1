/*
 * Holds color ints parsed once, when the class is first loaded, from fixed hex strings, and each
 * field is named after its own hex code. The fields are public and not final, so any reassignment
 * is seen by every later reader.
 */
package com.android.base.lhr.base.utils;

import android.graphics.Color;

public class ColorUtil {
    public static int _e08024 = Color.parseColor("#e08024"); //橙
    public static int _da3924 = Color.parseColor("#da3924"); //红
    public static int _4c4948 = Color.parseColor("#4c4948"); //黑
    public static int _b4b3b2 = Color.parseColor("#b4b3b2"); //灰
    public static int _f95e00 = Color.parseColor("#f95e00"); //橙
    public static int _ffffff = Color.parseColor("#ffffff"); //白
    /**
     * In the eight-digit form alpha comes first, so zero alpha makes this fully transparent.
     */
    public static int _00000000 = Color.parseColor("#00000000"); //无色透明
    public static int _e7e7e7 = Color.parseColor("#e7e7e7");
    public static int _1d9df4 = Color.parseColor("#1d9df4"); //蓝色
    public static int _474848 = Color.parseColor("#474848"); //black
    public static int _9e9e9e = Color.parseColor("#9e9e9e");

}
