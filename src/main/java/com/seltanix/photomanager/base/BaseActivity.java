package com.seltanix.photomanager.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Screen template of the layout-only screens: shows the subclass's layout.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutID());
    }

    protected abstract int getContentViewLayoutID();
}
