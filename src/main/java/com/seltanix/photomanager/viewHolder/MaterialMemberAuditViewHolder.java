/*
 * Binds one member row for an audit list, using the same member layout as
 * MaterialMemberViewHolder. It loads the avatar, shows the member name and hides the level label
 * on every bind. The creator marker is looked up but never changed here.
 */
package com.seltanix.photomanager.viewHolder;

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

public class MaterialMemberAuditViewHolder extends BaseViewHolder<Friend> {

    /**
     * These lookups work because the super constructor inflates xm_material_member before field
     * initializers run.
     */
    CircleImageView ivAvatar = $(R.id.iv_avatar);
    TextView create = $(R.id.tv_create);
    TextView name = $(R.id.tv_name);
    TextView level = $(R.id.tv_level);

    public MaterialMemberAuditViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.xm_material_member);
    }

    @Override
    public void setData(Friend friend) {
        super.setData(friend);
        Glide.with(getContext())
                .load(friend.getImgUrl().contains("://")?friend.getImgUrl():MyApplication.context.getString(R.string.imgbaseurl)+friend.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
        name.setText(friend.getMemberName());
        level.setVisibility(View.GONE);
    }
}
