/*
 * Presenter for the small-change screen. It only hands the activity to BasePresenter and adds
 * nothing.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.ISmallChangeActivity;

public class SmallChangePresenter extends BasePresenter<ISmallChangeActivity> {

    public SmallChangePresenter(BaseWeChatActivity context) {
        super(context);
    }
}
