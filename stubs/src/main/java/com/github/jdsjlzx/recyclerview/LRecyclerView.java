// Stand-in for LRecyclerView: a RecyclerView whose adapter carries a refresh header, with a
// refresh call, load-more when its last row comes into view, and a footer line for the
// load-more states.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.LoadingFooter;

public class LRecyclerView extends RecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean noMore;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Adapter adapter = getAdapter();
                if (loadMoreListener != null && loadMoreEnabled && !loading && !noMore && adapter != null
                        && adapter.getItemCount() > 2 && getChildCount() > 0
                        && getChildAdapterPosition(getChildAt(getChildCount() - 1)) >= adapter.getItemCount() - 1) {
                    loading = true;
                    setFooter(LoadingFooter.State.Loading, null);
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    /** The stand-in's header never pulls down, so there is nothing to switch off. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** The stand-in's header has no progress animation or arrow. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    /** Refreshes as a pull on the header would: from the first page, with more to come. */
    public void forceToRefresh() {
        noMore = false;
        loading = true;
        scrollToPosition(0);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    public void refreshComplete(int pageSize) {
        loading = false;
        setFooter(noMore ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal, null);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        setFooter(noMore ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal, null);
    }

    public void setFooter(LoadingFooter.State state, View.OnClickListener listener) {
        loading = state == LoadingFooter.State.Loading;
        if (getAdapter() instanceof LRecyclerViewAdapter) {
            ((LRecyclerViewAdapter) getAdapter()).setFooter(state, listener);
        }
    }
}
