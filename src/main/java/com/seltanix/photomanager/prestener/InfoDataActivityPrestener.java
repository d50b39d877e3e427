package com.seltanix.photomanager.prestener;

import android.os.Handler;
import android.os.Looper;

import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.interfaces.IInfoDataActivity;

/**
 * Profile data of the personal centre. The answer always comes after the caller returns, so a
 * screen may ask before its views are bound.
 */
public class InfoDataActivityPrestener extends BasePrestener {
    private final IInfoDataActivity iInfoDataActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InfoDataActivityPrestener(IInfoDataActivity iInfoDataActivity) {
        this.iInfoDataActivity = iInfoDataActivity;
    }

    public void requestData() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                User user = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
                if (user != null) {
                    iInfoDataActivity.backDataSuccess(user);
                }
            }
        });
    }
}
