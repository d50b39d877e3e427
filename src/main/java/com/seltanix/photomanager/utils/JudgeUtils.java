package com.seltanix.photomanager.utils;

import android.app.Activity;
import android.content.Intent;

import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.view.LoginActivity;

/**
 * Login and VIP tests of the account screens.
 */
public class JudgeUtils {

    /**
     * Rank of the stored user: 1 and 2 are time-limited VIP, 3 permanent VIP, 0 an ordinary member.
     */
    public static boolean isVip() {
        User user = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
        return user != null && user.getRank() > 0;
    }

    /**
     * Opens the login screen when nobody is logged in.
     */
    public static boolean isLogin(Activity activity) {
        if (!Constants.IS_LOGIN) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
        return Constants.IS_LOGIN;
    }

    /**
     * Whether someone is logged in, without opening the login screen.
     */
    public static boolean isLogin2(Activity activity) {
        return Constants.IS_LOGIN;
    }
}
