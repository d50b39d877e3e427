package com.seltanix.photomanager.base;

/**
 * LocalBroadcastManager传入key
 */
public class Flag {

    /**
     * Broadcast senders and receivers match on these exact strings. Changing a value on one side
     * alone stops the receiver from firing.
     */
    public static String HIDE_DIALOG = "HIDE_DIALOG";//隐藏图片查看spreadDialog

    public static String BACK_TOTOP = "BACK_TOTOP";//返回顶部

    public static String SHARE_IMG = "SHARE_IMG";//分享选中的图片

    public static String PHOTO_SHOW_HIDE = "PHOTO_SHOW_HIDE";//批量操作时的监听器 如果显示 则隐藏时间标题 反之 显示时间标题

    public static String DATE = "DATE";//批量操作时的监听器 滑动时调用 传入时间

    public static String REFRESH_CLASSIFICATION = "REFRESH_CLASSIFICATION";

    public static String INIT_UPDATE = "INIT_UPDATE";
}
