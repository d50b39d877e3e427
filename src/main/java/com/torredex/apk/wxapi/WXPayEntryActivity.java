/*
 * Receives WeChat SDK results through IWXAPI.handleIntent, which calls back onReq or onResp. On a
 * type 5 response it shows a toast for success, cancel or failure, and on success asks the server
 * for VIP through RetrofitApi. A successful VIP reply reloads the stored user's information
 * through LoginActivityPrestener and returns to MainIndexActivity with clear-top. The activity
 * finishes after every response, while the VIP request completes in its own callback.
 */
package com.torredex.apk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.UserDao;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.pay.wx.simcpux.PayConstants;
import com.seltanix.photomanager.prestener.LoginActivityPrestener;
import com.seltanix.photomanager.utils.DialogUtils;
import com.seltanix.photomanager.view.ILoginActivity;
import com.seltanix.photomanager.view.MainIndexActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//支付回调
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,ILoginActivity {

	private IWXAPI api;

	LoginActivityPrestener loginActivityPrestener;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		api.handleIntent(getIntent(), this);

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so that getIntent later returns this intent rather than the one
		// that started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("jtx", "onPayFinish, errCode = " + resp.errCode);

		//支付结果
		if (resp.getType() == 5) {
			String text = "支付失败";
			// errCode 0 sets the success text and starts requestVip; 2 sets the cancel text; -1
			// and any other code keep the failure text.
			switch (resp.errCode) {
				case 0:
					text = "支付成功";
					//这里请求支付回调 获取VIP
					requestVip();
					break;
				case -1:
					break;
				case 2:
					text = "支付取消";

			}
			ToastUtils.showShort(text);
		}

		// Runs for every response type, including those that show no toast.
		finish();
	}

	//VIP会员
	public void requestVip() {
		// The loading dialog is hidden on every callback path below, success or failure.
		DialogUtils.showLoading("请求中",PayConstants.shareWithVipActivity);
		Map<String, String> map = new HashMap<>();
		map.put("id", Constants.MID);
		map.put("rank", PayConstants.Rank);
		// Asynchronous; onResponse needs both HTTP 200 and getSuccessful true before granting, and
		// any other outcome shows the failure toast with the HTTP code.
		RetrofitApi.init().requestVip(map).enqueue(new Callback<DefaultResult>() {
			@Override
			public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
				if (response.code() == 200) {
					if (response.body().getSuccessful()) {
						showTip();
						ToastUtils.showLong( "你已经成功获取VIP！");

					} else {
						ToastUtils.showShort( "提交失败，失败多次请查看帮助或联系客服" + response.code());
					}
				} else {
					ToastUtils.showShort( "提交失败，失败多次请查看帮助或联系客服" + response.code());
				}
				DialogUtils.hideLoading();
			}

			@Override
			public void onFailure(Call<DefaultResult> call, Throwable t) {
				ToastUtils.showShort( "网络错误");
				DialogUtils.hideLoading();
			}
		});

	}


	private void showTip() {
		loginActivityPrestener = new LoginActivityPrestener(this);
		UserDao userDao = GreenDaoHelper.getDaoSession().getUserDao();
		// unique() expects at most one stored User row.
		User user = userDao.queryBuilder().unique();
		loginActivityPrestener.requestUserInformation(user.getMid());


		Intent intent = new Intent(this, MainIndexActivity.class);
		intent.putExtra("isGoBack", true);
		// With CLEAR_TOP, if MainIndexActivity is already in the task, the activities above it are
		// closed.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//关键的一句，将新的activity置为栈顶
		startActivity(intent);
		finish();

	}

	@Override
	public void showLoging() {

	}

	@Override
	public void showLoginSuccessful() {

	}

	@Override
	public void showLoginError() {

	}
}
