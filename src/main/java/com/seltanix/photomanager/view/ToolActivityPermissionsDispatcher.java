/*
 * Runs ToolActivity.star() only once both the camera and external-storage write permissions are
 * granted, using the PermissionsDispatcher helpers. starWithPermissionCheck either calls star() at
 * once, hands the activity a request object to show its rationale, or asks the system directly.
 * The activity must pass its permission result to onRequestPermissionsResult, which calls star()
 * or one of the denied handlers.
 */
package com.seltanix.photomanager.view;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ToolActivityPermissionsDispatcher {
    private ToolActivityPermissionsDispatcher() {
    }

    private static final String[] PERMISSION_STAR = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code that links the system callback back to this permission pair; any other code is
     * ignored in onRequestPermissionsResult.
     */
    private static final int REQUEST_STAR = 5;

    static void starWithPermissionCheck(ToolActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STAR)) {
            target.star();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STAR)) {
            target.showRationaleForCamera(new ToolActivityStarPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_STAR, REQUEST_STAR);
        }
    }

    static void onRequestPermissionsResult(ToolActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STAR:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.star();
                } else {
                    // After a denial, if no rationale is offered, the user has chosen not to be
                    // asked again, so the never-ask handler runs instead of the plain denied one.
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

    private static final class ToolActivityStarPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so an open rationale does not keep a destroyed activity alive; proceed and
         * cancel do nothing once the activity is gone.
         */
        private final WeakReference<ToolActivity> weakTarget;

        private ToolActivityStarPermissionRequest(ToolActivity target) {
            this.weakTarget = new WeakReference<ToolActivity>(target);
        }

        @Override
        public void proceed() {
            ToolActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_STAR, REQUEST_STAR);
        }

        @Override
        public void cancel() {
            ToolActivity target = weakTarget.get();
            if (target == null) return;
            target.showDeniedForCamera();
        }
    }
}
