package com.seltanix.photomanager.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.prestener.LoginActivityPrestener;
import com.seltanix.photomanager.utils.DialogUtils;

/**
 * Log in with mobile and password; links to registration and password reset.
 */
public class LoginActivity extends CommonBaseActivity implements ILoginActivity, View.OnClickListener {
    private EditText etMobile;
    private EditText etPassword;
    private LoginActivityPrestener loginActivityPrestener;

    @Override
    protected void init() {
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget).setOnClickListener(this);
        loginActivityPrestener = new LoginActivityPrestener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_login;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.login_title;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                if (TextUtils.isEmpty(etMobile.getText()) || TextUtils.isEmpty(etPassword.getText())) {
                    MyApplication.toastor.showToast("请输入手机号和密码");
                } else {
                    loginActivityPrestener.login(etMobile.getText().toString(), etPassword.getText().toString());
                }
                break;
            case R.id.tv_register:
                readyGoAndIntent(new Intent(this, ForgetAndRegisterActivity.class).putExtra("isRegister", true));
                break;
            case R.id.tv_forget:
                readyGoAndIntent(new Intent(this, ForgetAndRegisterActivity.class).putExtra("isRegister", false));
                break;
        }
    }

    @Override
    public void showLoging() {
        DialogUtils.showLoading("登录中...", this);
    }

    @Override
    public void showLoginSuccessful() {
        DialogUtils.hideLoading(this);
        MyApplication.toastor.showToast("登录成功");
        finish();
    }

    @Override
    public void showLoginError() {
        DialogUtils.hideLoading(this);
    }
}
