/*
 * Runs startPhoto only once write-storage permission is held, and otherwise requests it under
 * request code 4. The activity passes its permission result to onRequestPermissionsResult, which
 * handles only that code. On a grant it calls startPhoto. On a denial it calls OnNeverAskAgain
 * when no rationale should be shown, and OnPermissionDenied otherwise.
 */
package weChat.ui.activity;

import android.Manifest;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MyInfoWeChatActivityPermissionsDispatcher {
  private static final int REQUEST_STARTPHOTO = 4;

  private static final String[] PERMISSION_STARTPHOTO = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private MyInfoWeChatActivityPermissionsDispatcher() {
  }

  static void startPhotoWithPermissionCheck(@NonNull MyInfoWeChatActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTPHOTO)) {
      target.startPhoto();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STARTPHOTO, REQUEST_STARTPHOTO);
    }
  }

  static void onRequestPermissionsResult(@NonNull MyInfoWeChatActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTPHOTO:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startPhoto();
      } else {
        // After a denial, shouldShowRequestPermissionRationale returning false means the user
        // chose not to be asked again.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTPHOTO)) {
          target.OnNeverAskAgain();
        } else {
          target.OnPermissionDenied();
        }
      }
      break;
    }
  }
}
