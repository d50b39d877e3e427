/*
 * Runs MainIndexActivity.star only once both CAMERA and WRITE_EXTERNAL_STORAGE are granted, asking
 * otherwise under request code 3 with no rationale step. The activity forwards its results to
 * onRequestPermissionsResult, which retries star or reports the denial.
 */
package com.seltanix.photomanager.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainIndexActivityPermissionsDispatcher {
  private static final String[] PERMISSION_STAR = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STAR = 3;

  private MainIndexActivityPermissionsDispatcher() {
  }

  static void starWithPermissionCheck(MainIndexActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STAR)) {
      target.star();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STAR, REQUEST_STAR);
    }
  }

  static void onRequestPermissionsResult(MainIndexActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STAR:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.star();
        } else {
          // Refusing either permission lands here; a false rationale flag then means
          // never-ask-again was chosen.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STAR)) {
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
}
