/*
 * Integer ids for the three theme choices: light, doge and kumamon.
 */
package com.seltanix.photomanager.utils.themes;

public class Themes {

    public static final int THEME_LIGHT = 0;
    public static final int THEME_DOGE = 1;
    public static final int THEME_KUMAMON = 2;

}
