/*
 * Add-friend contract: a view with only the base methods and a model that stores one new friend.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;
import alipay.mvp.moudel.bean.Firend;

/**
 * 描述：加好友契约
 */
public interface AddFirendContrat {
    interface AddFirendView extends BaseContract.IBaseView {

    }

    interface AddFirendMoudel extends BaseContract.IBaseMoudel {
        void saveFirend(Firend firend);
    }
}
