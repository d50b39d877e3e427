/*
 * Presenter for the me tab that only passes the host activity to BasePresenter.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IMeFgView;

public class MeFgPresenter extends BasePresenter<IMeFgView> {
    public MeFgPresenter(BaseWeChatActivity context) {
        super(context);
    }
}
