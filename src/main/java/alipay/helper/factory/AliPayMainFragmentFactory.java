/*
 * Builds and caches the main screen's tab fragments by tab position, so switching tabs reuses one
 * instance instead of making a new one. CreateFragment looks the position up in a SparseArray and
 * constructs a fragment only on a miss; clear empties the cache.
 */
package alipay.helper.factory;

import alipay.baseMvp.view.BaseFragment;
import alipay.mvp.view.fragment.AliPayFriendFragment;
import alipay.mvp.view.fragment.AliPayHomeFragment;
import alipay.mvp.view.fragment.AliPayMineFragment;
import alipay.mvp.view.fragment.AliPayPraiseFragment;

import android.util.Log;
import android.util.SparseArray;

/**
 * 描述：主页Fragment创建
 */
public class AliPayMainFragmentFactory {
    static AliPayMainFragmentFactory mInstance;
    /**
     * Keyed by tab position 0 to 4, with at most one fragment per position.
     */
    private SparseArray<BaseFragment> mFragments;

    private AliPayMainFragmentFactory() {
        mFragments = new SparseArray<>();
    }

    public static AliPayMainFragmentFactory getInstance() {
        if (mInstance == null) {
            synchronized (AliPayMainFragmentFactory.class) {
                if (mInstance == null) {
                    mInstance = new AliPayMainFragmentFactory();
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置创建碎片的方法
     */
    public BaseFragment CreateFragment(int position) {
        BaseFragment fragment = mFragments.get(position);
        if (fragment == null) {
            Log.e("CreateFragment", "CreateFragment开始创建..." + mFragments.size());
            // Positions 1 and 2 each get their own AliPayPraiseFragment instance; any other
            // position leaves fragment null.
            switch (position) {
                case 0:
                    fragment = new AliPayHomeFragment();
                    break;
                case 1:
                    fragment = new AliPayPraiseFragment();
                    break;
                case 2:
                    fragment = new AliPayPraiseFragment();
                    break;
                case 3:
                    fragment = new AliPayFriendFragment();
                    break;
                case 4:
                    fragment = new AliPayMineFragment();
                    break;
                default:
                    break;
            }
            // A null from the default case is stored too; since get returns null for it, the next
            // call for that position goes through the switch again and returns null again.
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    /**
     * Drops the cached fragments when the main screen goes, so its next opening builds new ones.
     */
    public void clear() {
        mFragments.clear();
    }
}
