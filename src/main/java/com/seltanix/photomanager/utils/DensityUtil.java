package com.seltanix.photomanager.utils;

import com.seltanix.photomanager.base.MyApplication;

/**
 * Sizes in pixels of the app's display.
 */
public class DensityUtil {

    public static int dip2px(int dp) {
        return (int) (dp * MyApplication.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Screen width in pixels. */
    public static int getWidth() {
        return MyApplication.context.getResources().getDisplayMetrics().widthPixels;
    }
}
