package com.seltanix.photomanager.view;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.MainBaseActivity;
import com.seltanix.photomanager.utils.JudgeUtils;

/**
 * Start screen: the tools tab and the personal tab in one container, switched by the tab row; the
 * third tab opens the fuller tools screen. Camera and storage are asked for once at start.
 */
public class MainIndexActivity extends MainBaseActivity implements View.OnClickListener {
    private ToolFragment toolFragment;
    private InfoFragment infoFragment;
    private TextView tabDeal;
    private TextView tabPoi;
    private TextView tabMore;

    @Override
    protected void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        tabDeal = findViewById(R.id.txt_deal);
        tabPoi = findViewById(R.id.txt_poi);
        tabMore = findViewById(R.id.txt_more);
        tabDeal.setOnClickListener(this);
        tabPoi.setOnClickListener(this);
        tabMore.setOnClickListener(this);
        conClick(R.id.txt_deal);
        MainIndexActivityPermissionsDispatcher.starWithPermissionCheck(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_main_index;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.app_name;
    }

    @Override
    public void onClick(View view) {
        conClick(view.getId());
    }

    /**
     * Tab switch: tools, personal centre (after login; logged out, the tools tab shows while the
     * login screen opens), or the tools screen.
     */
    public void conClick(int id) {
        switch (id) {
            case R.id.txt_deal:
                if (toolFragment == null) {
                    toolFragment = new ToolFragment(getString(R.string.tab_tool));
                }
                showTab(toolFragment, tabDeal);
                break;
            case R.id.txt_poi:
                if (JudgeUtils.isLogin(this)) {
                    if (infoFragment == null) {
                        infoFragment = new InfoFragment(getString(R.string.tab_info));
                    }
                    showTab(infoFragment, tabPoi);
                } else {
                    showTab(toolFragment, tabDeal);
                }
                break;
            case R.id.txt_more:
                readyGo(ToolActivity.class);
                break;
        }
    }

    private void showTab(Fragment fragment, TextView tab) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_content, fragment);
        }
        for (Fragment other : new Fragment[]{toolFragment, infoFragment}) {
            if (other != null && other != fragment && other.isAdded()) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commit();
        tabDeal.setSelected(tab == tabDeal);
        tabPoi.setSelected(tab == tabPoi);
        tabMore.setSelected(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MainIndexActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Both permissions are granted; the tools need nothing more.
     */
    void star() {
    }

    void showDeniedForCamera() {
        Toast.makeText(this, "用户权限拒绝", Toast.LENGTH_SHORT).show();
    }

    /**
     * The system no longer asks, so the user is sent to this app's settings page.
     */
    void showNeverAskForCamera() {
        new MaterialDialog.Builder(this)
                .content("当前应用缺少权限,请前往设置界面开启")
                .positiveText(R.string.setting)
                .negativeText(R.string.disagree)
                .negativeColor(Color.LTGRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
