/*
 * Shows the activity_xieyi page under a toolbar titled by xieyi_help. init installs the toolbar as
 * the action bar and tints the status bar through StatusBarUtils. It then calls initStatus, which
 * makes the status bar translucent on Android 4.4.
 */
package com.seltanix.photomanager.view;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import com.allen.library.SuperTextView;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonheadActivity;
import com.seltanix.photomanager.utils.StatusBarUtils;

public class XieyiActivity extends CommonheadActivity implements SuperTextView.OnSuperTextViewClickListener{
    /**
     * 0 means tint black, -1 means leave the status bar untinted, and any other value is used
     * directly as the tint colour.
     */
    protected int statusBarColor = 0;
    protected View statusBarView = null;

    @Override
    protected void init() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (statusBarColor == 0) {
            statusBarView = StatusBarUtils.compat(this, ContextCompat.getColor(this, R.color.black));
        } else if (statusBarColor != -1) {
            statusBarView = StatusBarUtils.compat(this, statusBarColor);
        }
        initStatus();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.xieyi_help;
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        int id = superTextView.getId();

    }
    protected void initStatus() {
        // The range runs from API 19 inclusive to 21 exclusive, so only KitKat devices get the
        // translucent flag.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT
                && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {//4.4

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

    }
}
