/*
 * Robolectric tests of the main screen. One checks its tab labels, the friends badge and tab
 * switching on a second opening. The other checks that recreating it from saved state keeps the
 * selected page.
 */
package alipay;

import static alipay.AliPayTestSupport.*;
import static org.junit.Assert.assertEquals;

import alipay.mvp.view.activity.AliPayMainActivity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltanix.photomanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The composer's main screen, at its first and its next opening.
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayMainActivityTest {

    @Before
    public void setUp() throws Exception {
        freshProcess();
    }

    @Test
    public void fiveTabsAndTheFriendsBadgeShowsTheUnreadTotal() {
        ActivityController<AliPayMainActivity> first = openMainPastGuide();
        // The first screen is destroyed before the second opening. openMain does not tap the
        // guide, so the seeded data must already be stored.
        first.pause().stop().destroy();
        AliPayMainActivity main = openMain().get();
        ViewGroup tabBar = main.findViewById(R.id.ll_tab_bar);
        String[] titles = {"首页", "财富", "口碑", "朋友", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) ((ViewGroup) tabBar.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        TextView badge = (TextView) ((ViewGroup) tabBar.getChildAt(3)).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Two seeded conversations with one unread each give a total of 2.
        assertEquals("2", badge.getText().toString());

        ViewPager pager = main.findViewById(R.id.vp_main);
        // The screen opens on the friends page, index 3.
        assertEquals(3, pager.getCurrentItem());
        tabBar.getChildAt(4).performClick();
        idle();
        assertEquals(4, pager.getCurrentItem());
        // With no stored profile, the mine page shows a default name.
        assertEquals("我", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theMainScreenWithoutAPresenterIsRecreatedFromItsSavedState() {
        ActivityController<AliPayMainActivity> main = openMainPastGuide();
        // recreate saves the instance state and rebuilds the activity; the pager must come back on
        // page 3.
        main.recreate();
        idle();
        ViewPager pager = main.get().findViewById(R.id.vp_main);
        assertEquals(3, pager.getCurrentItem());
    }
}
