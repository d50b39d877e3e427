// Stand-in for LiteCommon's log helper: writes to the Android log.
package com.litesuits.android.log;

public class Log {
    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }
}
