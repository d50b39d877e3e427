/*
 * Starts a VIP purchase or opens the invite dialog from four buttons. A tier button first needs a
 * login, then sends the member id and rank to the server's order endpoint. It builds a WeChat
 * PayReq from the returned entity and hands it to the IWXAPI registered in init.
 */
package com.seltanix.photomanager.view;

import android.view.View;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.pay.wx.simcpux.PayConstants;
import com.seltanix.photomanager.utils.DialogUtils;
import com.seltanix.photomanager.utils.JudgeUtils;
import com.seltanix.photomanager.widght.fitsystemwindowlayout.InviterDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * VIP purchase: a tier (rank 1 a month, 2 a year, 3 for ever) is ordered on the server and paid
 * with WeChat Pay, whose result comes to WXPayEntryActivity. Or VIP for inviting friends.
 */
public class ShareWithVipActivity extends CommonBaseActivity implements View.OnClickListener {
    private IWXAPI api;

    @Override
    protected void init() {
        api = WXAPIFactory.createWXAPI(this, PayConstants.APP_ID);
        // The api must be registered under the same APP_ID that goes into each PayReq before
        // sendReq is called.
        api.registerApp(PayConstants.APP_ID);
        findViewById(R.id.bt_month).setOnClickListener(this);
        findViewById(R.id.bt_year).setOnClickListener(this);
        findViewById(R.id.bt_forever).setOnClickListener(this);
        findViewById(R.id.bt_invite).setOnClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_share_vip;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.vip_title;
    }

    @Override
    public void onClick(View v) {
        // No button, not even invite, does anything while JudgeUtils.isLogin is false.
        if (!JudgeUtils.isLogin(this)) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_month:
                pay("1");
                break;
            case R.id.bt_year:
                pay("2");
                break;
            case R.id.bt_forever:
                pay("3");
                break;
            case R.id.bt_invite:
                InviterDialog inviterDialog = new InviterDialog();
                // unique() returns the single stored user row, or null when the table is empty.
                inviterDialog.setUer(GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique());
                inviterDialog.show(getSupportFragmentManager());
                break;
        }
    }

    private void pay(String rank) {
        // The rank and this activity go into static PayConstants fields before the request, where
        // code outside this screen can reach them for this order.
        PayConstants.Rank = rank;
        PayConstants.shareWithVipActivity = this;
        DialogUtils.showLoading("下单中...", this);
        Map<String, String> map = new HashMap<>();
        map.put("id", Constants.MID);
        map.put("rank", rank);
        // The call is asynchronous. Both callbacks hide the loading dialog first, so it never
        // stays open after either outcome.
        RetrofitApi.init().requestOrder(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                DialogUtils.hideLoading(ShareWithVipActivity.this);
                try {
                    JSONObject result = new JSONObject(response.body());
                    // A false successful flag shows the server's message and sends no payment.
                    if (!result.getBoolean("successful")) {
                        MyApplication.toastor.showToast(result.getString("message"));
                        return;
                    }
                    JSONObject order = result.getJSONObject("entity");
                    PayReq req = new PayReq();
                    req.appId = PayConstants.APP_ID;
                    req.partnerId = PayConstants.MCH_ID;
                    // Each PayReq field is copied from the matching entity key. A missing key
                    // throws a JSONException and falls into the catch below.
                    req.prepayId = order.getString("prepayid");
                    req.packageValue = order.getString("package");
                    req.nonceStr = order.getString("noncestr");
                    req.timeStamp = order.getString("timestamp");
                    req.sign = order.getString("sign");
                    // sendReq returns false when the request could not be handed to WeChat.
                    if (!api.sendReq(req)) {
                        MyApplication.toastor.showToast("未能打开微信支付");
                    }
                } catch (JSONException | NullPointerException e) {
                    // A null body, as with a non-2xx status, makes the JSONObject constructor
                    // fail. The toast then shows the HTTP status code, for example 500.
                    MyApplication.toastor.showToast("网络错误:" + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                DialogUtils.hideLoading(ShareWithVipActivity.this);
                MyApplication.toastor.showToast("网络错误");
            }
        });
    }
}
