/*
 * Main-screen contract whose view and model add nothing to the base contract interfaces.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;

/**
 * 描述：AliPayMain契约
 */
public interface AliPayMainContract {
    interface AliPayMainView extends BaseContract.IBaseView {
    }

    interface AliPayMainMoudel extends BaseContract.IBaseMoudel {
    }
}
