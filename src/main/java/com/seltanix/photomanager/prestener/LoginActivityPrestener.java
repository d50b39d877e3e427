/*
 * Sends login or profile requests, and both answers go through one shared callback, so a login and
 * a reload of the user end the same way. On success the User table is emptied and refilled with
 * the answer, marked as logged in. DateUtils is then reinitialised and the screen is told. Each
 * failure shows a toast and calls showLoginError.
 */
package com.seltanix.photomanager.prestener;

import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResultGeneric;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.UserDao;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.utils.cmmon.DateUtils;
import com.seltanix.photomanager.view.ILoginActivity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in, or reloads the logged-in user, from the server. The answer replaces the stored User
 * row, which DateUtils.init then copies into Constants.
 */
public class LoginActivityPrestener extends BasePrestener {
    private final ILoginActivity iLoginActivity;

    public LoginActivityPrestener(ILoginActivity iLoginActivity) {
        this.iLoginActivity = iLoginActivity;
    }

    public void login(String mobile, String passWord) {
        // The loading state is shown only for login; requestUserInformation reports through the
        // same callbacks without it.
        iLoginActivity.showLoging();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("passWord", passWord);
        RetrofitApi.init().login(map).enqueue(userCallback);
    }

    public void requestUserInformation(String mid) {
        Map<String, String> map = new HashMap<>();
        map.put("id", mid);
        RetrofitApi.init().requestUserInformation(map).enqueue(userCallback);
    }

    /**
     * Shared by both requests, so the screen's success and error calls cannot tell which request
     * answered.
     */
    private final Callback<DefaultResultGeneric<User>> userCallback = new Callback<DefaultResultGeneric<User>>() {
        @Override
        public void onResponse(Call<DefaultResultGeneric<User>> call, Response<DefaultResultGeneric<User>> response) {
            DefaultResultGeneric<User> result = response.body();
            // Transport problems show the HTTP code, while a refusal from the server (successful
            // false) shows the server's own message.
            if (response.code() != 200 || result == null) {
                MyApplication.toastor.showToast("网络错误:" + response.code());
                iLoginActivity.showLoginError();
            } else if (!result.getSuccessful()) {
                MyApplication.toastor.showToast(result.getMessage());
                iLoginActivity.showLoginError();
            } else {
                UserDao userDao = GreenDaoHelper.getDaoSession().getUserDao();
                User user = result.getEntity();
                user.setIsLogin(true);
                // Emptying the table before the insert keeps it at one row, which the unique()
                // lookups elsewhere rely on.
                userDao.deleteAll();
                userDao.insert(user);
                // Runs after the insert so that it reads the new row, not the one just deleted.
                DateUtils.getInstance().init();
                iLoginActivity.showLoginSuccessful();
            }
        }

        @Override
        public void onFailure(Call<DefaultResultGeneric<User>> call, Throwable t) {
            MyApplication.toastor.showToast("网络错误");
            iLoginActivity.showLoginError();
        }
    };
}
