/*
 * Drives the register and forgot-password screens in two stages: judePhone asks the server whether
 * a number is registered and, when the answer suits the screen, requests an SMS code; submitCode
 * then has SMSSDK verify the typed code, and only after that does register or forget call the
 * server. SMSSDK reports both stages to the one handler set up by initSMSSDK. The fields flag,
 * isRegister and map carry the pending stage, mode and form from each request to that callback.
 * The loading dialog opened at the start of a stage stays up until the callback chain ends.
 */
package com.seltanix.photomanager.prestener;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.meituan.android.walle.WalleChannelReader;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IForgetAndRegisterActivity;
import com.seltanix.photomanager.utils.DialogUtils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetAndRegisterActivityPrestener extends BasePrestener {
    IForgetAndRegisterActivity iForgetAndRegisterActivity;
    /**
     * Pending SMSSDK stage: 1 after sendCode, 2 after submitCode, 0 before either; a later request
     * overwrites an earlier one, so the callback reacts to the most recent.
     */
    int flag;

    public ForgetAndRegisterActivityPrestener(IForgetAndRegisterActivity iForgetAndRegisterActivity) {
        this.iForgetAndRegisterActivity = iForgetAndRegisterActivity;
    }

    /**
     * Setting flag to 1 makes the completion callback call sendSMS and close the dialog that
     * judePhone opened.
     */
    public void sendCode(String phone) {
        flag = 1;
        SMSSDK.getVerificationCode("86", phone);
    }

    /**
     * The isRegister parameter is separate from the field. A successful reply means the number
     * exists: in register mode that blocks the code (existing number plus isRegister true shows
     * the already-registered toast), in forget mode it allows it, and the reverse holds for an
     * unknown number.
     */
    public void judePhone(final String phone, final boolean isRegister) {
        DialogUtils.showLoading("发送中...", iForgetAndRegisterActivity.getContext());
        RetrofitApi.init().judePhone(phone).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    try {
                        DefaultResult result = response.body();
                        // When sendCode runs, the dialog is left open for the SMSSDK callback to
                        // close; every other branch closes it here.
                        if (result.getSuccessful()) {
                            if (isRegister) {
                                MyApplication.toastor.showToast("该用户已注册");
                                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
                            } else {
                                sendCode(phone);
                            }
                        } else {
                            if (isRegister) {
                                sendCode(phone);
                            } else {
                                MyApplication.toastor.showToast("该用户未注册");
                                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
                            }
                        }
                    } catch (Exception e) {
                        // Also reached when a null body makes getSuccessful throw.
                        MyApplication.toastor.showToast("解析错误");
                        DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
                    }
                } else {
                    MyApplication.toastor.showToast("网络错误:" + response.code());
                    DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
                }
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
            }
        });
    }

    public void requestForgetCode(Map<String, String> map) {
        judePhone(map.get("mobile"), false);
    }

    public void requestRegisterCode(Map<String, String> map) {
        judePhone(map.get("mobile"), true);
    }

    /**
     * The field must be set before submitCode, because the callback reads it to choose register or
     * forget after the code is verified.
     */
    public void requestRegister(Map<String, String> map) {
        isRegister = true;
        submitCode(map);
    }

    public void requestForget(Map<String, String> map) {
        isRegister = false;
        submitCode(map);
    }

    /**
     * Form saved by submitCode for the callback; it must hold regName, sent to SMSSDK as the
     * number, and msmCode.
     */
    Map<String, String> map;
    boolean isRegister;

    public void submitCode(Map<String, String> form) {
        // flag and the form are stored before the SMSSDK call so they are in place whenever the
        // callback fires.
        flag = 2;
        map = form;
        DialogUtils.showLoading("请稍后...", iForgetAndRegisterActivity.getContext());
        SMSSDK.submitVerificationCode("86", map.get("regName"), map.get("msmCode"));
    }

    /**
     * Writes a non-empty channel into the caller's map in place. The dialog closed below was
     * opened by submitCode.
     */
    public void register(Map<String, String> map) {
        //渠道
        String channel = WalleChannelReader.getChannel(MyApplication.context);
        if (!TextUtils.isEmpty(channel)) {
            map.put("channel", channel);
        }
        RetrofitApi.init().requestRegister(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    try {
                        DefaultResult result = response.body();
                        if (result.getSuccessful()) {
                            iForgetAndRegisterActivity.RegisterSuccess();
                        } else {
                            MyApplication.toastor.showToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyApplication.toastor.showToast("解析错误");
                    }
                } else {
                    MyApplication.toastor.showToast("网络错误:" + response.code());
                }
                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
            }
        });
    }

    /**
     * Reached only from the callback after a verified code with isRegister false; closes the
     * dialog submitCode opened.
     */
    private void forget(Map<String, String> map) {
        RetrofitApi.init().requestForget2(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    try {
                        DefaultResult result = response.body();
                        if (result.getSuccessful()) {
                            iForgetAndRegisterActivity.ForgetSuccess();
                        } else {
                            MyApplication.toastor.showToast(response.body().getMessage());
                        }
                    } catch (Exception e) {
                        MyApplication.toastor.showToast("解析错误");
                    }
                } else {
                    MyApplication.toastor.showToast("网络错误:" + response.code());
                }
                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
            }
        });
    }

    /**
     * Must run before sendCode or submitCode for their results to be handled. Work is posted to
     * the main looper so the view, toasts and dialogs are touched on the UI thread whatever thread
     * afterEvent runs on.
     */
    public void initSMSSDK() {
        SMSSDK.registerEventHandler(new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == SMSSDK.RESULT_COMPLETE) {     //回调完成
                            switch (flag) {
                                case 1:
                                    iForgetAndRegisterActivity.sendSMS();
                                    DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
                                    break;
                                case 2:
                                    // The dialog stays open here; register or forget closes it
                                    // when the server answers.
                                    if (isRegister) {
                                        register(map);
                                    } else {
                                        forget(map);
                                    }
                                    break;
                            }
                        } else {
                            // On failure the dialog closes first; with flag 0 nothing else
                            // happens.
                            DialogUtils.hideLoading(iForgetAndRegisterActivity.getContext());
                            switch (flag) {
                                case 1:
                                    MyApplication.toastor.showToast("发送失败");
                                    break;
                                case 2:
                                    MyApplication.toastor.showToast("验证码错误");
                                    break;
                            }
                        }
                    }
                });
            }
        });
    }
}
