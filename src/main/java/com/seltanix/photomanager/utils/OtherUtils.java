package com.seltanix.photomanager.utils;

import android.util.Patterns;

public class OtherUtils {

    public static boolean isUrl(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }
}
