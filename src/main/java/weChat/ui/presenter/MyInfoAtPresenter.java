/*
 * Presenter for the profile screen; it passes the host activity to BasePresenter and adds nothing
 * else.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IMyInfoAtView;

public class MyInfoAtPresenter extends BasePresenter<IMyInfoAtView> {
    public MyInfoAtPresenter(BaseWeChatActivity context) {
        super(context);
    }

}
