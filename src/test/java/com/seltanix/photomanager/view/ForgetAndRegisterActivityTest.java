/*
 * Walks the register and reset-password flows that open from the login screen's links into
 * ForgetAndRegisterActivity, talking to AppServer. Codes are requested from the server and the
 * issued code is read back from the SMSSDK log. Each step that sends a server call waits on
 * StandInServer.settle before the latest toast or the server's tables are checked. Each flow ends
 * by logging in on the login screen held in the login field, and the agreement link must open
 * XieyiActivity.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.base.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import appserver.AppServer;

/**
 * Register and reset the password by SMS code; the agreement page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetAndRegisterActivityTest {
    private LoginActivity login;

    @Before
    public void loginScreen() {
        // Starts the server if needed and resets its store to the seed, so users and codes from an
        // earlier test are gone.
        StandInServer.startFresh();
        Constants.IS_LOGIN = false;
        Constants.MID = null;
        // This login screen stays open for the whole test: open clicks its links and logIn types
        // into it.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void newMobileRegistersWithIssuedCodeAndLogsIn() {
        ForgetAndRegisterActivity register = open(R.id.tv_register);
        type(register, R.id.et_mobile, "13800000001");
        register.findViewById(R.id.bt_code).performClick();
        StandInServer.settle();
        // 13800000001 is already in the seed, so its code request is refused.
        assertEquals("该用户已注册", ShadowToast.getTextOfLatestToast());

        type(register, R.id.et_mobile, "13900000009");
        register.findViewById(R.id.bt_code).performClick();
        StandInServer.settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        String code = smsCode();
        // Picks a code that surely differs from the issued one: 1111 if the issued code is 0000,
        // otherwise 0000.
        type(register, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_invite, "YQ1");
        register.findViewById(R.id.bt_submit).performClick();
        // settle waits for a new server request and fails after 20 seconds if none arrives, so
        // only the looper is run for the wrong code; no user may be created.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(AppServer.find("users", "mobile", "13900000009"));

        type(register, R.id.et_code, code);
        register.findViewById(R.id.bt_submit).performClick();
        StandInServer.settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // Registering with invite code YQ1 must leave the seeded user 13800000001 with a times
        // value of 3.
        assertEquals("3", AppServer.find("users", "mobile", "13800000001").get("times"));

        logIn("13900000009", "abc123");
        assertTrue(Constants.IS_LOGIN);
        assertEquals("upload/avatar.png", Constants.IMG_URL); // the invite card needs an avatar
    }

    @Test
    public void resetChangesThePasswordSoTheNewOneLogsIn() {
        // The forget link opens the same activity class, with the same field ids as register.
        ForgetAndRegisterActivity reset = open(R.id.tv_forget);
        type(reset, R.id.et_mobile, "13800000002");
        reset.findViewById(R.id.bt_code).performClick();
        StandInServer.settle();
        type(reset, R.id.et_code, smsCode());
        type(reset, R.id.et_password, "new456");
        reset.findViewById(R.id.bt_submit).performClick();
        StandInServer.settle();
        assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());

        logIn("13800000002", "new456");
        assertTrue(Constants.IS_LOGIN);
        // The seeded member with mobile 13800000002 has id 2.
        assertEquals("2", Constants.MID);
    }

    @Test
    public void agreementPageShowsItsText() {
        ForgetAndRegisterActivity register = open(R.id.tv_register);
        register.findViewById(R.id.tv_xieyi).performClick();
        // The agreement screen is built from the intent the register screen started.
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();

        assertEquals("用户协议", xieyi.getSupportActionBar().getTitle().toString());
        TextView content = xieyi.findViewById(R.id.tv_content);
        assertTrue(content.isShown());
        assertTrue(content.getText().toString().endsWith("注册即表示您已阅读并同意本协议。"));
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each click's intent is
     * read exactly once.
     */
    private ForgetAndRegisterActivity open(int link) {
        login.findViewById(link).performClick();
        return Robolectric.buildActivity(ForgetAndRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Login sends a server call, so it waits on settle before the caller checks Constants.
     */
    private void logIn(String mobile, String password) {
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.bt_login).performClick();
        StandInServer.settle();
    }

    /** The code the SMS stand-in issued last, read from the log where its "SMS" goes. */
    private static String smsCode() {
        // Takes the newest SMSSDK entry, so after several requests the code is from the latest
        // one; with no entry the index is -1 and get throws.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMSSDK");
        String text = sms.get(sms.size() - 1).msg;
        // The code is the message's last four characters; a shorter message makes substring throw.
        return text.substring(text.length() - 4);
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
