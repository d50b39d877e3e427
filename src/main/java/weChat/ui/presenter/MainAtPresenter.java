/*
 * Presenter for the main screen that passes the host activity to BasePresenter and holds no state
 * of its own.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IMainAtView;

public class MainAtPresenter extends BasePresenter<IMainAtView> {
    public MainAtPresenter(BaseWeChatActivity context) {
        super(context);
    }

    private void connect(String token) {
    }
}
