package com.seltanix.photomanager.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the tools keep the pictures they save.
 */
public class ImageUtil {
    public static final String SAVE_IMGDIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/photomanager/save/";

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
}
