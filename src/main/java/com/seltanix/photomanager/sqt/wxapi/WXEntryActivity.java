/*
 * Activity that receives WeChat callbacks, with all of its behaviour inherited from the Umeng
 * WXCallbackActivity.
 */
package com.seltanix.photomanager.sqt.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
