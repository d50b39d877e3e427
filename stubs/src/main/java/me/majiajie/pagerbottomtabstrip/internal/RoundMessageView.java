// Stand-in for PagerBottomTabStrip's RoundMessageView: a red round badge with a count, or a dot.
package me.majiajie.pagerbottomtabstrip.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class RoundMessageView extends TextView {
    private int messageNumber;
    private boolean hasMessage;

    public RoundMessageView(Context context) {
        this(context, null);
    }

    public RoundMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.RED);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * getResources().getDisplayMetrics().density));
        setMinHeight(getMinWidth());
        show();
    }

    /** A count above zero shows it (99+ beyond 99); zero falls back to the dot, if any. */
    public void setMessageNumber(int number) {
        messageNumber = number;
        show();
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
        show();
    }

    private void show() {
        setText(messageNumber > 99 ? "99+" : messageNumber > 0 ? String.valueOf(messageNumber) : "");
        getBackground().setAlpha(messageNumber > 0 || hasMessage ? 255 : 0);
    }
}
