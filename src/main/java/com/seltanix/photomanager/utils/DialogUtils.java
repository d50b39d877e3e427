/*
 * Shows and hides one app-wide loading dialog. The current instance is kept in a static field, so
 * a later hide call from any screen can dismiss it.
 */
package com.seltanix.photomanager.utils;

import android.content.Context;
import android.text.TextUtils;

import com.seltanix.photomanager.widght.fitsystemwindowlayout.LoadingDialog;

public class DialogUtils {
    private static LoadingDialog instance;

    /**
     * A null or empty message leaves the dialog's existing text in place.
     */
    public static void showLoading(String msg, Context context) {
        instance = LoadingDialog.getInstance(context);
        if (!TextUtils.isEmpty(msg)) {
            instance.setMessage(msg);
        }
        instance.show();
    }

    public static void showLoadingDefult(Context context) {
        instance = LoadingDialog.getInstance(context);
        instance.show();
    }

    /**
     * The context is ignored, so both hide overloads behave the same.
     */
    public static void hideLoading(Context context) {
        // The reference is cleared only when the dialog was showing; a hidden instance stays
        // stored until the next show replaces it.
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
            instance = null;
        }
    }

    public static void hideLoading() {
        if (instance != null && instance.isShowing()) {
            instance.dismiss();
            instance = null;
        }
    }
}
