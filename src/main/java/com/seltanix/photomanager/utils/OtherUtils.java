/*
 * Two small checks: whether text matches the platform's web URL pattern, and whether one package
 * is installed.
 */
package com.seltanix.photomanager.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Patterns;

public class OtherUtils {

    public static boolean isUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * Whether the WeChat app is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is the only path to false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
