/*
 * Binds one team-group row. The group's image is loaded from its relative path prefixed with the
 * configured image base URL, center-cropped and then rounded. The row also shows the group name
 * and its member count in parentheses. The view fields can use $() because Java runs field
 * initializers after the super constructor has inflated switch_team_chat_item.
 */
package com.seltanix.photomanager.viewHolder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.bean.LsTeamGroup;
import com.seltanix.photomanager.helper.RoundTransform;

public class MaterialGroupViewHolder extends BaseViewHolder<LsTeamGroup> {

    private ImageView teamAvatar = $(R.id.iv_team_avatar);
    private TextView teamName = $(R.id.tv_team_name);
    private TextView teamCount = $(R.id.tv_team_count);

    public MaterialGroupViewHolder(ViewGroup parent) {
        super(parent, R.layout.switch_team_chat_item);
    }

    // 设置组件显示数据
    @Override
    public void setData(LsTeamGroup data) {
        super.setData(data);
        // CenterCrop is listed before RoundTransform, so the corners are rounded on the
        // already-cropped image. The path is always prefixed with the base URL, so getImgUrl() is
        // expected to be relative.
        Glide.with(getContext())
                .load(getContext().getString(R.string.imgbaseurl)+data.getImgUrl())
                .transform(new CenterCrop(getContext()), new RoundTransform(getContext(),10))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(teamAvatar);
        teamName.setText(data.getGroupName());
        // A count of 5 is shown as "(5)".
        teamCount.setText("(" + data.getCount() + ")");
    }
}
