// Stand-in for LRecyclerView's adapter: wraps the list's adapter behind a refresh header at
// position 0, which spans the whole row of a grid, and before a footer line while the list
// loads more, has no more, or failed to load more.
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.view.LoadingFooter;

import java.util.List;

/**
 * Has no addHeaderView or addFooterView, unlike the library adapter, so only the refresh header
 * and the state footer surround the inner rows.
 */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private final RecyclerView.Adapter inner;
    private OnItemClickListener itemClickListener;
    private LoadingFooter.State footerState = LoadingFooter.State.Normal;
    private View.OnClickListener footerClick;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_REFRESH_HEADER;
        }
        return position > inner.getItemCount() ? TYPE_FOOTER : inner.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_REFRESH_HEADER) {
            View header = new View(parent.getContext());
            // The refresh header is a blank zero-height view here; the library shows a pull-down
            // header with an arrow and a progress indicator.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(android.view.Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        final RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition() - 1);
                }
            });
        }
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    void setFooter(LoadingFooter.State state, View.OnClickListener listener) {
        footerState = state;
        footerClick = listener;
        notifyDataSetChanged();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER) {
            TextView footer = (TextView) holder.itemView;
            // The footer is a bare TextView with fixed text; the library's LoadingFooter also
            // shows a progress view while loading.
            footer.setText(footerState == LoadingFooter.State.Loading ? "加载中…"
                    : footerState == LoadingFooter.State.TheEnd ? "没有更多了" : "加载失败，点击重试");
            footer.setOnClickListener(footerClick);
        } else if (position > 0) {
            inner.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (footerState == LoadingFooter.State.Normal ? 1 : 2);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) >= TYPE_REFRESH_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
