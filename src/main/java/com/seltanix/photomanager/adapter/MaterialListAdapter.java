/*
 * Shows TeamPasterMobile items in rows built by MaterialItemViewHolder and passes each row's more,
 * forward and save taps up to one outside listener. Each holder reports to this adapter, which
 * forwards the tap with the same position, so a screen registers its listener once here instead of
 * on every row.
 */
package com.seltanix.photomanager.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.seltanix.photomanager.bean.TeamPasterMobile;
import com.seltanix.photomanager.viewHolder.MaterialItemViewHolder;

public class MaterialListAdapter extends RecyclerArrayAdapter<TeamPasterMobile> implements MaterialItemViewHolder.OnlistMoreClickListener {

    /**
     * Outer listener; it may stay null, in which case row taps are dropped.
     */
    OnlistMoreClickListener onlistMoreClickListener;
    Activity activity;
    public MaterialListAdapter(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        MaterialItemViewHolder materialItemViewHolder = new MaterialItemViewHolder(parent);
        // Every new holder reports to this adapter rather than to the outer listener, so swapping
        // the outer listener later also takes effect for rows already built.
        materialItemViewHolder.setOnlistMoreClickListener(this);
        return materialItemViewHolder;
    }

    public interface OnlistMoreClickListener {
        //查看更多按钮监听事件
        void listMoreClick(int currentPosition);

        //转发按钮监听事件
        void listForward(int currentPosition);

        //保存按钮监听事件
        void listSave(int currentPosition);
    }

    @Override
    public void listMoreClick(int currentPosition) {
        if (onlistMoreClickListener != null)
            onlistMoreClickListener.listMoreClick(currentPosition);
    }

    @Override
    public void listForward(int currentPosition) {
        if (onlistMoreClickListener != null)
            onlistMoreClickListener.listForward(currentPosition);
    }

    @Override
    public void listSave(int currentPosition) {
        if (onlistMoreClickListener != null)
            onlistMoreClickListener.listSave(currentPosition);
    }


    /**
     * Can be called at any time, including with null to stop forwarding.
     */
    public void setOnlistMoreClickListener(OnlistMoreClickListener onlistMoreClickListener) {
        this.onlistMoreClickListener = onlistMoreClickListener;
    }
}
