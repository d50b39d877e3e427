/*
 * Sends text, a post's media or a bitmap to other apps through the system share chooser, from one
 * shared instance that holds no state. The post and video paths first copy the caption to the
 * clipboard and show a toast. A bitmap first goes into the media store, or into a cache file when
 * the store refuses it. Its URI is then sent with a subject and text.
 */
package com.seltanix.photomanager.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.interfaces.IImageDetailsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Sharing through the system chooser.
 */
public class ShareUtils {
    private static final ShareUtils instance = new ShareUtils();

    public static ShareUtils getInstance() {
        return instance;
    }

    public void shareString(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /**
     * A post's images go to Moments as files, which carry no caption: the text is put on the
     * clipboard to paste, and the caller then prepares the files.
     */
    public void shareImageWithText(Activity activity, String title, String content, String imageUrl, IImageDetailsActivity callback) {
        // Copies first so the text is ready to paste before the caller starts preparing the image
        // files.
        copy(activity, content);
        callback.shareImageWithText();
    }

    public void shareVideo(Activity activity, String videoUrl, String title, String content, String thumbUrl, IImageDetailsActivity callback) {
        copy(activity, content);
        // The video is shared as plain text: the title, a line break, then the URL.
        shareString(activity, title + "\n" + videoUrl);
    }

    public void shareBitmapWithText(Activity activity, Bitmap bitmap, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, store(activity, bitmap));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享"));
    }

    /** The bitmap in the media store, or as a file when the store takes none. */
    private Uri store(Context context, Bitmap bitmap) {
        // insertImage returns the new entry's URI as text, or null when the store takes nothing.
        String stored = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "share", null);
        if (stored != null) {
            return Uri.parse(stored);
        }
        // The timestamp in the name keeps each fallback file new, so an earlier shared file is not
        // overwritten.
        File file = new File(context.getExternalCacheDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // A write failure becomes an unchecked exception, so shareBitmapWithText stops before
            // it opens a chooser with no image.
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file);
    }

    private void copy(Activity activity, String content) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; "content" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("content", content));
        MyApplication.toastor.showToast("文案已复制，分享时粘贴即可");
    }
}
