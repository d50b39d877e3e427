// Stand-in for LRecyclerView: a RecyclerView whose adapter carries a refresh header and a footer.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class LRecyclerView extends RecyclerView {
    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in's header never pulls down, so there is nothing to switch off. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    /** The stand-in has no load-more footer, so there is nothing to switch off. */
    public void setLoadMoreEnabled(boolean enabled) {
    }
}
