// Stand-in for XhsEmoticonsKeyboard's EmoticonsKeyboardUtils: whether the window is full screen.
package sj.keyboard.utils;

import android.app.Activity;
import android.view.WindowManager;

public class EmoticonsKeyboardUtils {
    public static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
