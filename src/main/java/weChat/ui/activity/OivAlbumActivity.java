/*
 * Shows the wallet screen. initView sets up the toolbar, finds the list and the small-change row,
 * and calls mPresenter.init. onResume reads the stored balance again each time the screen is
 * shown. Tapping the small-change row opens SmallChangeActivity.
 */
package weChat.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lihsk.hbzs.R;

import java.text.DecimalFormat;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.OivAlbumPresenter;
import weChat.ui.view.IOivAlbumActivity;
import weChat.utils.WaterMarkUtils;

/**
 * @function:“我”的 钱包
 */

public class OivAlbumActivity extends BaseWeChatActivity<IOivAlbumActivity, OivAlbumPresenter>
		implements IOivAlbumActivity,  View.OnClickListener {


	RecyclerView list1;

	@BindView(R.id.tv_balance)
	TextView balance;
	LinearLayout smallchange;


	@Override
	protected OivAlbumPresenter createPresenter() {
		return new OivAlbumPresenter(this);
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.weixin_activity_oivalbum;
	}

	@Override
	public void initView() {
		mToolbarTitle.setText("我的钱包");
		mToolbarCenterTitle.setVisibility(View.GONE);
		ibToolbarMore.setVisibility(View.VISIBLE);
		// Found before mPresenter.init so getRecyclerView1 returns the list, not null, once the
		// presenter starts.
		list1 = findViewById(R.id.RecyclerView1);
		smallchange = findViewById(R.id.ll_smallchange);
		smallchange.setOnClickListener(this);
		mPresenter.init();
		WaterMarkUtils.waterMarkInt(this, 0);

	}



	@Override
	protected void onResume() {
		super.onResume();
		MyInfo myInfo = DBManager.getInstance(this).getDaoSession().getMyInfoDao().queryBuilder().unique();
		// The balance is read from the stored row on every resume rather than once. The pattern
		// "0.00" always prints two decimals, so 5 becomes ¥5.00, and 0.125 becomes ¥0.12 under
		// DecimalFormat's default half-even rounding.
		DecimalFormat format = new DecimalFormat("0.00");
		String bal = format.format(myInfo.getBalance());
		balance.setText("¥" + bal);
	}

	@Override
	public RecyclerView getRecyclerView1() {
		return list1;
	}

	@Override
	public void onClick(View view) {
		//我的零钱
		jumpToActivity(SmallChangeActivity.class);
	}
}
