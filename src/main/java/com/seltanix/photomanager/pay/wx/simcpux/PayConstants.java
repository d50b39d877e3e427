/*
 * Static holder for WeChat pay and share settings, plus two mutable static fields shared across
 * the whole process.
 */
package com.seltanix.photomanager.pay.wx.simcpux;

import com.seltanix.photomanager.view.ShareWithVipActivity;

public class PayConstants {

    // 微信支付和分享相关
    public static final String APP_ID 	= "YOUR_WX_APP_ID";  //微信开放平台审核通过的应用APPID
    public static final String MCH_ID 	= "YOUR_WX_MCH_ID";	//微信支付分配的商户号
    public static final String API_KEY 	= "YOUR_WX_API_KEY";        //商户支付密钥Key
    /**
     * Mutable and not final; it starts as null until something assigns it.
     */
    public static String Rank;
    /**
     * Static reference to an activity; whatever is stored here stays reachable until it is set
     * back to null.
     */
    public static ShareWithVipActivity shareWithVipActivity = null;
    public static final String BACK_URL ="http://pay.example/android/lsmember/urlUpdateOrder.html";
}
