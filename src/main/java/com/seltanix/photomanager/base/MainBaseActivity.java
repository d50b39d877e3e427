package com.seltanix.photomanager.base;

/**
 * Template of the main screens; the same as CommonBaseActivity.
 */
public abstract class MainBaseActivity extends CommonBaseActivity {
}
