/*
 * Presenter for the discovery tab that only hands the host activity to BasePresenter.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IDiscoveryFgView;

public class DiscoveryFgPresenter extends BasePresenter<IDiscoveryFgView> {
    public DiscoveryFgPresenter(BaseWeChatActivity context) {
        super(context);
    }
}
