/*
 * Presenter for the contacts tab; it passes the host activity to BasePresenter and adds no logic.
 */
package weChat.ui.presenter;

import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.view.IContactsFgView;

public class ContactsFgPresenter extends BasePresenter<IContactsFgView> {


    public ContactsFgPresenter(BaseWeChatActivity context) {
        super(context);
    }
}
