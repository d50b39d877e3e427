/*
 * Binds one team row in a team switcher. The team image is loaded from the base URL plus its
 * relative path, center-cropped and then rounded. The row also shows the team name and its number
 * as "ID: n". Unlike MaterialGroupViewHolder, the views are looked up in the constructor instead
 * of in field initializers.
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
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.helper.RoundTransform;

public class SwitchTeamViewHolder extends BaseViewHolder<LsPostsTeamMobile> {

    private ImageView teamAvatar;
    private TextView teamName;
    private TextView teamId;

    public SwitchTeamViewHolder(ViewGroup parent) {
        super(parent, R.layout.switch_team_item);
        // 查找item布局内的各个组件
        teamAvatar = $(R.id.iv_team_avatar);
        teamName = $(R.id.tv_team_name);
        teamId = $(R.id.tv_team_id);
    }

    // 设置组件显示数据
    @Override
    public void setData(LsPostsTeamMobile data) {
        super.setData(data);
        Glide.with(getContext())
                .load(getContext().getString(R.string.imgbaseurl)+data.getImgurl())
                .transform(new CenterCrop(getContext()), new RoundTransform(getContext(),10))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(teamAvatar);
        teamName.setText(data.getName());
        // Number 42 is shown as "ID: 42".
        teamId.setText("ID: " + data.getNumber());
    }
}
