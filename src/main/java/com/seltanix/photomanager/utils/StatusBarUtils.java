package com.seltanix.photomanager.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar colouring.
 */
public class StatusBarUtils {

    /** Gives the status bar the colour; returns the view that draws the bar. */
    public static View compat(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
        return activity.getWindow().getDecorView().findViewById(android.R.id.statusBarBackground);
    }
}
