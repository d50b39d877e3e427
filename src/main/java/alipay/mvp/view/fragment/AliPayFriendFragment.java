/*
 * The friends tab inflates its layout and keeps the list and the add icon so the view contract can
 * hand them out through getRecycleView and getGuideView. Loading is left to FriendPresenter:
 * onFristLoad calls its init and onLazyLoad its update, and LazyFragment decides when each of
 * these runs.
 */
package alipay.mvp.view.fragment;

import alipay.mvp.contract.FriendContrat;
import alipay.mvp.moudel.FriendMoudel;
import alipay.mvp.presenter.FriendPresenter;
import alipay.mvp.view.activity.AliAddFirendActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lihsk.hbzs.R;

/**
 * The friends tab: the conversation list, and the "+" that adds a friend.
 */
public class AliPayFriendFragment extends LazyFragment<FriendContrat.FriendMoudel, FriendContrat.FriendView, FriendPresenter>
        implements FriendContrat.FriendView {
    private RecyclerView recyclerView;
    private View ivAdd;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_alipay_friend, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        ivAdd = view.findViewById(R.id.iv_add);
        // mActivity comes from the base fragment. A tap on the add icon opens AliAddFirendActivity
        // with a plain intent.
        ivAdd.setOnClickListener(v -> startActivity(new Intent(mActivity, AliAddFirendActivity.class)));
        return view;
    }

    @Override
    protected FriendContrat.FriendMoudel getMoudel() {
        return new FriendMoudel();
    }

    @Override
    protected FriendPresenter getPresenter() {
        return new FriendPresenter();
    }

    @Override
    protected void onFristLoad() {
        mPretener.init();
    }

    @Override
    protected void onLazyLoad() {
        mPretener.update();
    }

    @Override
    public RecyclerView getRecycleView() {
        return recyclerView;
    }

    @Override
    public View getGuideView() {
        // The add icon is what this view reports as its guide view.
        return ivAdd;
    }
}
