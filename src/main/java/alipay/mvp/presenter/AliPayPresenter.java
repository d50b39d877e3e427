/*
 * Empty presenter that binds the main screen's model and view types through the base presenter.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.mvp.contract.AliPayMainContract;

public class AliPayPresenter extends BasePresenter<AliPayMainContract.AliPayMainMoudel,AliPayMainContract.AliPayMainView> {
}
