/*
 * Exposes a chat screen's widgets (list, bottom bar, background image, toolbar text, input box)
 * and the contact id to whoever drives that screen.
 */
package weChat.ui.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.autolayout.AutoLinearLayout;

public interface ISessionAtView {
     //获取recyclerview
     RecyclerView getRecyclerView();

     //底部布局
     AutoLinearLayout getllContent();

     ImageView getWeChatBg();

     TextView getToolTextView();

     //文本输入框
     EditText getETContent();

     //获取联系人id
     Long getId();
}
