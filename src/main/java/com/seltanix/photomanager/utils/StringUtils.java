package com.seltanix.photomanager.utils;

/**
 * Text to number.
 */
public class StringUtils {

    /**
     * The number the text holds, 0 when it holds none.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
