package com.seltanix.photomanager.view;

import android.support.v7.app.AppCompatActivity;

/**
 * The screen a cell of the titled grid opens (with "pid", "orderList" and "type").
 */
public class MainActivity extends AppCompatActivity {
}
