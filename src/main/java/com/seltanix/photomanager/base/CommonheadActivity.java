package com.seltanix.photomanager.base;

/**
 * Template of the tool screens; the same as CommonBaseActivity.
 */
public abstract class CommonheadActivity extends CommonBaseActivity {
}
