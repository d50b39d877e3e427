// Stand-in for LQREmojiLibrary's MoonUtils: shows a text in a TextView (this build has no emoticon images to put in place of their tags).
package com.lqr.emoji;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class MoonUtils {
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        ((TextView) textView).setText(value);
    }
}
