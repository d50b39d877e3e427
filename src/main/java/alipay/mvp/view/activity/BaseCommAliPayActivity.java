/*
 * Base for the composer screens. Its fixed layout holds the action bar and a content frame, and
 * initSub fills that frame with the subclass's page before intBar lets the subclass style the bar.
 * onActivityResult routes results by request code: gallery picks go to onMatisseResult, camera
 * thumbnails are saved to the cache and sent to the round crop, and crop output goes to
 * onPictureCropResult. Camera access goes through the PermissionsDispatcher helper class, which
 * calls startCamera once CAMERA and WRITE_EXTERNAL_STORAGE are held and calls the rationale,
 * denied or never-ask handlers otherwise.
 */
package alipay.mvp.view.activity;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;
import alipay.baseMvp.view.BaseActivity;
import alipay.helper.contant.Contants;
import alipay.helper.utils.PictureSelectUtils;
import alipay.widght.AliPayActionBar;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lihsk.hbzs.R;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * A composer screen: the action bar over the page from getSubView(), and the picker, camera and
 * crop results routed to onMatisseResult and onPictureCropResult.
 */
@RuntimePermissions
public abstract class BaseCommAliPayActivity<M extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView,
        P extends BasePresenter<M, V>> extends BaseActivity<M, V, P> {
    /**
     * Null until initSub runs; intBar implementations rely on it being set.
     */
    protected AliPayActionBar alipayActionbar;

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_base;
    }

    @Override
    public void initSub() {
        alipayActionbar = findViewById(R.id.alipay_actionbar);
        // The listener is attached before the page is inflated and before build() applies the
        // defaults. intBar comes last, so a subclass's settings override those defaults.
        alipayActionbar.setOnBarClickListener(this::onBarClick);
        LayoutInflater.from(this).inflate(getSubView(), findViewById(R.id.fl_content), true);
        alipayActionbar.build();
        intBar();
    }

    /**
     * The bar's setters only store values, so an implementation must end with build(), as
     * BalanceActivity does, or nothing changes on screen.
     */
    protected abstract void intBar();

    protected abstract int getSubView();

    /**
     * Taps on the right icon also arrive here, but only iv_back is handled unless a subclass
     * overrides this.
     */
    public void onBarClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each routed branch needs RESULT_OK, so a cancelled pick, photo or crop does nothing. The
        // last test looks only at UCrop.RESULT_ERROR, whatever the request code.
        if (requestCode == Contants.ALIPAY_REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            onMatisseResult(Matisse.obtainResult(data));
        } else if (requestCode == Contants.ALIPAY_REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            Uri photo = saveCameraThumbnail((Bitmap) data.getExtras().get("data"));
            // A null Uri means writing the thumbnail failed and the toast has already been shown,
            // so no crop is started.
            if (photo != null) {
                PictureSelectUtils.startCropCircle(this, photo);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            onPictureCropResult(UCrop.getOutput(data));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtils.showShort("裁剪失败");
        }
    }

    /** The camera returns only a thumbnail; it is kept as a file for the crop screen. */
    private Uri saveCameraThumbnail(Bitmap bitmap) {
        // The millisecond timestamp gives each capture its own file in the app cache, such as
        // camera_<millis>.jpg.
        File file = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the JPEG maximum. The try-with-resources block closes the stream on
            // both the success and the failure path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            ToastUtils.showShort("图片出错");
            return null;
        }
    }

    /** Picked images: the first one goes to the round crop. */
    public void onMatisseResult(List<Uri> selected) {
        // An empty selection starts nothing. When several images are picked, only index 0 is
        // cropped.
        if (!selected.isEmpty()) {
            PictureSelectUtils.startCropCircle(this, selected.get(0));
        }
    }

    /**
     * Empty by default; screens that need the cropped image override it.
     */
    public void onPictureCropResult(Uri resultUri) {
    }

    void requestCamera(int requestCode) {
        // The dispatcher call checks both permissions: it goes straight to startCamera when they
        // are held and requests them otherwise.
        BaseCommAliPayActivityPermissionsDispatcher.startCameraWithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startCamera() {
        PictureSelectUtils.startCamera(this);
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationaleForCamera(final PermissionRequest request) {
        // Agreeing continues with the system permission request; disagreeing cancels it, which in
        // PermissionsDispatcher leads to the denied handler.
        new MaterialDialog.Builder(this)
                .content("需要使用相机的权限")
                .positiveText(R.string.agree)
                .negativeText(R.string.disagree)
                .onPositive((dialog, which) -> request.proceed())
                .onNegative((dialog, which) -> request.cancel())
                .show();
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        ToastUtils.showShort("权限拒绝");
    }

    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showNeverAskForCamera() {
        AskForPermission();
    }

    /** Permissions refused for good can only be given in the app's system settings. */
    protected void AskForPermission() {
        // The positive button opens this app's details page in system settings through a package:
        // URI. The negative button just closes the dialog.
        new MaterialDialog.Builder(this)
                .content("权限已被拒绝，请到设置中打开")
                .positiveText(R.string.setting)
                .negativeText(R.string.disagree)
                .onPositive((dialog, which) -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()))))
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results must be passed on here, or the dispatcher never reaches startCamera or the
        // denied and never-ask handlers.
        BaseCommAliPayActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
