/*
 * A row holder for search results that inflates search_list_item.
 */
package com.seltanix.photomanager.viewHolder;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.bean.Gallery;

/**
 * A row of the search results, with the searched key.
 */
public class SearchItemViewHolder extends BaseViewHolder<Gallery> {
    String key;
    Context context;

    /**
     * The key and the context are stored as given, with no null check.
     */
    public SearchItemViewHolder(ViewGroup parent, String key, Context context) {
        super(parent, R.layout.search_list_item);
        this.key = key;
        this.context = context;
    }
}
