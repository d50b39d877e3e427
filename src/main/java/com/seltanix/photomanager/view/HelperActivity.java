package com.seltanix.photomanager.view;

import android.support.v4.content.ContextCompat;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;

/**
 * Help page: a toolbar over a black status bar and the text of how the tools are used.
 */
public class HelperActivity extends CommonheadActivity {

    @Override
    protected void init() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_helper;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.helper_title;
    }
}
