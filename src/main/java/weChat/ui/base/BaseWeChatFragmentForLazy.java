/*
 * Fragment base that reduces picker and cropper results to one callback, the same way the activity
 * base does. A Matisse result with the activity's request code fills the list, a successful UCrop
 * result fills the image URI, and a crop error shows a toast.
 */
package weChat.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.seltanix.photomanager.base.BaseFragment;
import com.seltanix.photomanager.base.MyApplication;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.List;

public abstract class BaseWeChatFragmentForLazy extends BaseFragment {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> mSelected = null;
        Uri imageUri = null;
        if (requestCode == BaseMyWechatActivity.REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            imageUri = UCrop.getOutput(data);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            MyApplication.toastor.showToast("剪裁出错");
        }
        onActivityResult(requestCode, mSelected, imageUri);
    }

    /**
     * Called for every result, including results from neither tool; both arguments are null in
     * that case.
     */
    public void onActivityResult(int requestCode, List<Uri> mSelected, Uri imageUri) {
    }
}
