/*
 * Gives the praise tab a placeholder fragment: init is empty and initView, getMoudel and
 * getPresenter all return null, so it provides no layout, model or presenter of its own.
 */
package alipay.mvp.view.fragment;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;
import alipay.baseMvp.view.BaseFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class AliPayPraiseFragment extends BaseFragment{

    @Override
    protected void init() {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected BaseContract.IBaseMoudel getMoudel() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
