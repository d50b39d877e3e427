/*
 * Empty base model that only marks itself as the contract's model type.
 */
package alipay.baseMvp.moudel;

import alipay.baseMvp.contract.BaseContract;

public class BaseMoudel implements BaseContract.IBaseMoudel{
}
