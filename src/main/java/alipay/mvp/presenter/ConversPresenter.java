/*
 * Empty presenter that binds the conversation screen's model and view types through the base
 * presenter.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.mvp.contract.ConversContrat;

public class ConversPresenter extends BasePresenter<ConversContrat.ConversMoudel ,ConversContrat.ConversView> {
}
