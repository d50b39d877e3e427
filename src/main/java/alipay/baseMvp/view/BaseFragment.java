/*
 * Base fragment of the MVP layer. When the view is created, it attaches the subclass's presenter
 * to its model and to itself. It then inflates the subclass layout, binds ButterKnife fields and
 * calls init. onDestroyView undoes the binding, and onDestroy detaches and drops the presenter.
 */
package alipay.baseMvp.view;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragment twin of BaseActivity: attach the presenter, inflate, bind, then init. A null view
 * (an empty page) is not bound.
 */
public abstract class BaseFragment<M extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView,
        P extends BasePresenter<M, V>> extends Fragment {
    public P mPretener;
    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity, so attaching to any other kind of context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getPresenter is called twice: once for the test and once for the value. When it returns
        // null, no presenter is attached and mPretener keeps its current value.
        if (getPresenter() != null) {
            mPretener = getPresenter();
            if (this instanceof BaseContract.IBaseView) {
                mPretener.attatchWindow(getMoudel(), (V) this);
            } else {
                throw new ClassCastException("骚年，又忘了实现接口了吧");
            }
        }
        View view = initView(inflater, container);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped. The field is cleared so that a later view gets a fresh
        // binding.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPretener != null) {
            mPretener.detachWindow();
            mPretener = null;
        }
    }

    protected abstract void init();

    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    protected abstract M getMoudel();

    protected abstract P getPresenter();
}
