/*
 * Shows a list of image addresses from the imgs extra in a ViewPager, with a text that tracks the
 * current page. Each page is a fresh ImageView that Glide fills and that closes the activity on a
 * tap. The pager opens at the position extra, and every page change rewrites the indicator.
 */
package com.seltanix.photomanager.view;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltanix.photomanager.R;

import java.util.ArrayList;

/**
 * A post's photos, full screen, one a page, opened at the tapped one; a tap closes it.
 */
public class PhotoViewerActivity extends AppCompatActivity {
    private ArrayList<String> imgs;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        imgs = getIntent().getStringArrayListExtra("imgs");
        indicator = findViewById(R.id.tv_indicator);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so the key and the
                // view are the same object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(PhotoViewerActivity.this).load(imgs.get(position)).into(image);
                // The view must be added to the container here, and destroyItem takes it out
                // again, because ViewPager does neither itself.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages count from 0 but the text counts from 1, so page 2 of 5 shows 3/5.
                indicator.setText((position + 1) + "/" + imgs.size());
            }
        });
        // A missing position extra defaults to 0, the first page.
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        // Asking for the page already shown, as 0 is at the start, fires no page-selected event,
        // so the first text is set here directly.
        indicator.setText((position + 1) + "/" + imgs.size());
    }
}
