package com.torredex.apk.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

//分享回调
public class WXEntryActivity extends WXCallbackActivity {
}
