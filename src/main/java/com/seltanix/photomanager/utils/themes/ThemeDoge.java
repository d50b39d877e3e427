/*
 * Theme variant whose activity style is the Doge no-action-bar style resource.
 */
package com.seltanix.photomanager.utils.themes;

import com.seltanix.photomanager.R;

public class ThemeDoge extends BaseTheme {

    @Override
    public int getActivityTheme() {
        return R.style.Theme_Life_Doge_NoActionBar;
    }

}
