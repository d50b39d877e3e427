package com.seltanix.photomanager.utils;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.trycatch.mysnackbar.Prompt;

/**
 * A short prompt bar at the bottom of the view's screen; errors on red.
 */
public class SnackbarUtil {

    public static void showPrompt(View view, String text, Prompt prompt) {
        Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        if (prompt == Prompt.ERROR) {
            snackbar.getView().setBackgroundColor(Color.parseColor("#E64340"));
        }
        snackbar.show();
    }
}
