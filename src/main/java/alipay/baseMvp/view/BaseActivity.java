/*
 * Base screen that wires an optional presenter to its model and to itself as the view, sets the
 * layout, binds ButterKnife views and then runs subclass setup. The order in onCreate is attach,
 * layout, initSub, bind, init. onDestroy detaches the presenter and releases the binding.
 */
package alipay.baseMvp.view;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<M extends BaseContract.IBaseMoudel, V extends BaseContract.IBaseView,
        P extends BasePresenter<M, V>> extends AppCompatActivity {
    public P mPretener;
    public Unbinder mUnbinder;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果有预留空位 P层 绑定M和V
        if (getPresenter() != null) {
            mPretener = getPresenter();
            // The activity itself must implement IBaseView, or the unchecked cast would hand the
            // presenter a wrong view, so it fails here instead.
            if (this instanceof BaseContract.IBaseView) {
                mPretener.attatchWindow(getMoudel(),(V)this);
            } else {
                throw new ClassCastException("骚年，又忘了实现接口了吧");
            }
        }

        // A zero layout id means the subclass gave no layout, so creation stops before
        // setContentView.
        if(getContentView()==0){
            throw new NullPointerException("布局文件为空");
        }

        setContentView(getContentView());
        initSub();
        // Binding after setContentView and initSub lets ButterKnife find views in the inflated
        // layout; init runs last so it can use the bound fields.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    public void initSub(){}

    /**
     * 获取布局id
     * @return
     */
    protected abstract int getContentView();

    /**
     * 初始化View的操作
     */
    protected abstract void init();

    /**
     * 获取子类Presenter
     * @return
     */
    public abstract P getPresenter();

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reattaches only when no presenter is held and the screen has one, calling getPresenter again.
        if (mPretener == null && getPresenter() != null) {
            mPretener = getPresenter();
            mPretener.attatchWindow(getMoudel(),(V)this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPretener != null) {
            mPretener.detachWindow();
            mPretener = null;
        }
        // Unbinder.EMPTY is the result when there was nothing to bind, so only a real binding is
        // released.
        if (mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    /**
     * 获取子类Moudel
     * @return
     */
    protected abstract M getMoudel();
}
