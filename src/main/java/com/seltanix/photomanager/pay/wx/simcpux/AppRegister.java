/*
 * Broadcast receiver that registers the app with the WeChat open SDK under PayConstants.APP_ID on
 * every broadcast it gets, ignoring the intent's contents.
 */
package com.seltanix.photomanager.pay.wx.simcpux;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(PayConstants.APP_ID);
    }
}
