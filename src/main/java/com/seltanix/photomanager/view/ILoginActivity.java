package com.seltanix.photomanager.view;

/**
 * A screen that logs in or reloads the user through LoginActivityPrestener.
 */
public interface ILoginActivity {
    void showLoging();

    void showLoginSuccessful();

    void showLoginError();
}
