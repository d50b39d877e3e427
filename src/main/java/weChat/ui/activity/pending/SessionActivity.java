// Bare target of a chat row until the chat screen compiles; delete this file when weChat/ui/activity/SessionActivity.java leaves the pom's excludes.
package weChat.ui.activity;

import android.support.v7.app.AppCompatActivity;

public class SessionActivity extends AppCompatActivity {
}
