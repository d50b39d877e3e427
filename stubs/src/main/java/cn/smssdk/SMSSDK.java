// Stand-in for MobSMS's SMSSDK: issues a 4-digit code per phone, written to the log where an SMS would bring it, and checks a submitted code against it.
package cn.smssdk;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final int EVENT_GET_VERIFICATION_CODE = 2;
    private static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    private static final Map<String, String> issued = new HashMap<>();
    private static final Random random = new Random();
    private static EventHandler handler;

    public static void registerEventHandler(EventHandler eventHandler) {
        handler = eventHandler;
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        issued.put(country + phone, code);
        Log.i("SMSSDK", "+" + country + " " + phone + " 验证码 " + code);
        if (handler != null) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
        }
    }

    /** A code is good once, and only for the phone it was issued to. */
    public static void submitVerificationCode(String country, String phone, String code) {
        boolean good = code != null && code.equals(issued.get(country + phone));
        if (good) {
            issued.remove(country + phone);
        }
        if (handler != null) {
            handler.afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, good ? RESULT_COMPLETE : RESULT_ERROR,
                    good ? phone : new IllegalArgumentException("wrong code"));
        }
    }
}
