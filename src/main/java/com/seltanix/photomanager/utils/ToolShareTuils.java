/*
 * Opens the Umeng share board offering WeChat and WeChat Moments, sharing either a web link card
 * or plain text. getInstance creates the single instance lazily and builds one static board config
 * that both share methods reuse. Each share call builds a new ShareAction, keeps it in the field
 * in place of the previous one, and opens it with that config.
 */
package com.seltanix.photomanager.utils;

import android.app.Activity;

import com.seltanix.photomanager.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/**
 * 用户界面的内容分享
 */

public class ToolShareTuils {
    private static ToolShareTuils instance;
    /**
     * Set only on the first getInstance call, and the constructor is private, so the config is
     * already set whenever a share method runs.
     */
    private static ShareBoardConfig config;
    //分享类
    private ShareAction shareAction;

    public static ToolShareTuils getInstance() {
        if (instance == null) {
            synchronized (ToolShareTuils.class) {
                if (instance == null) {
                    instance = new ToolShareTuils();
                    config = new ShareBoardConfig();
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);//显示在底部
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR); //设置背景为圆形
                    config.setCancelButtonVisibility(false); //设置取消按钮是否可见
                    config.setTitleVisibility(false); //设置标题是否可见
                    config.setIndicatorVisibility(false); //设置分页面小圆点是是否可见
                }
            }
        }
        return instance;
    }

    private ToolShareTuils() {
    }

    public void shareApp(Activity mActivity, UMShareListener umToolShareListener) {
        UMImage thumb = new UMImage(mActivity, R.drawable.icon512ss);
        UMWeb web = new UMWeb("http://www.share-app.example/android/pasterteam/getAndroidSqtIndex.html");
        web.setTitle("刷圈兔");
        web.setDescription("一款非常流行的对话制作生成神器，从微信到支付宝，无所不能，只需要输入对话内容，便能自动生产聊天记录的图片， 轻松而便捷。");//描述内容
        web.setThumb(thumb);  //缩略图

        // Only the two WeChat targets are listed, and the caller's listener receives the share
        // result callbacks.
        shareAction = new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(umToolShareListener);
        shareAction.open(config);
    }

    public void shareString(Activity mActivity, String text, UMShareListener umToolShareListener) {
        // Text-only share to the same two targets, with the same board config and callback wiring
        // as shareApp.
        shareAction = new ShareAction(mActivity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(text)
                .setCallback(umToolShareListener);
        shareAction.open(config);
    }
}
