package weChat.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Colour checks for the chat background.
 */
public class ColorUtils {

    /** True when the picture is dark: its average luminance, sampled on a grid, is below half. */
    public static boolean isShen(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int stepX = Math.max(1, w / 20), stepY = Math.max(1, h / 20);
        long sum = 0, count = 0;
        for (int y = 0; y < h; y += stepY) {
            for (int x = 0; x < w; x += stepX) {
                int c = bitmap.getPixel(x, y);
                sum += (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
                count++;
            }
        }
        return count > 0 && sum / count < 128;
    }
}
