// Stand-in for mcxtzhang's SuspensionIndexBar SuspensionDecoration: a letter band above each group of a list, the current group's band held at the top.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/** Adapter position i shows item i of the list it is given. */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> datas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final float textSize;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        this.datas = datas;
        return this;
    }

    /** True where the item at position opens a group. */
    private boolean isGroupHead(int position) {
        if (position < 0 || position >= datas.size() || !datas.get(position).isShowSuspension()) {
            return false;
        }
        String tag = datas.get(position).getSuspensionTag();
        return position == 0 || tag != null && !tag.equals(datas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isGroupHead(parent.getChildAdapterPosition(view))) {
            outRect.set(0, titleHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupHead(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, datas.get(position).getSuspensionTag());
            }
        }
    }

    /**
     * The band is held still at the top in this stub, whereas the library pushes it up as the next
     * group's band reaches it.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (position >= 0 && position < datas.size() && datas.get(position).isShowSuspension()) {
            drawTitle(c, parent, parent.getPaddingTop(), datas.get(position).getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        paint.setColor(Color.rgb(0xED, 0xED, 0xED));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(textSize);
        c.drawText(tag, parent.getPaddingLeft() + titleHeight / 2f, top + titleHeight * 0.7f, paint);
    }
}
