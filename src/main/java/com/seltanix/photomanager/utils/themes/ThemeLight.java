/*
 * Light variant, returning the same style id as the BaseTheme default.
 */
package com.seltanix.photomanager.utils.themes;

import com.seltanix.photomanager.R;

public class ThemeLight extends BaseTheme {

    @Override
    public int getActivityTheme() {
        return R.style.Theme_Life_Light_NoActionBar;
    }

}
