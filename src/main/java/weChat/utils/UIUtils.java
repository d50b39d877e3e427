package weChat.utils;

import android.content.res.Resources;

/**
 * Sizes for the chat bubbles.
 */
public class UIUtils {
    public static int dip2Px(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
