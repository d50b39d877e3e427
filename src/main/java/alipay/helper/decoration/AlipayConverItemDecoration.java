/*
 * Draws a one-pixel separator under every visible RecyclerView row, indented 72 dp from the left
 * edge.
 */
package alipay.helper.decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A thin line under each conversation row, starting past the avatar.
 */
public class AlipayConverItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();

    public AlipayConverItemDecoration() {
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each row gets one extra pixel below it, which is the space onDraw paints into.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Converts 72 dp to pixels: at density 3 the line starts at x = 216.
        int left = (int) (72 * parent.getResources().getDisplayMetrics().density);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), parent.getWidth(), child.getBottom() + 1, paint);
        }
    }
}
