// Bare target of a start-screen entry; a later issue fills this screen.
package com.seltanix.photomanager.view;

import android.support.v7.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
