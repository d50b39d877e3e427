/*
 * Lists Gallery items, handing every SearchItemViewHolder the key and context given at
 * construction.
 */
package com.seltanix.photomanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.bean.Gallery;
import com.seltanix.photomanager.viewHolder.SearchItemViewHolder;

public class SearchListAdapter extends RecyclerArrayAdapter<Gallery> {

    Activity activity ;
    String key;
    Context context;
    public SearchListAdapter(Activity activity,String key,Context context) {
        super(activity);
        this.activity = activity;
        this.key = key;
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares the key fixed at construction, so showing results for another key needs
        // a new adapter instance.
        return new SearchItemViewHolder(parent,key,context);
    }


}
