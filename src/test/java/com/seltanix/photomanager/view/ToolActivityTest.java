/*
 * Drives ToolActivity under Robolectric and checks which screen each tile, tab and menu state
 * leads to, and whether an expired VIP rank is lowered. The open helper builds the screen, with or
 * without camera and storage permissions. The tile helper lays the grid out by hand so its rows
 * get view holders. The clickTile helper reads the class of the intent each click started. The
 * screen reads log-in state from two places: a GreenDao User row and the static Constants.IS_LOGIN
 * and MID. That is why logIn writes both, and why the @Before clears the flag before every test.
 * The VIP tests seed AppServer's users table through StandInServer, resume the screen, and compare
 * the local rank with the server row.
 */
package com.seltanix.photomanager.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import appserver.AppServer;

/**
 * The tools home, as the start screen's "更多" opens it, and its VIP-expiry check.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolActivityTest {
    /**
     * Set by open and read by tile and clickTile; the VIP tests never set it, because resumeAgain
     * keeps its own controller.
     */
    private ToolActivity activity;

    @Before
    public void loggedOut() {
        Constants.IS_LOGIN = false;
    }

    /**
     * With granted true, both permissions are granted to the application before the activity
     * exists, so the screen finds them at click time. With false they stay ungranted, which the
     * permission-tip test needs.
     */
    private void open(boolean granted) {
        if (granted) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(ToolActivity.class).setup().get();
        // Runs anything the screen posted to the main looper during setup before the test touches
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View tile(int position) {
        RecyclerView grid = activity.findViewById(R.id.list);
        // The RecyclerView only binds rows once it has a size. Without this measure and layout,
        // findViewHolderForAdapterPosition returns null and reading itemView throws. The
        // 4000-pixel height must hold every position the tests reach, up to 7.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String clickTile(int position) {
        tile(position).performClick();
        // getNextStartedActivity hands back the oldest unread intent and consumes it, so each
        // click's result is read exactly once. Null means the click started nothing, as when a
        // permission tip or the rank check stops it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The stored user and Constants as the app's log-in leaves them. */
    private static void logIn(String mid, int rank, String endTime) {
        User user = new User();
        user.setMid(mid);
        user.setRank(rank);
        user.setEndTime(endTime);
        // storedRank and composerTileNeedsVip read this back with unique(), which expects at most
        // one User row, so logIn is called at most once per test.
        GreenDaoHelper.getDaoSession().getUserDao().insert(user);
        Constants.IS_LOGIN = true;
        Constants.MID = mid;
    }

    private static int storedRank() {
        // The single stored User row, which the screen updates when it lowers an expired VIP; this
        // shows the local half of that change.
        return GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique().getRank();
    }

    /** The expiry check runs when the screen comes back with its menu made. */
    private static void resumeAgain() {
        // The controller is kept rather than the activity, because pause and resume are driven
        // through it.
        ActivityController<ToolActivity> controller = Robolectric.buildActivity(ToolActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
    }

    @Test
    public void expiredVipIsLoweredHereAndOnTheServer() {
        StandInServer.startFresh();
        Map<String, String> row = AppServer.find("users", "id", "1");
        row.put("rank", "1");
        row.put("endTime", "2020-01-01 00:00:00");
        // An end time in 2020 lies before the run's clock, so the check treats this rank-1 user as
        // expired. Local and server ranks start equal, so expiry is the only difference.
        logIn("1", 1, "2020-01-01 00:00:00");
        resumeAgain();
        // Called before either rank is read, so the server request the check sends has been
        // answered by then.
        StandInServer.settle();
        assertEquals(0, storedRank());
        assertEquals("0", AppServer.find("users", "id", "1").get("rank"));
    }

    @Test
    public void vipWithTimeLeftKeepsTheRank() {
        StandInServer.startFresh();
        // The 2030 end time is still ahead, so rank 2 should survive in both copies. The extra
        // idle lets any work the resume posted finish before the assertions.
        logIn("3", 2, "2030-01-01 00:00:00");
        resumeAgain();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, storedRank());
        assertEquals("2", AppServer.find("users", "id", "3").get("rank"));
    }

    @Test
    public void loggedOutTilesTabsAndMenu() {
        open(true);
        assertEquals("登录", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_text).getTitle());
        // When logged out, tile 1 leads to LoginActivity rather than a tool, matching the menu
        // title checked just above.
        assertEquals(LoginActivity.class.getName(), clickTile(1));
        assertEquals("alipay.mvp.view.activity.AliPayMainActivity", clickTile(2));
        assertEquals(HelperActivity.class.getName(), clickTile(3));
        String[] labels = {"二维码", "九宫格", "网页截图"};
        Class<?>[] targets = {ChoseQcCodeActivity.class, ChoseNineCutActivity.class, ToolInputScreenshot.class};
        // Tiles 4 to 6 each pair a label, a hidden clv_mark and a target screen. Tile 7 differs by
        // showing its mark.
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) tile(4 + i).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(View.GONE, tile(4 + i).findViewById(R.id.clv_mark).getVisibility());
            assertEquals(targets[i].getName(), clickTile(4 + i));
        }
        assertEquals("团队", ((TextView) tile(7).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, tile(7).findViewById(R.id.clv_mark).getVisibility());

        // The three tabs below the grid: txt_deal reopens ToolActivity itself, txt_poi asks to log
        // in while logged out, and txt_more opens HelperActivity.
        activity.findViewById(R.id.txt_deal).performClick();
        assertEquals(ToolActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.txt_poi).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.txt_more).performClick();
        assertEquals(HelperActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void composerTileNeedsVip() {
        // Rank 3 with a 2099 end time is an unexpired VIP. The user logs in before open, so the
        // menu is built with the logged-in title.
        logIn("7", 3, "2099-01-01 00:00:00");
        open(true);
        assertEquals("个人中心", ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_text).getTitle());
        assertEquals("weChat.ui.activity.WeChatMainActivity", clickTile(1));

        User user = GreenDaoHelper.getDaoSession().getUserDao().queryBuilder().unique();
        // Lowering the stored rank after the screen is open shows that the tile reads the rank at
        // click time, not when the screen is created.
        user.setRank(0);
        GreenDaoHelper.getDaoSession().getUserDao().update(user);
        assertNull(clickTile(1));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Instead of starting a screen, the refused click puts a fixed text on the clipboard.
        assertEquals("123456789", clipboard.getText().toString());
    }

    @Test
    public void withoutPermissionsTheTipStartsTheRequestAndNoTool() {
        open(false);
        // Without permissions, the tile shows a MaterialDialog tip and starts no tool.
        assertNull(clickTile(2));
        MaterialDialog tip = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("第一次使用需要申请摄像头和储存卡的权限，请点击确定开始!", tip.getContentView().getText().toString());
        tip.getActionButton(DialogAction.POSITIVE).performClick();
        // The permission request only happens when the positive button is pressed, and it uses
        // request code 5.
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
