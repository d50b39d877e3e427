/*
 * Gives callers one TextView, the count badge, through a single getter.
 */
package weChat.ui.view;

import android.widget.TextView;

public interface IMainAtView {
    //获取红点
    TextView getTvMessageCount();
}
