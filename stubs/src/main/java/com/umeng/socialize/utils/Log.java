// Stand-in for Umeng's log helper: writes to the Android log.
package com.umeng.socialize.utils;

public class Log {
    public static void i(String msg) {
        android.util.Log.i("umeng", msg);
    }
}
