/*
 * Activity base that turns raw activity results from the Matisse picker and the UCrop cropper into
 * a single callback carrying the picked URIs and the cropped URI. Subclasses override the
 * three-argument onActivityResult instead of the Intent-based one. A crop error shows a toast and
 * reaches the callback with nothing set.
 */
package weChat.ui.base;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

public abstract class BaseMyWechatActivity extends CommonBaseActivity {

    /**
     * Request code that subclasses must use when launching Matisse; the fragment base also matches
     * results against it.
     */
    public static final int REQUEST_CODE_CHOOSE = 2;
    List<Uri> mSelected;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = null;
        mSelected = null;
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Only this result's pick is passed on: a cancelled pick, a crop or an error result
            // passes null.
            mSelected = Matisse.obtainResult(data);
            Log.e("Matisse", "mSelected: " + mSelected);
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            uri = UCrop.getOutput(data);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            MyApplication.toastor.showToast("剪裁出错");
        }
        onActivityResult(requestCode, mSelected, uri);
    }

    /**
     * Hook called after every result; mSelected, uri or both may be null, so the request code
     * tells which value to read.
     */
    public void onActivityResult(int requestCode, List<Uri> mSelected, Uri uri) {
    }
}
