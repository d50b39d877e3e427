/*
 * Returns the current time as 24-hour hours and minutes, e.g. 14:05 for 2:05 pm.
 */
package alipay.helper.utils;

import java.text.SimpleDateFormat;

public class TimeUtils {
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(com.blankj.utilcode.util.TimeUtils.getNowDate());
    }
}
