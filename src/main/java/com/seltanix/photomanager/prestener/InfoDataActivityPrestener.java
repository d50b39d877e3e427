/*
 * Fetches the logged-in member's profile with one asynchronous request keyed by Constants.MID and
 * passes it to the screen through IInfoDataActivity. The callback checks the status code, the body
 * and the success flag first. Only then does it merge the answer into the stored User row, and
 * after that it reports success, so the row and the screen get the same data.
 */
package com.seltanix.photomanager.prestener;

import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.DefaultResultGeneric;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.UserDao;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IInfoDataActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile data of the personal centre, asked from the server for the logged-in member. The answer
 * always comes after the caller returns, so a screen may ask before its views are bound; it also
 * refreshes the stored User row.
 */
public class InfoDataActivityPrestener extends BasePrestener {
    private final IInfoDataActivity iInfoDataActivity;

    public InfoDataActivityPrestener(IInfoDataActivity iInfoDataActivity) {
        this.iInfoDataActivity = iInfoDataActivity;
    }

    public void requestData() {
        // With no member id nothing is sent, and the screen gets neither backDataSuccess nor
        // showError.
        if (Constants.MID == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", Constants.MID);
        RetrofitApi.init().requestUserInformation(map).enqueue(new Callback<DefaultResultGeneric<User>>() {
            @Override
            public void onResponse(Call<DefaultResultGeneric<User>> call, Response<DefaultResultGeneric<User>> response) {
                DefaultResultGeneric<User> result = response.body();
                // A non-200 code, a missing body and a false success flag all end in the same
                // showError, with no message shown.
                if (response.code() != 200 || result == null || !result.getSuccessful()) {
                    iInfoDataActivity.showError();
                    return;
                }
                User user = result.getEntity();
                UserDao userDao = GreenDaoHelper.getDaoSession().getUserDao();
                // unique() reads the one stored row. Copying its key and login flag onto the
                // answer makes the update replace that row instead of adding another. When no row
                // is stored nothing is written, but the screen still gets the user.
                User stored = userDao.queryBuilder().unique();
                if (stored != null) {
                    user.setId(stored.getId());
                    user.setIsLogin(stored.getIsLogin());
                    userDao.update(user);
                }
                iInfoDataActivity.backDataSuccess(user);
            }

            @Override
            public void onFailure(Call<DefaultResultGeneric<User>> call, Throwable t) {
                iInfoDataActivity.showError();
            }
        });
    }
}
