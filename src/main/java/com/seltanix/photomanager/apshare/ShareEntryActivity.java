package com.seltanix.photomanager.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

/**
 * 友盟用于回调的通用Activity
 */
public class ShareEntryActivity extends ShareCallbackActivity {
}
