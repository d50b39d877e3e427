// Stand-in for Walle's channel reader. This build writes no channel into the APK, so there is none
// to read.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
