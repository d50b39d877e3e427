/*
 * Gates the activity's audio recording on the RECORD_AUDIO and WRITE_EXTERNAL_STORAGE permissions.
 * NeetPermissionWithPermissionCheck runs the activity's NeetPermission at once if both are held,
 * shows a rationale if the system advises one, and otherwise asks the system directly. The
 * activity must pass its permission result to onRequestPermissionsResult, which matches request
 * code 1 and then calls NeetPermission, showNeverAskForRecord or showDeniedForRecord. The
 * rationale receives a PermissionRequest whose proceed and cancel either repeat the request or
 * report denial.
 */
package alipay.mvp.view.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ConversActivityPermissionsDispatcher {
    /**
     * Both permissions are checked and requested together, so holding only one still counts as not
     * granted.
     */
    private static final String[] PERMISSION_NEETPERMISSION = {"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_NEETPERMISSION = 1;

    private ConversActivityPermissionsDispatcher() {
    }

    static void NeetPermissionWithPermissionCheck(ConversActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEETPERMISSION)) {
            target.NeetPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEETPERMISSION)) {
            target.showRationaleForRecord(new ConversActivityNeetPermissionPermissionRequest(target));
        } else {
            // Request code 1 ties the result back to the REQUEST_NEETPERMISSION case below; a
            // different code would be ignored.
            ActivityCompat.requestPermissions(target, PERMISSION_NEETPERMISSION, REQUEST_NEETPERMISSION);
        }
    }

    /**
     * Results with any other request code fall to the default branch and do nothing.
     */
    static void onRequestPermissionsResult(ConversActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEETPERMISSION:
                // verifyPermissions succeeds only if every entry in grantResults is granted; one
                // denial sends control to the denied branches.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.NeetPermission();
                    return;
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEETPERMISSION)) {
                    target.showNeverAskForRecord();
                    return;
                } else {
                    target.showDeniedForRecord();
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Handed to the rationale UI so the user's choice can either resume the request or report a
     * denial later.
     */
    private static final class ConversActivityNeetPermissionPermissionRequest implements PermissionRequest {
        /**
         * A weak reference keeps a pending rationale from holding a finished activity in memory;
         * if the activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<ConversActivity> weakTarget;

        private ConversActivityNeetPermissionPermissionRequest(ConversActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            ConversActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, ConversActivityPermissionsDispatcher.PERMISSION_NEETPERMISSION, REQUEST_NEETPERMISSION);
            }
        }

        @Override
        public void cancel() {
            ConversActivity target = this.weakTarget.get();
            if (target != null) {
                target.showDeniedForRecord();
            }
        }
    }
}
