package com.seltanix.photomanager.utils;

import android.content.Context;

import com.seltanix.photomanager.utils.themes.Themes;

/**
 * The app's stored preferences.
 */
public class SharedPreferencesHelper {
    private static final String FILE = "settings";
    private static final SharedPreferencesHelper instance = new SharedPreferencesHelper();

    public static SharedPreferencesHelper getInstance() {
        return instance;
    }

    /**
     * The chosen theme (Themes.THEME_*), the light one until one is chosen.
     */
    public int getThemeType(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt("themeType", Themes.THEME_LIGHT);
    }
}
