package com.seltanix.photomanager.base;

/**
 * 常量
 */
public class Constants {

    public static final int REQUECT_CODE_SDCARD = 0x02;


    /**
     * These static fields are process-wide mutable state. Any class can overwrite them, and they
     * go back to their defaults whenever the process restarts.
     */
    public static String NAME;

    public static String MID;//团队ID

    public static String IMG_URL;

    public static String AUTO_GRAPH;//签名

    public static int USER_TYPE;//会员类型 0 为普通会员 1 为高级会员

    public static String RONGCLOUD_TOKEN;


    public static boolean IS_LOGIN; //判断是否登录

    public static int LOADSIZE = 0; //刚开始加载图片的数量

    public static int LASTSIZE = 0;//判断内容中的图片是否加载完

    public static String SMSkey = "YOUR_SMS_KEY";

    public static int EMOTICON_CLICK_TEXT = 1;//点击文字显示表情 选择表情对应0
    public static int EMOTICON_CLICK_BIGIMAGE = 2;//点击大的表情值 选择表情对应一


    //是否显示splash界面 true 不显示 false 显示
    public static boolean isShowSplashView;
}
