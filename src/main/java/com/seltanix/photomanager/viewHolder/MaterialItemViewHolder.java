/*
 * Renders one post in a list. Picture posts (type 0) fill a nine-photo grid, and video posts (type
 * 2) set up the video player with a separate thumbnail. Every bind also sets the poster's avatar,
 * name, expandable content, formatted release time and pinned marker. Tapping a grid photo opens
 * PhotoViewerActivity with the full URL list and the tapped index. The more, forward and save
 * buttons report to an optional listener with the adapter position minus one.
 */
package com.seltanix.photomanager.viewHolder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.litesuits.android.log.Log;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.TeamPasterMobile;
import com.seltanix.photomanager.utils.DataUtils;
import com.seltanix.photomanager.view.PhotoViewerActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class MaterialItemViewHolder extends BaseViewHolder<TeamPasterMobile> implements BGANinePhotoLayout.Delegate,View.OnClickListener{

    private BGANinePhotoLayout bgaNinePhotoLayout
            = $(R.id.npl_item_moment_photos);
    private JCVideoPlayerStandard  videoplayer
            = $(R.id.videoplayer);

    private ExpandableTextView content
            = $(R.id.tv_content);
    private TextView name
            = $(R.id.tv_name);
    private ImageView avatar
            = $(R.id.iv_avatar);
    private TextView time
            = $(R.id.tv_time);

    private ImageView more
            = $(R.id.iv_more);
    private ImageView top
            = $(R.id.iv_top);

    private LinearLayout forward
            = $(R.id.ll_forward);
    private LinearLayout save
            = $(R.id.ll_save);

    /**
     * Full image URLs of the last picture post bound to this holder. It is rebuilt only in the
     * type 0 branch of setData and read by the photo click handler.
     */
    private ArrayList<String> imgs;
    public MaterialItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.material_list_item);
        // Listeners are attached once because the holder is reused across rows. onClick reads the
        // position at click time, not at bind time.
        more.setOnClickListener(this);
        forward.setOnClickListener(this);
        save.setOnClickListener(this);
    }

    @Override
    public void setData(TeamPasterMobile data) {
        super.setData(data);
        // Types other than 0 and 2 change neither the grid nor the player.
        if (data.getPostType() == 0){//图片
            bgaNinePhotoLayout.setVisibility(View.VISIBLE);
            videoplayer.setVisibility(View.GONE);
            imgs = new ArrayList<>();
            // Only the map values are used, in the map's iteration order. A value "a.jpg" becomes
            // the base URL followed by "a.jpg".
            for (Map.Entry<String, String> entry : data.getPasterImages().entrySet()) {
                imgs.add(getContext().getString(R.string.imgbaseurl)+entry.getValue());
            }
            // The delegate is set before the data so that photo taps reach onClickNinePhotoItem.
            bgaNinePhotoLayout.setDelegate(this);
            // A failure while loading the grid is logged and not rethrown, so binding goes on to
            // set the avatar and text.
            try{
                bgaNinePhotoLayout.setData(imgs);
            }catch (Exception e){
                Log.e("","java.lang.IllegalArgumentException: You cannot start a load for a destroyed" +
                        "\n又是这货报错,我加了this");
            }
        }else if (data.getPostType() == 2){//视频
            bgaNinePhotoLayout.setVisibility(View.GONE);
            videoplayer.setVisibility(View.VISIBLE);
            // Both the video and its thumbnail URL are prefixed with the base URL. The thumbnail
            // comes from getUrl() and goes into the player's own thumbImageView.
            videoplayer.setUp(getContext().getString(R.string.imgbaseurl)+data.getVideo(), 0, "");
            Glide.with(getContext())
                    .load(getContext().getString(R.string.imgbaseurl)+data.getUrl())
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(videoplayer.thumbImageView);

        }
        // A path containing "://" is used as an absolute URL. Any other path gets the base URL,
        // which is read through the application context.
        Glide.with(getContext())
                .load(data.getMemberImgUrl().contains("://")?data.getMemberImgUrl():MyApplication.context.getString(R.string.imgbaseurl)+data.getMemberImgUrl())
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatar);
        // A null or empty name leaves whatever text the view already holds.
        if(!TextUtils.isEmpty(data.getMemberName()))
            name.setText(data.getMemberName());
        // The same position offset as the click callbacks is passed along with the text.
        content.setText(data.getContent(), getAdapterPosition() - 1);
        // The release timestamp is turned into a string and formatted by DataUtils.stampToDate.
        time.setText(DataUtils.stampToDate(data.getReleaseTime()+""));
        if(data.getIsTop() == 1)
            top.setVisibility(View.VISIBLE);
        else
            top.setVisibility(View.GONE);
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int position, String model, List<String> models) {
        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
        // The viewer gets the whole list under "imgs" and the tapped index under "position", for
        // example index 4 of a 9-photo post.
        intent.putStringArrayListExtra("imgs", imgs);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }
    OnlistMoreClickListener onlistMoreClickListener;
    public void setOnlistMoreClickListener(OnlistMoreClickListener onlistMoreClickListener){
        this.onlistMoreClickListener = onlistMoreClickListener;
    }
    /**
     * Each button maps to one listener method, and a click with no listener set is ignored. The
     * reported position is getAdapterPosition() - 1, so adapter position 3 is reported as 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_more:
                if(onlistMoreClickListener != null)
                    onlistMoreClickListener.listMoreClick(getAdapterPosition()-1);
                break;
            case R.id.ll_forward:
                if(onlistMoreClickListener != null)
                    onlistMoreClickListener.listForward(getAdapterPosition()-1);
                break;
            case R.id.ll_save:
                if(onlistMoreClickListener != null)
                    onlistMoreClickListener.listSave(getAdapterPosition()-1);
                break;
        }
    }

    /**
     * 操作接口
     */
    public interface OnlistMoreClickListener{
        public void listMoreClick(int position);
        public void listForward(int position);
        public void listSave(int position);
    }


}
