// Stand-in for LiteCommon's RandomUtil (com.litesuits.common.utils): random whole numbers in a range.
package com.litesuits.common.utils;

import java.util.Random;

public class RandomUtil {
    private static final Random RANDOM = new Random();

    /** A number from 0 up to, not including, max. */
    public static int getRandom(int max) {
        return RANDOM.nextInt(max);
    }

    /** A number from min up to, not including, max (callers use it as an index too). */
    public static int getRandom(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
