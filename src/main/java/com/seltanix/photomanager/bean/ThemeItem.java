package com.seltanix.photomanager.bean;

/**
 * Fields are public and unchecked; a value other than 1 or 2 matches neither option.
 */
public class ThemeItem {
    public String name;
    /**
     *  选项标记 方便做值识别
     *  1:主题色
     *  2:状态栏颜色
     */
    public int value;
    /**
     * 当前选中颜色
     */
    public int color;
}
