/*
 * Checks what the application start does to the database and to the static login fields in
 * Constants. On a first start a single default Config row is made and no user is loaded; on a
 * later start a stored User row fills every login field.
 */
package com.seltanix.photomanager.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.dao.GreenDaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start creates the settings row and loads the stored user.
 */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Constants fields are static and outlive a single test, so they are put back to the
     * logged-out state before each one.
     */
    @Before
    public void freshProcess() {
        Constants.IS_LOGIN = false;
        Constants.MID = null;
        Constants.NAME = null;
        Constants.IMG_URL = null;
        Constants.USER_TYPE = 0;
        Constants.RONGCLOUD_TOKEN = null;
    }

    @Test
    public void firstStartCreatesDefaultConfigAndNoUser() {
        // Robolectric has already run the application's onCreate before the test body, so this is
        // the row that first start created.
        Config config = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();
        assertEquals(Long.valueOf(1), config.getId());
        assertEquals(16, config.getTextSize());
        assertFalse(config.isWeChatTimeIsHH());
        assertTrue(config.getIsShowGuide());
        assertFalse(Constants.IS_LOGIN);
        assertNull(Constants.MID);
    }

    @Test
    public void nextStartLoadsStoredUser() {
        User user = new User();
        user.setMid("42");
        user.setIsLogin(true);
        user.setName("张三");
        user.setImgUrl("img/42.png");
        user.setUserType(1);
        user.setRongyunToken("token42");
        GreenDaoHelper.getDaoSession().getUserDao().insert(user);

        // A second onCreate acts as the next start; it must read the inserted user, and the last
        // check shows it adds no second Config row.
        RuntimeEnvironment.getApplication().onCreate();

        assertTrue(Constants.IS_LOGIN);
        assertEquals("42", Constants.MID);
        assertEquals("张三", Constants.NAME);
        assertEquals("img/42.png", Constants.IMG_URL);
        assertEquals(1, Constants.USER_TYPE);
        assertEquals("token42", Constants.RONGCLOUD_TOKEN);
        assertEquals(1, GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().list().size());
    }
}
