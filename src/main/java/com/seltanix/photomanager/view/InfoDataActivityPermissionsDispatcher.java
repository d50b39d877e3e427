/*
 * Gates InfoDataActivity.startCamera behind the CAMERA runtime permission.
 * startCameraWithPermissionCheck either starts at once, hands the activity a rationale request, or
 * asks the system. The activity must forward its permission results to onRequestPermissionsResult,
 * which starts the camera or reports the kind of denial.
 */
package com.seltanix.photomanager.view;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class InfoDataActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_STARTCAMERA = 2;

  private InfoDataActivityPermissionsDispatcher() {
  }

  static void startCameraWithPermissionCheck(InfoDataActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        // No request is made yet here; the activity decides by calling proceed() or cancel() on
        // the object it receives.
        target.showRationaleForCamera(new InfoDataActivityStartCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(InfoDataActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startCamera();
        } else {
          // After a refusal, a false rationale flag means the user chose not to be asked again, so
          // the never-ask callback runs instead of the plain denial one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
            target.OnNeverAskAgain();
          } else {
            target.OnPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class InfoDataActivityStartCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale does not keep a finished activity alive; both callbacks
     * then do nothing.
     */
    private final WeakReference<InfoDataActivity> weakTarget;

    private InfoDataActivityStartCameraPermissionRequest(InfoDataActivity target) {
      this.weakTarget = new WeakReference<InfoDataActivity>(target);
    }

    @Override
    public void proceed() {
      InfoDataActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
      InfoDataActivity target = weakTarget.get();
      if (target == null) return;
      target.OnPermissionDenied();
    }
  }
}
