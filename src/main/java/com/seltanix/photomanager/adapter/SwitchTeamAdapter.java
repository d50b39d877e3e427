/*
 * Lists LsPostsTeamMobile items in an easyrecyclerview array adapter, building a
 * SwitchTeamViewHolder for every row regardless of view type.
 */
package com.seltanix.photomanager.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.viewHolder.SwitchTeamViewHolder;

public class SwitchTeamAdapter extends RecyclerArrayAdapter<LsPostsTeamMobile> {

    public SwitchTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwitchTeamViewHolder(parent);
    }
}
