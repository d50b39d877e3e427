/*
 * Holds a single private request-code constant with the value 2 and has no methods.
 */
package com.seltanix.photomanager.utils;

public class PermissionUtils {


    private static final int REQUECT_CODE_SDCARD=2;
}
