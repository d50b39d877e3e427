/*
 * Presenter for the send-red-packet screen. It only hands the activity to BasePresenter and adds
 * nothing.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.ISendRedPeakAtView;

public class SendRedPeakAtPresenter extends BasePresenter<ISendRedPeakAtView> {

    public SendRedPeakAtPresenter(BaseWeChatActivity context) {
        super(context);
    }
}
