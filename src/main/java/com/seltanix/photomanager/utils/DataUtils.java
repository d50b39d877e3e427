package com.seltanix.photomanager.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DataUtils {
    /**
     * Milliseconds since the epoch, as text, to "yyyy-MM-dd HH:mm".
     */
    public static String stampToDate(String millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(millis)));
    }
}
