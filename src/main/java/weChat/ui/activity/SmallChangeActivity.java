/*
 * Wallet balance screen. initView restyles the shared toolbar, tints the icon and applies a
 * watermark. onResume reads the stored MyInfo record and shows its balance with two decimals after
 * a ¥ sign, so the value is read again each time the screen returns, such as after the recharge or
 * withdrawal screens that click opens.
 */
package weChat.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lihsk.hbzs.R;

import java.text.DecimalFormat;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.SmallChangePresenter;
import weChat.ui.view.ISmallChangeActivity;
import weChat.utils.WaterMarkUtils;

/**
 * 零钱页面
 */

public class SmallChangeActivity extends BaseWeChatActivity<ISmallChangeActivity, SmallChangePresenter> {

    @BindView(R.id.iv_icon)
    ImageView icon;
    @BindView(R.id.tv_balance)
    TextView balance;
    @BindView(R.id.tvToolbarAddFriend)
    TextView tvToolbarAddFriend;
    @BindView(R.id.llToolbarAddFriend)
    LinearLayout llToolbarAddFriend;

    @Override
    protected SmallChangePresenter createPresenter() {
        return new SmallChangePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.weixin_activity_small_change;
    }


    @Override
    public void initView() {
        // The left title is set, the centre title is hidden, and the right-hand toolbar entry is
        // shown as the details link.
        mToolbarTitle.setText("零钱");
        mToolbarCenterTitle.setVisibility(View.GONE);
        llToolbarAddFriend.setVisibility(View.VISIBLE);
        tvToolbarAddFriend.setText("零钱明细");
        icon.setColorFilter(Color.parseColor("#6682BA"));
        WaterMarkUtils.waterMarkInt(this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // unique() expects at most one MyInfo row, and the balance display below needs that row to
        // exist.
        MyInfo info = DBManager.getInstance(SmallChangeActivity.this).getDaoSession().getMyInfoDao().queryBuilder().unique();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // For example, a balance of 12.5 is shown as ¥12.50 and a balance of 3 as ¥3.00.
        String balanceText = decimalFormat.format(info.getBalance());//format 返回的是字符串
        balance.setText("¥"+balanceText);
    }

    @OnClick({R.id.tv_recharge, R.id.tv_withdrawals})
    public void click(View v){
        switch (v.getId()){
            case R.id.tv_recharge:
                jumpToActivity(RechargeActivity.class);
                break;
            case R.id.tv_withdrawals:
                jumpToActivity(WithdrawalsActivity.class);
                break;
        }
    }
}
