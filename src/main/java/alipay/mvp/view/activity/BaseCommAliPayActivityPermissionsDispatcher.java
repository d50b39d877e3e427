/*
 * Gates the activity's startCamera behind the camera and write-storage permissions, following the
 * usual request, rationale and result flow. The activity calls startCameraWithPermissionCheck,
 * which starts the camera right away if both permissions are held. Otherwise it either hands the
 * activity a rationale request object or asks the system directly. The activity must forward
 * onRequestPermissionsResult here, where the shared request code routes the result to startCamera,
 * a never-ask callback or a denied callback.
 */
package alipay.mvp.view.activity;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class BaseCommAliPayActivityPermissionsDispatcher {
  /**
   * Identifies this request when the result comes back; onRequestPermissionsResult ignores any
   * other code.
   */
  private static final int REQUEST_STARTCAMERA = 0;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private BaseCommAliPayActivityPermissionsDispatcher() {
  }

  static <M  extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView, P extends BasePresenter<M, V>> void startCameraWithPermissionCheck(BaseCommAliPayActivity<M, V, P> target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      // In the rationale path the activity explains itself, then calls proceed to ask the system
      // or cancel to report denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.showRationaleForCamera(new BaseCommAliPayActivityStartCameraPermissionRequest<>(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static <M  extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView, P extends BasePresenter<M, V>> void onRequestPermissionsResult(BaseCommAliPayActivity<M, V, P> target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERA:
      // startCamera runs only when verifyPermissions accepts every entry in grantResults.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startCamera();
        } else {
          // After a denial, if the system no longer offers a rationale, the user has blocked
          // further prompts, so the never-ask callback runs instead of the plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.showDeniedForCamera();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class BaseCommAliPayActivityStartCameraPermissionRequest<M extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView, P extends BasePresenter<M, V>> implements PermissionRequest {
    /**
     * Held weakly so a pending rationale request does not keep a finished activity alive. proceed
     * and cancel quietly do nothing once it has been collected.
     */
    private final WeakReference<BaseCommAliPayActivity<M, V, P>> weakTarget;

    private BaseCommAliPayActivityStartCameraPermissionRequest(BaseCommAliPayActivity<M, V, P> target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      BaseCommAliPayActivity<M, V, P> target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      BaseCommAliPayActivity<M, V, P> target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
