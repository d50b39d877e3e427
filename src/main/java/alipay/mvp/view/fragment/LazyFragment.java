package alipay.mvp.view.fragment;

import alipay.baseMvp.contract.BaseContract;
import alipay.baseMvp.persenter.BasePresenter;
import alipay.baseMvp.view.BaseFragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Loads only once the fragment is visible and its activity is created. The first load of each
 * view goes to onFristLoad and every later one to onLazyLoad.
 */
public abstract class LazyFragment<M extends BaseContract.IBaseMoudel,V extends BaseContract.IBaseView,P extends BasePresenter<M,V>> extends BaseFragment<M, V, P> {
     protected boolean isVisible;
    private boolean mLoaded=false;
    private boolean onActivityCreated=false;
    boolean onFirstResume=false;

    @Override
    protected void init() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible=true;
            // The visibility hint can arrive before onActivityCreated. In that case loading waits
            // until onActivityCreated sees isVisible.
            if (onActivityCreated) {
                onVisible();
            }

        }else {
            isVisible=false;
            onInvisible();
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityCreated=true;
        if (isVisible) {
            realLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume is skipped because the hint or onActivityCreated already triggers the
        // initial load. Later resumes reload while visible.
        if (!onFirstResume) {
            onFirstResume=true;
        }else {
            if (isVisible && onFirstResume) {
                realLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view (with a new presenter) gets the first load again.
        mLoaded=false;
    }

    /**
     * 页面可见
     */
    protected void onVisible(){
        realLoad();
    }

    /**
     * 区分首次加载,再次加载
     */
    private void realLoad(){
        // mLoaded is reset when the view is destroyed, so onFristLoad runs once per view.
        if (mLoaded) {
          onLazyLoad();
        } else {
            mLoaded=true;
            onFristLoad();
        }
    }

    /**
     * 首次加载
     */
    protected abstract void onFristLoad();

    /**
     * 再次加载
     */
    protected abstract void onLazyLoad();

    /**
     * 页面不可见
     */
    protected void onInvisible(){

    }


}
