// Bare target of a start-screen entry; a later issue fills this screen.
package weChat.ui.activity;

import android.support.v7.app.AppCompatActivity;

public class WeChatMainActivity extends AppCompatActivity {
}
