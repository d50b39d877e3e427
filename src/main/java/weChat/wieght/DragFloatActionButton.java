/*
 * Moves the view with the finger while keeping it inside its parent, and uses the system touch
 * slop to tell a drag from a tap. ACTION_DOWN records where the finger and the view started.
 * ACTION_MOVE offsets the view by the finger's total travel from that start. ACTION_UP clicks only
 * if no drag began.
 */
package weChat.wieght;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A floating badge that can be dragged within its parent; a touch that does not move is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    private float downX, downY, startX, startY;
    private boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = getX();
                startY = getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                // Once the distance passes the slop, dragging stays true for the rest of the
                // gesture, even if the finger comes back.
                if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                if (dragging) {
                    View parent = (View) getParent();
                    // The x position is clamped to 0 through parent width minus own width. For
                    // example, with a parent 1080 wide and a view 120 wide, a target x of 1000
                    // becomes 960.
                    setX(Math.max(0, Math.min(parent.getWidth() - getWidth(), startX + dx)));
                    setY(Math.max(0, Math.min(parent.getHeight() - getHeight(), startY + dy)));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }
}
