/*
 * Checks MainIndexActivity as a launcher start for a logged-out user. It covers the permission
 * request made on creation, the tool tab's labels and single-page banner, the tool buttons that
 * start other screens, and the personal tab that sends a logged-out user to login. The more link
 * opens ToolActivity, whose grid must hold eight tools, and a second test checks the tool tab
 * after a recreate.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.Constants;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The start screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainIndexActivityTest {

    /**
     * Only the login flag is reset; no server is started and no call is awaited here.
     */
    @Before
    public void loggedOut() {
        Constants.IS_LOGIN = false;
    }

    @Test
    public void opensOnToolsTabAsksPermissionsAndSwitchesTabs() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainIndexActivity activity = Robolectric.buildActivity(MainIndexActivity.class, launcher).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // Only the latest request is read, so this checks the last permission request made during
        // setup.
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        assertEquals("微商工具", ((TextView) activity.findViewById(R.id.wstool5)).getText().toString());
        assertEquals("阿宝工具", ((TextView) activity.findViewById(R.id.abtool2)).getText().toString());
        assertEquals("网页截图", ((TextView) activity.findViewById(R.id.abtool)).getText().toString());
        // The Banner's first child is its ViewPager, and its adapter must hold a single page.
        assertEquals(1, ((android.support.v4.view.ViewPager) ((Banner) activity.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());

        // Each getNextStartedActivity call takes the next intent off the queue, so the two tool
        // clicks are checked in order.
        activity.findViewById(R.id.img_wstool).performClick();
        assertEquals("weChat.ui.activity.WeChatMainActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.img_hptool).performClick();
        assertEquals(ToolInputScreenshot.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.txt_poi).performClick();
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // While logged out the personal fragment must not be added at all.
        assertTrue(activity.getFragmentManager().getFragments().stream().noneMatch(f -> f instanceof InfoFragment));

        // conClick is called directly with the more button's id rather than through a view click.
        activity.conClick(R.id.txt_more);
        Intent more = shadow.getNextStartedActivity();
        assertEquals(ToolActivity.class.getName(), more.getComponent().getClassName());
        ToolActivity tools = Robolectric.buildActivity(ToolActivity.class, more).setup().get();
        RecyclerView grid = tools.findViewById(R.id.list);
        // The grid gets a measure and a layout pass at 1080 by 1920 before its adapter is counted.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void toolsTabComesBackWhenTheSystemRecreatesTheScreen() {
        ActivityController<MainIndexActivity> main = Robolectric.buildActivity(MainIndexActivity.class).setup();
        // recreate runs the destroy and create cycle; the tool tab must show again afterwards.
        main.recreate();
        assertEquals("微商工具", ((TextView) main.get().findViewById(R.id.wstool5)).getText().toString());
    }
}
