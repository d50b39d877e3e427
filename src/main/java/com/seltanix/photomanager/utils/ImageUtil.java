package com.seltanix.photomanager.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import com.seltanix.photomanager.base.AppBus;
import com.seltanix.photomanager.bean.DataChangedEvent;
import com.trycatch.mysnackbar.Prompt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the tools keep the pictures they save, and where a team post's images are prepared for
 * sharing (SHARE_IMGDIR/&lt;index&gt;.jpg).
 */
public class ImageUtil {
    public static final String SAVE_IMGDIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/photomanager/save/";
    public static final String SHARE_IMGDIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/photomanager/share/";

    /**
     * Writes the bitmap as SAVE_IMGDIR/name.jpg; null when it cannot be written.
     */
    public static File saveJpg(Bitmap bitmap, String name) {
        File dir = new File(SAVE_IMGDIR);
        File file = new File(dir, name + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveImage(Context context, Bitmap bitmap, View view, boolean showTip, int index) {
        saveImage(context, bitmap, view, showTip, index, false);
    }

    /**
     * Writes one image of a batch, into SAVE_IMGDIR under a new name or into SHARE_IMGDIR as
     * index.jpg, then posts a DataChangedEvent (call it on the main thread). A failed write is
     * reported on view when showTip is set.
     */
    public static void saveImage(Context context, Bitmap bitmap, View view, boolean showTip, int index, boolean isSave) {
        File dir = new File(isSave ? SAVE_IMGDIR : SHARE_IMGDIR);
        File file = new File(dir, isSave ? System.currentTimeMillis() + "_" + index + ".jpg" : index + ".jpg");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            if (showTip) {
                SnackbarUtil.showPrompt(view, "图片保存失败", Prompt.ERROR);
            }
            return;
        }
        AppBus.getInstance().post(new DataChangedEvent());
    }
}
