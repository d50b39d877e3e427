package weChat.ui.base;

import java.lang.ref.WeakReference;

/**
 * Presenter of a weChat screen: holds the activity it works in and, while attached, its view.
 */
public class BasePresenter<V> {
    protected BaseWeChatActivity mContext;
    private WeakReference<V> mViewRef;

    public BasePresenter(BaseWeChatActivity context) {
        mContext = context;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    /** The attached view, or null once detached. */
    public V getView() {
        return mViewRef == null ? null : mViewRef.get();
    }
}
