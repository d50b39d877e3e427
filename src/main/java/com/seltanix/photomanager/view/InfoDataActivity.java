package com.seltanix.photomanager.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.interfaces.IInfoDataActivity;
import com.seltanix.photomanager.prestener.InfoDataActivityPrestener;

import permissions.dispatcher.PermissionRequest;

/**
 * The member's profile as the server has it; tapping the picture takes a new one with the camera.
 */
public class InfoDataActivity extends CommonBaseActivity implements IInfoDataActivity {
    private static final int REQUEST_CAMERA = 1;
    private ImageView ivAvatar;
    private TextView tvMobile;
    private TextView tvRank;
    private TextView tvCode;

    @Override
    protected void init() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvMobile = findViewById(R.id.tv_mobile);
        tvRank = findViewById(R.id.tv_rank);
        tvCode = findViewById(R.id.tv_code);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDataActivityPermissionsDispatcher.startCameraWithPermissionCheck(InfoDataActivity.this);
            }
        });
        new InfoDataActivityPrestener(this).requestData();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_info_data;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.tab_info;
    }

    void startCamera() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    void showRationaleForCamera(final PermissionRequest request) {
        new MaterialDialog.Builder(this)
                .content("拍摄头像需要摄像头权限")
                .positiveText("确定")
                .negativeText(R.string.disagree)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.proceed();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        request.cancel();
                    }
                })
                .show();
    }

    void OnNeverAskAgain() {
        MyApplication.toastor.showToast("请在设置中允许使用摄像头");
    }

    void OnPermissionDenied() {
        MyApplication.toastor.showToast("用户权限拒绝");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        InfoDataActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            ivAvatar.setImageBitmap((Bitmap) data.getExtras().get("data"));
        }
    }

    @Override
    public void backDataSuccess(User user) {
        tvMobile.setText("手机号：" + user.getMobile());
        tvRank.setText(user.getRank() == 0 ? "普通会员" : user.getRank() == 3 ? "永久VIP" : "VIP 至 " + user.getEndTime());
        tvCode.setText("邀请码：" + user.getInvitationCode() + "（已邀请" + user.getTimes() + "人）");
    }

    @Override
    public void backHeadSuccess() {
    }

    @Override
    public void backUpdateDataSuccess() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showEmpty() {
    }
}
