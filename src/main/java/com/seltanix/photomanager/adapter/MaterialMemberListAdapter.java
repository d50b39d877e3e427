/*
 * Lists Friend items in one of two row styles fixed at construction: isAll true gives
 * MaterialMemberViewHolder rows, false gives MaterialMemberAuditViewHolder rows.
 */
package com.seltanix.photomanager.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.bean.Friend;
import com.seltanix.photomanager.viewHolder.MaterialMemberAuditViewHolder;
import com.seltanix.photomanager.viewHolder.MaterialMemberViewHolder;

public class MaterialMemberListAdapter extends RecyclerArrayAdapter<Friend> {


    boolean isAll;
    public MaterialMemberListAdapter(FragmentActivity activity,boolean isAll) {
        super(activity);
        this.isAll = isAll;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The choice ignores viewType, so one adapter never mixes the two row styles; showing both
        // needs two adapter instances.
        return isAll?new MaterialMemberViewHolder(parent):new MaterialMemberAuditViewHolder(parent);
    }
}
