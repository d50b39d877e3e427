// Bare target of a start-screen entry; a later issue fills this screen.
package alipay.mvp.view.activity;

import android.support.v7.app.AppCompatActivity;

public class AliPayMainActivity extends AppCompatActivity {
}
