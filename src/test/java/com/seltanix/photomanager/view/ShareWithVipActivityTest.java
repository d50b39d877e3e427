/*
 * Runs a VIP purchase for a logged-in ordinary member and delivers WeChat pay responses into both
 * WXPayEntryActivity classes the app has. Tapping a plan creates an unpaid order on the server. A
 * failed response must close its entry screen with nothing granted. A paid one raises the rank on
 * the server and in the local User row, makes JudgeUtils.isVip true and returns to
 * MainIndexActivity. By the end no order on the server is left unpaid.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.utils.JudgeUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * VIP purchase and WeChat's pay result, through both WXPayEntryActivity copies.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareWithVipActivityTest {

    /**
     * Member 1 gets no rank here; the server's seed gives it rank 0.
     */
    @Before
    public void loggedInOrdinaryMember() {
        StandInServer.startFresh();
        User user = new User();
        user.setMid("1");
        user.setIsLogin(true);
        user.setMobile("13800000001");
        GreenDaoHelper.getDaoSession().getUserDao().insert(user);
        Constants.IS_LOGIN = true;
        Constants.MID = "1";
    }

    @Test
    public void paidResponseGrantsTheOrderedRankFailedResponseNothing() {
        ShareWithVipActivity vip = Robolectric.buildActivity(ShareWithVipActivity.class).setup().get();
        vip.findViewById(R.id.bt_month).performClick();
        StandInServer.settle();
        // The month plan leaves an order for member 1 in the unpaid state.
        assertEquals("unpaid", AppServer.find("orders", "member_id", "1").get("state"));

        // errCode -1 is WeChat's general failure code; 0, used below, is success.
        Activity failed = deliverPayResponse(com.seltanix.photomanager.sqt.wxapi.WXPayEntryActivity.class, -1);
        // settle would fail if no new server request arrived, so only the looper is run after the
        // failed response.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed.isFinishing());
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertEquals("0", AppServer.find("users", "id", "1").get("rank"));

        Activity paid = deliverPayResponse(com.seltanix.photomanager.sqt.wxapi.WXPayEntryActivity.class, 0);
        StandInServer.settle();
        assertEquals("1", AppServer.find("users", "id", "1").get("rank"));
        // The paid rank is copied into the local row as well.
        assertEquals(1, GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique().getRank());
        assertTrue(JudgeUtils.isVip());
        assertEquals(MainIndexActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

        // The forever plan is paid through the second pay entry class and ends at rank 3.
        vip.findViewById(R.id.bt_forever).performClick();
        StandInServer.settle();
        paid = deliverPayResponse(com.torredex.apk.wxapi.WXPayEntryActivity.class, 0);
        StandInServer.settle();
        assertEquals("3", AppServer.find("users", "id", "1").get("rank"));
        assertEquals(3, GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique().getRank());
        Intent back = shadowOf(paid).getNextStartedActivity();
        assertEquals(MainIndexActivity.class.getName(), back.getComponent().getClassName());
        // This return to the main screen carries isGoBack set to true.
        assertTrue(back.getBooleanExtra("isGoBack", false));
        // Both orders, month and forever, have left the unpaid state.
        assertFalse(AppServer.rows("orders").stream().anyMatch(order -> order.get("state").equals("unpaid")));
    }

    /** WeChat's pay response, sent the way WeChat sends it, and the pay entry screen it opens. */
    private static Activity deliverPayResponse(Class<? extends Activity> payEntry, int errCode) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = payEntry.getName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        // toBundle writes the response's fields, errCode among them, into the bundle that travels
        // with the intent.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // The wx_token_key extra is added to the recorded intent before the entry screen is built
        // from it.
        Intent intent = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(payEntry, intent).setup().get();
    }
}
