/*
 * Starts the three image sources the screens use: the Matisse gallery picker, a circular UCrop
 * crop and the system camera. The picker and the camera report back to the calling activity's
 * onActivityResult under the request codes in Contants. The crop returns there under UCrop's own
 * request code.
 */
package alipay.helper.utils;

import alipay.helper.contant.Contants;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;

import com.lihsk.hbzs.R;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import weChat.utils.OtherUtils;

/**
 * 描述：图片选择剪裁管理类
 */
public class PictureSelectUtils {

    /**
     * 启动相册选择图片
     */
    public static void startMatisse(Activity activity) {
        // Allows a single JPEG or PNG image, locked to portrait, without selection numbering, with
        // Glide loading the thumbnails.
        Matisse.from(activity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .maxSelectable(1)
                .imageEngine(new GlideEngine())
                .forResult(Contants.ALIPAY_REQUEST_CODE_CHOOSE);
    }

    /**
     * 启动剪切圆形图片
     *
     * @param context   context
     * @param sourceUri uri
     */
    public static void startCropCircle(Activity context, Uri sourceUri) {
        Uri mDestinationUri = OtherUtils.buildUri();
        // The cropped JPEG is written to the Uri from OtherUtils.buildUri; the 1:1 ratio and the
        // circular dim layer give a square image shown through a round mask.
        UCrop uCrop = UCrop.of(sourceUri, mDestinationUri);
        uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat((Bitmap.CompressFormat.JPEG));
        options.setCircleDimmedLayer(true);
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.dracula_primary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.dracula_primary));
        uCrop.withOptions(options);
        uCrop.start(context);
    }
    /**
     * 打开相机
     */
    public static void startCamera(Activity activity) {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture; then nothing
        // starts and the caller gets no result. With no EXTRA_OUTPUT set, the camera result
        // carries only a small thumbnail in its extras.
        if (takePhotoIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(takePhotoIntent, Contants.ALIPAY_REQUEST_CODE_CAMERA);
        }
    }
}
