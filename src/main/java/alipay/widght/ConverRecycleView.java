/*
 * A RecyclerView that tells an optional listener about each finger-down before normal touch
 * handling runs. It does not consume the event, so the list still scrolls and handles clicks as
 * usual.
 */
package alipay.widght;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The chat's message list; tells its listener when a finger goes down on it.
 */
public class ConverRecycleView extends RecyclerView {
    private onActionDownLisenter lisenter;

    public ConverRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonActionDownLisenter(onActionDownLisenter lisenter) {
        this.lisenter = lisenter;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() equals ACTION_DOWN only for the first finger of a gesture, so the listener
        // fires once per gesture, and only when one is set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && lisenter != null) {
            lisenter.onActionDown();
        }
        // Every event, down or not, still goes to the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    public interface onActionDownLisenter {
        void onActionDown();
    }
}
