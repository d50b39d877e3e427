package com.seltanix.photomanager.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.interfaces.IForgetAndRegisterActivity;
import com.seltanix.photomanager.prestener.ForgetAndRegisterActivityPrestener;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration (extra isRegister true, the default) or password reset by an SMS code.
 */
public class ForgetAndRegisterActivity extends CommonBaseActivity implements IForgetAndRegisterActivity, View.OnClickListener {
    private boolean isRegister;
    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    private EditText etInvite;
    private ForgetAndRegisterActivityPrestener forgetAndRegisterActivityPrestener;

    @Override
    protected void init() {
        isRegister = getIntent().getBooleanExtra("isRegister", true);
        etMobile = findViewById(R.id.et_mobile);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etInvite = findViewById(R.id.et_invite);
        findViewById(R.id.bt_code).setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
        findViewById(R.id.tv_xieyi).setOnClickListener(this);
        if (!isRegister) {
            etInvite.setVisibility(View.GONE);
            findViewById(R.id.tv_xieyi).setVisibility(View.GONE);
        }
        forgetAndRegisterActivityPrestener = new ForgetAndRegisterActivityPrestener(this);
        forgetAndRegisterActivityPrestener.initSMSSDK();
    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_forget_register;
    }

    @Override
    protected int getToolBarTitleID() {
        return getIntent().getBooleanExtra("isRegister", true) ? R.string.register_title : R.string.forget_title;
    }

    @Override
    public void onClick(View v) {
        String mobile = etMobile.getText().toString().trim();
        switch (v.getId()) {
            case R.id.bt_code:
                if (TextUtils.isEmpty(mobile)) {
                    MyApplication.toastor.showToast("请输入手机号");
                    break;
                }
                Map<String, String> codeMap = new HashMap<>();
                codeMap.put("mobile", mobile);
                if (isRegister) {
                    forgetAndRegisterActivityPrestener.requestRegisterCode(codeMap);
                } else {
                    forgetAndRegisterActivityPrestener.requestForgetCode(codeMap);
                }
                break;
            case R.id.bt_submit:
                if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(etCode.getText()) || TextUtils.isEmpty(etPassword.getText())) {
                    MyApplication.toastor.showToast("请填写手机号、验证码和密码");
                    break;
                }
                Map<String, String> map = new HashMap<>();
                map.put("regName", mobile);
                map.put("msmCode", etCode.getText().toString().trim());
                map.put("passWord", etPassword.getText().toString());
                if (isRegister) {
                    if (!TextUtils.isEmpty(etInvite.getText())) {
                        map.put("invitationCode", etInvite.getText().toString().trim());
                    }
                    forgetAndRegisterActivityPrestener.requestRegister(map);
                } else {
                    forgetAndRegisterActivityPrestener.requestForget(map);
                }
                break;
            case R.id.tv_xieyi:
                readyGo(XieyiActivity.class);
                break;
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void sendSMS() {
        MyApplication.toastor.showToast("验证码已发送");
    }

    @Override
    public void RegisterSuccess() {
        MyApplication.toastor.showToast("注册成功");
        finish();
    }

    @Override
    public void ForgetSuccess() {
        MyApplication.toastor.showToast("密码已修改");
        finish();
    }
}
