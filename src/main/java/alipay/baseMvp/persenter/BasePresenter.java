/*
 * Holds the model strongly and the view through a weak reference, between attatchWindow and
 * detachWindow. Both getters throw NullPointerException when nothing is held.
 */
package alipay.baseMvp.persenter;

import alipay.baseMvp.contract.BaseContract;

import java.lang.ref.WeakReference;

public class BasePresenter<M extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView>
        implements BaseContract.IBasePrestnter<M, V> {
    M moudel = null;
    /**
     * Weak, so a view the system discards can still be collected while this presenter outlives it;
     * getView then throws instead of returning null.
     */
    WeakReference<V> viewlWeak = null;

    /**
     * 绑定Moudel和View
     *
     * @param mInstance moudel
     * @param vInstnce  vIew
     */
    public void attatchWindow(M mInstance, V vInstnce) {
        moudel = mInstance;
        viewlWeak = new WeakReference<V>(vInstnce);
    }

    /**
     * 解除绑定
     */
    public void detachWindow() {
        if (viewlWeak != null) {
            // Clearing before dropping the field means any other holder of this same reference
            // object also sees null.
            viewlWeak.clear();
        }
        moudel = null;
        viewlWeak = null;
    }

    @Override
    public M getMoudel() {
        if (moudel == null) {
            throw new NullPointerException("MoudelWeak被回收了");
        }
        return moudel;
    }

    @Override
    public V getView() {
        if (viewlWeak.get() == null) {
            throw new NullPointerException("ViewWeak被回收了");
        }
        return viewlWeak.get();
    }
}
