/*
 * Feeds a list of LsTeamGroup items to an easyrecyclerview array adapter; the base class keeps the
 * items, and every row, whatever its view type, gets a MaterialGroupViewHolder.
 */
package com.seltanix.photomanager.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.bean.LsTeamGroup;
import com.seltanix.photomanager.viewHolder.MaterialGroupViewHolder;

/**
 * 群聊的粘贴列表
 * 圈内分享的
 */

public class MaterialGroupChatAdapter extends RecyclerArrayAdapter<LsTeamGroup> {
    public MaterialGroupChatAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MaterialGroupViewHolder(parent);
    }
}
