/*
 * Checks the personal centre tab of MainIndexActivity for a logged-in member whose local User row
 * is out of date. Opening the tab fetches the member from the server, and the screen must show the
 * server's values rather than the stored rank. Its links, clipboard copy and logout are then
 * checked, and a second test makes sure the tab survives a recreate.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal centre.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    /**
     * The local row holds rank 0 while the expected rank text comes from the server's seed, so
     * passing shows the screen used the fetched data.
     */
    @Before
    public void loggedInWithStaleRow() {
        StandInServer.startFresh();
        User user = new User();
        user.setMid("3");
        user.setIsLogin(true);
        user.setMobile("13800000003");
        user.setRank(0);
        GreenDaoHelper.getDaoSession().getUserDao().insert(user);
        Constants.IS_LOGIN = true;
        Constants.MID = "3";
    }

    @Test
    public void showsTheServersRankAndEndTimeLinksAndLogsOut() {
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        // With IS_LOGIN true this click shows the personal tab instead of starting login, and
        // settle awaits its data fetch.
        main.findViewById(R.id.txt_poi).performClick();
        StandInServer.settle();

        assertEquals("至尊VIP", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        // avatarIv is read as a TextView and must hold the mobile number.
        assertEquals("13800000003", ((TextView) main.findViewById(R.id.avatarIv)).getText().toString());
        // The end time comes from the server's record for member 3.
        assertEquals("2030-01-01 00:00:00", ((TextView) main.findViewById(R.id.tv_sex)).getText().toString());

        main.findViewById(R.id.rl_birthday).performClick();
        assertEquals(ShareWithVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rl_qqn).performClick();
        // The rl_qqn row copies 123456789 to the system clipboard.
        assertEquals("123456789", ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // Logout asks for confirmation first; the dialog's positive button performs it, and idle
        // runs the work it posts.
        main.findViewById(R.id.ll_exit).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(Constants.IS_LOGIN);
        assertNull(Constants.MID);
        assertNull(GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique());
        // After logout the tools tab shows again and the personal fields are hidden.
        assertTrue(main.findViewById(R.id.wstool5).isShown());
        assertFalse(main.findViewById(R.id.tv_name).isShown());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalTabComesBackWhenTheSystemRecreatesTheScreen() {
        ActivityController<MainIndexActivity> main = Robolectric.buildActivity(MainIndexActivity.class).setup();
        main.get().findViewById(R.id.txt_poi).performClick();
        StandInServer.settle();

        // recreate runs the destroy and create cycle with saved state; the personal tab must come
        // back and fetch again, hence the second settle.
        main.recreate();
        StandInServer.settle();
        assertEquals("13800000003", ((TextView) main.get().findViewById(R.id.avatarIv)).getText().toString());
    }
}
