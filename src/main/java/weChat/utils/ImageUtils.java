package weChat.utils;

import android.graphics.Bitmap;

/**
 * Image sizing for the chat's picture bubbles.
 */
public class ImageUtils {

    /** Longest side a picture bubble shows, in pixels. */
    private static final int MAX_SIDE = UIUtils.dip2Px(150);

    /** Scales the bitmap down, keeping its aspect ratio, so its longest side fits a bubble. */
    public static Bitmap compressScale(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
