/*
 * Balance-screen contract; its view and model add no methods to the base interfaces.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;

/**
 * 描述：余额页面契约类
 */
public interface BalanceContart {
    interface BalanceView extends BaseContract.IBaseView {
    }

    interface BalanceMoudel extends BaseContract.IBaseMoudel {
    }
}
