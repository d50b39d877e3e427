/*
 * Theme variant whose activity style is the Kumamon no-action-bar style resource.
 */
package com.seltanix.photomanager.utils.themes;

import com.seltanix.photomanager.R;

public class ThemeKumamon extends BaseTheme {

    @Override
    public int getActivityTheme() {
        return R.style.Theme_Life_Kumamon_NoActionBar;
    }

}
