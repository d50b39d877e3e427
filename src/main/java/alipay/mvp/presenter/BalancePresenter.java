/*
 * Empty presenter that binds the balance screen's model and view types through the base presenter.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.mvp.contract.BalanceContart;

public class BalancePresenter extends BasePresenter<BalanceContart.BalanceMoudel,BalanceContart.BalanceView> {
}
