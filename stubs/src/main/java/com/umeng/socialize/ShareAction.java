// Stand-in for Umeng share's ShareAction: no share SDK here, so open() hands the text or link to the system chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /** The chooser lists every app that takes text, so the platforms are not narrowed. */
    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.text = web.getText();
        return this;
    }

    /** The chooser reports no outcome back, so the listener is never called. */
    public ShareAction setCallback(UMShareListener listener) {
        return this;
    }

    public void open(ShareBoardConfig config) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, null));
    }
}
