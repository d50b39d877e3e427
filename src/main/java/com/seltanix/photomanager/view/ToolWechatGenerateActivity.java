/*
 * Adds no behaviour of its own; it only supplies pull_content_layout to BaseActivity as the
 * content view.
 */
package com.seltanix.photomanager.view;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.BaseActivity;

public class ToolWechatGenerateActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pull_content_layout;
    }

}
