/*
 * Shows a local image file in a list row. The row is half the screen width, and its height keeps
 * the file's aspect ratio. A path with no file behind it leaves the row's image view untouched.
 */
package com.seltanix.photomanager.viewHolder;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.utils.DensityUtil;

import java.io.File;

public class DownloadViewHolder extends BaseViewHolder<String> {

    ImageView img;

    public DownloadViewHolder(ViewGroup parent) {
        super(parent, R.layout.download_item);
        img = $(R.id.iv_img);
    }

    @Override
    public void setData(String data) {
        super.setData(data);
        File file = new File(data);
        if (file.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Decoding only the bounds reads the width and height without allocating pixels, so
            // the row can be sized before Glide loads the full image.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(data, opts);
            int imageHeight = opts.outHeight;
            int imageWidth = opts.outWidth;

            ViewGroup.LayoutParams linearParams = img.getLayoutParams();
            // Multiplying before dividing keeps integer precision. With a screen width of 1080 the
            // row is 540 wide, and a 400x600 image gets 540*600/400 = 810 high.
            linearParams.height = DensityUtil.getWidth()/2 * imageHeight / imageWidth;
            linearParams.width = DensityUtil.getWidth() /2 ;
            img.setLayoutParams(linearParams);
            Glide.with(getContext())
                    .load(data)
                    .crossFade()
                    .into(img);
        }
    }
}
