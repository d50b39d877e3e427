/*
 * Binds TeamPasterMobile items to rows inflated from material_list_item through the project's
 * BaseListAdapter, keeping each row's ExpandableTextView in a private holder. The bound text does
 * not come from the item at that position; each bind sets the same fixed text together with the
 * position and logs the position.
 */
package com.seltanix.photomanager.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.BaseListAdapter;
import com.seltanix.photomanager.bean.TeamPasterMobile;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MaterialRecycleListAdapter extends BaseListAdapter<TeamPasterMobile> {

    public MaterialRecycleListAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself; mInflater
        // comes from BaseListAdapter.
        return new MaterialRecycleViewHolder(mInflater.inflate(R.layout.material_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MaterialRecycleViewHolder.
        MaterialRecycleViewHolder mHolder = (MaterialRecycleViewHolder)holder;
        mHolder.expandableTextView.setText("icon_green_aricon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_downicon_green_arrow_down",position);
        Log.e("s",position+"<");
    }

    private class MaterialRecycleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so rebinding a recycled row skips the view search.
         */
        ExpandableTextView expandableTextView;
        public MaterialRecycleViewHolder(View itemView) {
            super(itemView);
            expandableTextView = itemView.findViewById(R.id.tv_content);
        }
    }

}
