/*
 * Binds a CollectionTitle to a collection row: its name, its count, a subtitle built from the
 * count, and a cover image. The cover is fetched from the imgbaseurl string resource followed by
 * the item's image path.
 */
package com.seltanix.photomanager.viewHolder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.bean.CollectionTitle;
import com.seltanix.photomanager.helper.RoundTransform;
import com.seltanix.photomanager.utils.DensityUtil;

public class InfoCollectionViewHolder extends BaseViewHolder<CollectionTitle> {
    public TextView name, number, subhead;
    public ImageView img;

    public InfoCollectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.info_collection_item);
        name = $(R.id.tv_name);
        img = $(R.id.iv_img);
        number = $(R.id.tv_number);
        subhead = $(R.id.tv_subhead);
    }

    @Override
    public void setData(CollectionTitle data) {
        super.setData(data);
        name.setText(data.getPreTypeName());
        number.setText(data.getNumber());
        subhead.setText("公开 · " + data.getNumber() + "个内容");
        // Glide decodes the cover as a bitmap, center-crops it, then applies RoundTransform with
        // 10. It loads at a fixed 120x80 dp converted to pixels and caches both the source and the
        // result on disk. The light holder image shows until loading finishes.
        Glide.with(getContext())
                .load(getContext().getString(R.string.imgbaseurl)+data.getImage())
                .asBitmap()
                .transform(new BitmapTransformation[]{new CenterCrop(getContext()), new RoundTransform(getContext(), 10)})
                .override(DensityUtil.dip2px(120), DensityUtil.dip2px(80))
                .placeholder(R.mipmap.bga_pp_ic_holder_light)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
    }
}
