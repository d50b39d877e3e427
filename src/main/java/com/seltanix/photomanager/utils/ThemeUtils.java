/*
 * Maps the theme type stored in SharedPreferencesHelper to an activity theme, colors and header
 * backgrounds, so screens follow the user's chosen theme. Three themes are registered statically.
 * The stored type is reread on each call, so a change takes effect on the next lookup. Note that
 * getThemeColorRes(String) returns a color resource id, while getThemeColorRes(Context) returns a
 * resolved color int. The class also picks random accent colors.
 */
package com.seltanix.photomanager.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.utils.themes.BaseTheme;
import com.seltanix.photomanager.utils.themes.ThemeDoge;
import com.seltanix.photomanager.utils.themes.ThemeKumamon;
import com.seltanix.photomanager.utils.themes.ThemeLight;
import com.seltanix.photomanager.utils.themes.Themes;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ThemeUtils {
    /**
     * Keyed by the Themes constants, and only these three are registered.
     */
    private static Map<Integer,BaseTheme> themeMap = new HashMap<>();
    static {
        themeMap.put(Themes.THEME_LIGHT, new ThemeLight());
        themeMap.put(Themes.THEME_DOGE, new ThemeDoge());
        themeMap.put(Themes.THEME_KUMAMON, new ThemeKumamon());

    }
    /**
     * 获取主题类型
     * @return
     */
    private static int getThemeType(){
        // Read from preferences on every call; nothing is cached here.
        return SharedPreferencesHelper.getInstance().getThemeType(MyApplication.context);
    }

    /**
     * activity 调用(设置主题类型)
     * @param activity
     */
    public static void onActivityCreateSetTheme(Activity activity){
        // setTheme only affects views inflated afterwards, so this must run before the activity
        // sets its content view.
        int themeType = getThemeType();
        // The stored type must be one of the registered keys; otherwise baseTheme is null and the
        // next line throws.
        BaseTheme baseTheme = themeMap.get(themeType);
        int activityTheme = baseTheme.getActivityTheme();
        activity.setTheme(activityTheme);
    }




    /**
     * 根据点击索引返回对应颜色
     * @param themeValueName
     * @return
     */
    public static int getThemeColorRes(String themeValueName){
        // The string is parsed to a theme constant; a value that matches no case returns -1.
        int themeValue = StringUtils.parseInt(themeValueName);
        int themeColorRes = -1;
        switch (themeValue){
            case Themes.THEME_LIGHT:
                themeColorRes = R.color.colorPrimary_light;
                break;
            case Themes.THEME_DOGE:
                themeColorRes = R.color.colorPrimary_doge;

                break;
            case Themes.THEME_KUMAMON:
                themeColorRes = R.color.colorPrimary_kumamon;
                break;
        }
        return themeColorRes;
    }


    /**
     * Unlike the String overload, this returns an actual color value read from resources, based on
     * the stored theme.
     */
    public static  int getThemeColorRes(Context context){
        int themeValue = getThemeType();
        // For an unknown theme -1 is returned, which as an ARGB color int equals 0xFFFFFFFF,
        // opaque white.
        int themeColorRes = -1;
        switch (themeValue){
            case Themes.THEME_LIGHT:
                themeColorRes = context.getResources().getColor(R.color.colorPrimary_light);
                break;
            case Themes.THEME_DOGE:
                themeColorRes = context.getResources().getColor(R.color.colorPrimary_doge);
                break;
            case Themes.THEME_KUMAMON:
                themeColorRes = context.getResources().getColor(R.color.colorPrimary_kumamon);
                break;
        }
        return themeColorRes ;
    }

    /**
     * Reads colorPrimary from the context's current theme. With resolveRefs true, references are
     * followed, so data holds the final color value.
     */
    public static int getColorPrimaryColor(Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }


    /**
     * The light theme gets a solid primary color, while the other two get image backgrounds; an
     * unknown type leaves the background unchanged.
     */
    public static void setThemeImage(Context context ,LinearLayout linearLayout){
        int themeValue = getThemeType();
        switch (themeValue){
            case Themes.THEME_LIGHT:
             linearLayout.setBackgroundColor(getThemeColorRes(context));
                break;
            case Themes.THEME_DOGE:
                linearLayout.setBackgroundResource(R.mipmap.themes_doge_pic);
                break;
            case Themes.THEME_KUMAMON:
                linearLayout.setBackgroundResource(R.mipmap.themes_kumamon_pic);
                break;
        }
    }




    /**
     * 随机颜色的候选色值
     */
    private static String[] Colors = new String[]{
            "#F44336", "#E91E63", "#9C27B0",
            "#2196F3", "#03A9F4", "#00BCD4",
            "#009688",
            "#4CAF50", "#8BC34A",
            "#CDDC39", "#FFEB3B", "#FFC107",
            "#FF9800", "#FF5722", "#795548",
            "#9E9E9E", "#607D8B"
    };

    /**
     * A new Random is made on each call. nextInt(17) gives an index from 0 to 16, covering every
     * entry of Colors.
     */
    public static int GetRandomColor() {
        Random random = new Random();
        int index = random.nextInt(Colors.length);
        return Color.parseColor(Colors[index]);
    }
}
