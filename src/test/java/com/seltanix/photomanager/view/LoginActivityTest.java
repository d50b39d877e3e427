/*
 * Logs a member in on the login screen that MainIndexActivity starts when its personal tab is
 * tapped while logged out. A wrong password must leave no User row, no login flag and an open
 * screen. The right one stores the member's row, sets Constants and finishes login, after which
 * the personal tab shows the server's data for that member.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;
import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.dao.GreenDaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Log in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void loggedOut() {
        // The server store returns to its seed, in which member 3 with mobile 13800000003 has
        // password 123456.
        StandInServer.startFresh();
        Constants.IS_LOGIN = false;
        Constants.MID = null;
    }

    @Test
    public void registeredMobileLogsInAndOpensPersonalTabWrongPasswordStoresNothing() {
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        main.findViewById(R.id.txt_poi).performClick();
        // The login screen is built from the intent the main screen started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.bt_login).performClick();
        StandInServer.settle();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // unique() returns null only when the User table is empty, so nothing was stored.
        assertNull(GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique());
        assertFalse(Constants.IS_LOGIN);
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.bt_login).performClick();
        StandInServer.settle();
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
        assertTrue(Constants.IS_LOGIN);
        assertEquals("3", Constants.MID);
        assertEquals("13800000003", GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique().getMobile());

        // The same main screen now opens the personal tab and fetches the member, hence the
        // settle.
        main.findViewById(R.id.txt_poi).performClick();
        StandInServer.settle();
        assertEquals("至尊VIP", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13800000003", ((TextView) main.findViewById(R.id.avatarIv)).getText().toString());
    }
}
