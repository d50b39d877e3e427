/*
 * Loads the conversation list only when the tab is both resumed and visible to the user. onResume
 * covers returning to the app while this tab is on screen. setUserVisibleHint covers paging to the
 * tab while it is already resumed. The presenter reads the RecyclerView through
 * getRvRecentMessage.
 */
package weChat.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lihsk.hbzs.R;

import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.base.BaseWeChatFragment;
import weChat.ui.presenter.RecentMessageFgPresenter;
import weChat.ui.view.IRecentMessageFgView;

/**
 * Recent chats tab: the presenter lists the conversations each time the tab is shown.
 */
public class RecentMessageWeChatFragment extends BaseWeChatFragment<IRecentMessageFgView, RecentMessageFgPresenter> implements IRecentMessageFgView {
    private RecyclerView rvRecentMessage;

    @Override
    protected RecentMessageFgPresenter createPresenter() {
        return new RecentMessageFgPresenter((BaseWeChatActivity) getActivity());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_recent_message;
    }

    @Override
    public void initView(View rootView) {
        rvRecentMessage = rootView.findViewById(R.id.rvRecentMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            mPresenter.getConversations();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The isResumed check skips a hint that arrives before the fragment has resumed. onResume
        // handles that case later.
        if (isVisibleToUser && isResumed()) {
            mPresenter.getConversations();
        }
    }

    @Override
    public RecyclerView getRvRecentMessage() {
        return rvRecentMessage;
    }
}
