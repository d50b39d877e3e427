// Stand-in for utilcode 1.x's EmptyUtils, which the served utilcode 1.30.7 no longer has; hands on to its ObjectUtils.
package com.blankj.utilcode.util;

public final class EmptyUtils {
    private EmptyUtils() {
    }

    public static boolean isNotEmpty(Object obj) {
        return ObjectUtils.isNotEmpty(obj);
    }
}
