/*
 * Runs the profile tab as a lazily loaded fragment whose MinePresenter fills its views through the
 * getters of MineContract.MineView. The layout is inflated in initView, and loading waits for
 * LazyFragment to call onFristLoad or onLazyLoad. Taps on the balance row and on the header open
 * the balance and info screens.
 */
package alipay.mvp.view.fragment;

import alipay.mvp.contract.MineContract;
import alipay.mvp.moudel.MineMoudel;
import alipay.mvp.presenter.MinePresenter;
import alipay.mvp.view.activity.BalanceActivity;
import alipay.mvp.view.activity.MineInfoActivity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ActivityUtils;
import com.lihsk.hbzs.R;

public class AliPayMineFragment extends LazyFragment<MineContract.MineMoudel,MineContract.MineView,MinePresenter>implements MineContract.MineView , SuperTextView.OnSuperTextViewClickListener {
    @BindView(R.id.stv_balance)
    SuperTextView stvBalance;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAmount;
    @BindView(R.id.iv_member_level)
    ImageView memberLevel;


    @Override
    protected MineContract.MineMoudel getMoudel() {
        return new MineMoudel();
    }

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, because the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_alipay_mine, container, false);
    }

    @Override
    protected void onFristLoad() {
        // Runs only on the first visible load of each view, so the balance click listener is set
        // once before the presenter fills the views.
        initView();

    }

    private void initView() {
        // The fragment is its own listener, and onClickListener dispatches on the clicked view's
        // id.
        stvBalance.setOnSuperTextViewClickListener(this);
        mPretener.init();

    }

    @Override
    protected void onLazyLoad() {
        // Later visible loads of the same view only refresh through the presenter, because the
        // listener is already in place.
        mPretener.init();
    }

    @Override
    public void onClickListener(SuperTextView superTextView) {
        // Only stv_balance has this listener set, so the default branch does nothing.
        switch (superTextView.getId()) {
            case R.id.stv_balance:
                startActivity(new Intent(mActivity, BalanceActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_head)
    protected void llHeadClick() {
        ActivityUtils.startActivity(MineInfoActivity.class);
    }


    @Override
    public ImageView getAvatar() {
        return ivAvatar;
    }

    @Override
    public TextView getName() {
        return tvName;
    }

    @Override
    public TextView getAccount() {
        // Hands over the view bound to tv_account, though the field is named tvAmount.
        return tvAmount;
    }

    @Override
    public ImageView getMemberLevel() {
        return memberLevel;
    }

    @Override
    public SuperTextView getBlance() {
        return stvBalance;
    }
}
