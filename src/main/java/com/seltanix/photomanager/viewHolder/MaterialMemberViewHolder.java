/*
 * Binds one member row with the avatar, the name and a level label. The label is chosen only by
 * the row's data position, not by any field of the member. Position 2 shows the founder label in
 * red with the creator marker visible. Every other position shows the ordinary-member label in the
 * font color with the marker hidden.
 */
package com.seltanix.photomanager.viewHolder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.Friend;

import de.hdodenhof.circleimageview.CircleImageView;

public class MaterialMemberViewHolder extends BaseViewHolder<Friend> {

    CircleImageView ivAvatar = $(R.id.iv_avatar);
    TextView create = $(R.id.tv_create);
    TextView name = $(R.id.tv_name);
    TextView level = $(R.id.tv_level);

    public MaterialMemberViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.xm_material_member);
    }

    @Override
    public void setData(Friend friend) {
        super.setData(friend);
        Glide.with(getContext())
                .load(friend.getImgUrl().contains("://")?friend.getImgUrl():MyApplication.context.getString(R.string.imgbaseurl)+friend.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
        // The data position is logged at error level with tag "ssss" on every bind.
        Log.e("ssss",getDataPosition()+"...");
        // Position 2 leads to the founder branch, while positions 0 or 3 lead to the ordinary
        // branch. Both branches set visibility, text and color, so a reused holder never keeps the
        // previous row's label.
        if(getDataPosition() == 2){
            create.setVisibility(View.VISIBLE);
            level.setText("创始人");
            level.setTextColor(Color.RED);
        }else{
            create.setVisibility(View.GONE);
            level.setText("普通会员");
            level.setTextColor(ContextCompat.getColor(getContext(),R.color.font));
        }
        name.setText(friend.getMemberName());
    }
}
