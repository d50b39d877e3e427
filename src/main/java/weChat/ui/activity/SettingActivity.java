/*
 * Settings screen whose layout and toolbar title the base activity loads from the two id methods.
 * init registers this activity as the font row's click listener, and a click on that row opens
 * FontActivity.
 */
package weChat.ui.activity;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;

import weChat.ui.base.BaseMyWechatActivity;

/**
 * 设置
 */

public class SettingActivity extends BaseMyWechatActivity implements SuperTextView.OnSuperTextViewClickListener {
    SuperTextView ziti;

    @Override
    protected void init() {
        ziti = findViewById(R.id.stv_ziti);
        ziti.setOnSuperTextViewClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_wechat_setting;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.setting_title;
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // The font row is the only view registered with this listener, so it is the only id
        // handled.
        switch (superTextView.getId()){
            case R.id.stv_ziti:
                readyGo(FontActivity.class);
                break;
        }
    }
}
