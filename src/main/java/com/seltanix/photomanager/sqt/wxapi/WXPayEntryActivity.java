/*
 * Activity that WeChat opens with a payment result. It passes the launching intent to IWXAPI,
 * which calls back onResp. After a successful payment it asks the server to upgrade the member
 * (requestVip). When the server also succeeds, it reloads the stored user through
 * LoginActivityPrestener and returns to MainIndexActivity. It implements ILoginActivity only so it
 * can act as that presenter's view, and those callbacks are empty.
 */
package com.seltanix.photomanager.sqt.wxapi;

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

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler,ILoginActivity{

    private IWXAPI api;
    LoginActivityPrestener loginActivityPrestener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent parses the intent and dispatches to onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the activity is reused for a new WeChat callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("jtx" , "onPayFinish, errCode = " + resp.errCode);      //错误码
        String result;
        // 5: pay-by-WeChat response type
        if (resp.getType() == 5) {
            ToastUtils.showShort("支付回调");
            // errCode 0 starts the VIP request and 2 is reported as cancelled; any other code is
            // reported as failed. Responses of other types skip the toasts.
            switch (resp.errCode) {
                case 0:
                    result = "支付成功";
                    requestVip();

                    break;
                case 2:
                    result = "支付取消";
                    break;
                default:
                    result = "支付失败";
                    break;
            }
            ToastUtils.showShort(result);
        }
        // The activity finishes after every response, even while requestVip is still in flight.
        finish();
    }

    /**
     * The loading dialog is attached to PayConstants.shareWithVipActivity instead of this
     * activity, which finishes at the end of onResp. The request sends the member id and
     * PayConstants.Rank.
     */
    public void requestVip(){
        DialogUtils.showLoading("请求中",PayConstants.shareWithVipActivity);
        Map<String, String> map = new HashMap<>();
        map.put("id", Constants.MID);
        map.put("rank", PayConstants.Rank);
        RetrofitApi.init().requestVip(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code()==200){
                    if (response.body().getSuccessful()){
                        showTip();
                        ToastUtils.showLong("你已经成功获取VIP，重新登录即可享受特权！");
                    }else{
                        // The appended number is the HTTP code, so this branch always shows 200.
                        ToastUtils.showShort("提交失败，失败多次请查看帮助或联系客服"+response.code());
                    }
                }else{
                    ToastUtils.showShort("提交失败，失败多次请查看帮助或联系客服"+response.code());
                }
                // Uses the no-argument hide, which dismisses whatever dialog DialogUtils currently
                // holds.
                DialogUtils.hideLoading();
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
             ToastUtils.showShort("网络错误");
                DialogUtils.hideLoading();
            }
        });
    }

    @Override
    public void showLoging() {

    }

    @Override
    public void showLoginSuccessful() {

    }
    /**
     * Expects a User row to be stored; unique() supplies the single match, whose mid is passed to
     * the presenter to refresh the user's information.
     */
    private void showTip(){
        loginActivityPrestener=new LoginActivityPrestener(this);
        UserDao userDao = GreenDaoHelper.getDaoSession().getUserDao();
        User deafultUser = userDao.queryBuilder().unique();
        loginActivityPrestener.requestUserInformation(deafultUser.getMid());
        Intent intent=new Intent(this, MainIndexActivity.class);
        // With CLEAR_TOP, if MainIndexActivity is already in the task, the activities above it are
        // removed instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoginError() {

    }
}
