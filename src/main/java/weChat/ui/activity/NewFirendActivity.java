/*
 * Shows the new-friends list screen with a toolbar menu for managing it. initView sets up the
 * toolbar, adds a watermark, finds the RecyclerView that getRecyclerView hands to the presenter,
 * and calls mPresenter.init. onResume calls mPresenter.initDate each time the screen returns.
 * Tapping the toolbar text opens a popup with four entries: one opens AddNewFirendActivity and the
 * others call addTenFirend, jieshouTenFirend or cleanList on the presenter. Any tap on an entry
 * also closes the popup.
 */
package weChat.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.utils.DensityUtil;

import weChat.ui.base.BaseWeChatActivity;
import weChat.ui.presenter.NewFirendActivityPresenter;
import weChat.ui.view.INewFirendActivity;
import weChat.utils.WaterMarkUtils;

/**
 * @function:消息 新的朋友页面
 */
public class NewFirendActivity extends BaseWeChatActivity<INewFirendActivity, NewFirendActivityPresenter>
		implements INewFirendActivity, View.OnClickListener{

	@BindView(R.id.tvToolbarAddFriend)
	TextView tvToolbarAddFriend;
	@BindView(R.id.llToolbarAddFriend)
	LinearLayout llToolbarAddFriend;
	RecyclerView recyclerView;
	PopupWindow popupWindow;


	@Override
	protected NewFirendActivityPresenter createPresenter() {
		return new NewFirendActivityPresenter(this);

	}

	@Override
	protected int provideContentViewId() {
		return R.layout.activity_new_pengyou;
	}

	@Override
	public void initView() {
		super.initView();
		mToolbarTitle.setText("新的朋友");
		mToolbarCenterTitle.setVisibility(View.GONE);
		llToolbarAddFriend.setVisibility(View.VISIBLE);
		tvToolbarAddFriend.setText("添加朋友");
		// With one argument, setTextSize uses scaled pixels, so this sets 8sp.
		tvToolbarAddFriend.setTextSize(8);//字体大小
		WaterMarkUtils.waterMarkInt(this, 0);
		// Assigned before mPresenter.init so that getRecyclerView returns the list rather than
		// null if the presenter asks for it there.
		recyclerView = findViewById(R.id.list);
		mPresenter.init();
	}

	@OnClick(R.id.tvToolbarAddFriend)
	public void click(View view) {
		switch (view.getId()) {
			case R.id.tvToolbarAddFriend:
				initPop(tvToolbarAddFriend);
				break;
		}

	}

	//Pop弹窗初始化
	private void initPop(View view) {

		// Places the popup 50dp plus the status-bar height from the top and 10dp from the right.
		// At 3x density with a 72px status bar, that is 150 + 72 = 222px down and 30px in.
		int topOffset = ConvertUtils.dp2px(50) + BarUtils.getStatusBarHeight();
		int rightOffset = DensityUtil.dip2px(10);

		View popView = getLayoutInflater().inflate(R.layout.pop_new_firend, null);
		// The last argument makes the popup focusable, and with outside-touchable set, a tap
		// outside it dismisses it.
		popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
		popupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, rightOffset, topOffset);
		// Each tap builds a new popup and new listeners; the popupWindow field holds the latest
		// one so onClick can dismiss it.
		initClick(popupWindow, popView);
	}

	//pop内控件初始化以及添加点击事件
	private void initClick(PopupWindow popupWindow, View popView) {

		TextView tv1 = popView.findViewById(R.id.tv_pop1);
		tv1.setOnClickListener(this);
		TextView tv2 = popView.findViewById(R.id.tv_pop2);
		tv2.setOnClickListener(this);
		TextView tv3 = popView.findViewById(R.id.tv_pop3);
		tv3.setOnClickListener(this);
		TextView tv4 = popView.findViewById(R.id.tv_pop4);
		tv4.setOnClickListener(this);

	}

	//popupwindows内点击事件
	@Override
	public void onClick(View v) {
		// All four entries use the activity as their listener and are told apart by id; every
		// branch then reaches the dismiss below.
		switch (v.getId()) {
			case R.id.tv_pop1:
				//添加朋友
				jumpToActivity(AddNewFirendActivity.class);
				break;
			case R.id.tv_pop2:
				//创建10个朋友
				mPresenter.addTenFirend();
				break;
			case R.id.tv_pop3:
				mPresenter.jieshouTenFirend();
				break;
			case R.id.tv_pop4:
				//清空朋友列表 重置
				mPresenter.cleanList();
				break;
		}
		// popupWindow is assigned in initPop, which always runs before any entry can be tapped.
		popupWindow.dismiss();
	}




	@Override
	public RecyclerView getRecyclerView() {
		return recyclerView;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, including the first one after initView.
		mPresenter.initDate();
	}
}
