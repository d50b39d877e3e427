/*
 * Discovery tab with a fixed layout, no listeners and no data loading. The host activity must be a
 * WeChatMainActivity, or the cast in createPresenter throws.
 */
package weChat.ui.fragment;

import com.lihsk.hbzs.R;

import weChat.ui.activity.WeChatMainActivity;
import weChat.ui.base.BaseWeChatFragment;
import weChat.ui.presenter.DiscoveryFgPresenter;
import weChat.ui.view.IDiscoveryFgView;

public class DiscoveryWeChatFragment extends BaseWeChatFragment<IDiscoveryFgView, DiscoveryFgPresenter> implements IDiscoveryFgView {
    @Override
    public void initListener() {

    }

    @Override
    protected DiscoveryFgPresenter createPresenter() {
        return new DiscoveryFgPresenter((WeChatMainActivity) getActivity());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_discovery;
    }
}
