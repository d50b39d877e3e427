/*
 * Base for the activity themes; by default it returns the light no-action-bar style.
 */
package com.seltanix.photomanager.utils.themes;

import com.seltanix.photomanager.R;

public abstract class BaseTheme {

    public int getActivityTheme() {
        return R.style.Theme_Life_Light_NoActionBar;
    }

}
