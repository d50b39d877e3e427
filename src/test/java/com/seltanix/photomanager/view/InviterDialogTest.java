/*
 * Covers the invitation sheet on ShareWithVipActivity. openSheet logs a member in through a fresh
 * User row and the static login fields, opens the InviterDialog fragment and returns its invite
 * count line. Five invites on an ordinary member raise the server rank to 1 and lead through a
 * confirm dialog to logout. Fewer invites or a VIP member get only a ToastUtils toast, and the VIP
 * case sends no request at all.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.widght.fitsystemwindowlayout.InviterDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appserver.AppServer;

/**
 * VIP for inviting friends, from the purchase screen's invitation sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class InviterDialogTest {
    /**
     * Set by each openSheet call so the test can check the screen the sheet belongs to.
     */
    private ShareWithVipActivity vip;

    @Before
    public void server() {
        StandInServer.startFresh();
    }

    @Test
    public void fiveInvitesGrantAnOrdinaryMemberRankOneAndLogOut() {
        // Member 2, rank 0, five invites.
        TextView count = openSheet("2", 0, "5");
        assertEquals("已邀请5人", count.getText().toString());
        count.performClick();
        StandInServer.settle();
        // AppServer.find gives the row's fields as strings, so rank 1 is compared as "1".
        assertEquals("1", AppServer.find("users", "id", "2").get("rank"));

        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the logout work posted by the dialog's positive button.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique());
        assertFalse(Constants.IS_LOGIN);
        assertTrue(vip.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fewerInvitesOrVipGetOnlyAToast() {
        // Member 1 with two invites is below the target, so only a toast is expected.
        openSheet("1", 0, "2").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已邀请2人，尚未达标！", utilToastText());

        // The request count taken here lets the VIP case prove it sends nothing to the server.
        long requests = AppServer.requests();
        // Member 3 with rank 2 counts as VIP, whatever its seven invites.
        openSheet("3", 2, "7").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您已经是VIP用户，无需再次申请！续费请到期再来申请即可", utilToastText());
        assertEquals(requests, AppServer.requests());
        // Member 1's server rank is unchanged and the login flag is still set.
        assertEquals("0", AppServer.find("users", "id", "1").get("rank"));
        assertTrue(Constants.IS_LOGIN);
    }

    /** utilcode's ToastUtils shows its text in a view of its own. */
    private static String utilToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Logs the member in as its stored row, opens the sheet and gives its invite count line. */
    private TextView openSheet(String mid, int rank, String times) {
        // Clears earlier rows so the screen and the later unique() checks see only this member.
        GreenDaoHelper.getDaoSession().getUserDao().deleteAll();
        User user = new User();
        user.setMid(mid);
        user.setIsLogin(true);
        user.setRank(rank);
        user.setTimes(times);
        // The invitation code is YQ plus the id, which the sheet's code line must show.
        user.setInvitationCode("YQ" + mid);
        GreenDaoHelper.getDaoSession().getUserDao().insert(user);
        Constants.IS_LOGIN = true;
        Constants.MID = mid;
        // A new screen is built on each call, so a second openSheet in one test works on its own
        // activity.
        vip = Robolectric.buildActivity(ShareWithVipActivity.class).setup().get();
        vip.findViewById(R.id.bt_invite).performClick();
        // idle lets the fragment transaction run before the sheet is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog sheet = ((InviterDialog) vip.getSupportFragmentManager().findFragmentByTag("InviterDialog")).getDialog();
        assertEquals("邀请码：YQ" + mid, ((TextView) sheet.findViewById(R.id.tv_code)).getText().toString());
        return sheet.findViewById(R.id.tv_inviter);
    }
}
