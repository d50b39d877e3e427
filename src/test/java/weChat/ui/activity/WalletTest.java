/*
 * Covers the wallet money screens: balance display, recharge, and withdrawal guarded by a
 * password. The tests move from screen to screen by taking each started intent and building the
 * next activity from it. Before each test the MyInfo table gets a row for me, and the balance
 * assertions read that single row back through the DAO. Submits show a WePayLoading dialog and
 * finish after a delay, which waitForLoading skips by advancing the main looper's clock.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.dialog;
import static weChat.WeChatTests.input;
import static weChat.WeChatTests.toastText;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lihsk.hbzs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.MyInfoDao;
import weChat.wieght.VirtualKeyboardView;
import weChat.wieght.WePayLoading;

/** Wallet, small change, recharge, withdraw. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private MyInfoDao myInfoDao;

    @Before
    public void myInfo() {
        // Looks up the DAO from the application context before any activity exists, so a test can
        // preset the balance.
        myInfoDao = DBManager.getInstance(RuntimeEnvironment.getApplication()).getDaoSession().getMyInfoDao();
        // queryBuilder().unique() below expects exactly one MyInfo row.
        myInfoDao.insert(new MyInfo(null, "file:///android_asset/head/100100.jpg", "我", "wx1", 0));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the oldest started intent from the given screen, checks it targets the expected class,
     * and builds that screen from it.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Asserts the loading dialog is the latest dialog and is showing. It then moves the main
     * looper clock forward three seconds so that the work delayed behind the dialog runs.
     */
    private static void waitForLoading() {
        assertTrue(ShadowDialog.getLatestDialog() instanceof WePayLoading);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** ¥0.00 in wallet and small change; a recharge of 12.5 shows as ¥12.50; no amount, no button. */
    @Test
    public void walletSmallChangeAndRecharge() {
        // The wallet and its small change screen both show the stored balance with two decimals,
        // ¥0.00 here.
        OivAlbumActivity wallet = Robolectric.buildActivity(OivAlbumActivity.class).setup().get();
        assertEquals("¥0.00", text(wallet, R.id.tv_balance));
        wallet.findViewById(R.id.ll_smallchange).performClick();
        ActivityController<SmallChangeActivity> change = Robolectric.buildActivity(SmallChangeActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup();
        assertEquals("¥0.00", text(change.get(), R.id.tv_balance));

        change.get().findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = next(change.get(), RechargeActivity.class);
        View commit = recharge.findViewById(R.id.tv_recharge);
        // With no amount entered, the commit button is disabled.
        assertFalse(commit.isEnabled());
        ((View) recharge.findViewById(R.id.tv_yinhangka).getParent()).performClick();
        input("招商银行1234");
        assertEquals("招商银行1234", text(recharge, R.id.tv_yinhangka));
        ((EditText) recharge.findViewById(R.id.et_amount)).setText("12.5");
        // Entering an amount is enough to enable commit.
        assertTrue(commit.isEnabled());
        commit.performClick();
        waitForLoading();
        assertTrue(recharge.isFinishing());

        // Pausing and resuming the small change screen makes it re-read the balance, so 0 + 12.5
        // shows as ¥12.50.
        change.pause().resume();
        assertEquals("¥12.50", text(change.get(), R.id.tv_balance));
    }

    /** Over the balance is refused; an amount confirmed with six digits is taken off; "全部提现" empties it. */
    @Test
    public void withdraw() {
        MyInfo me = myInfoDao.queryBuilder().unique();
        // The balance is set straight in the store, so the withdraw screen opens showing 20.00.
        me.setBalance(20);
        myInfoDao.update(me);
        SmallChangeActivity change = Robolectric.buildActivity(SmallChangeActivity.class).setup().get();
        change.findViewById(R.id.tv_withdrawals).performClick();
        WithdrawalsActivity withdraw = next(change, WithdrawalsActivity.class);
        assertEquals("当前零钱余额20.00元，", text(withdraw, R.id.tv_show_balance));

        // Tapping the amount field brings up the in-app number pad instead of a system keyboard.
        withdraw.findViewById(R.id.et_amount).performClick();
        View keyboard = withdraw.findViewById(R.id.virtualKeyboardView);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        GridView keys = ((VirtualKeyboardView) keyboard).getGridView();
        press(keys, 1, 4);                    // "2", "5"
        assertEquals("25", text(withdraw, R.id.et_amount));
        // 25 against a balance of 20 is refused only after the loading dialog, and the stored
        // balance stays 20.
        withdraw.findViewById(R.id.tv_recharge).performClick();
        waitForLoading();
        assertEquals("提现金额不能超过余额", toastText());
        assertEquals(20, myInfoDao.queryBuilder().unique().getBalance(), 0.001);

        // Position 11 deletes one character, so "25" becomes empty and then "5".
        press(keys, 11, 11, 4);               // backspace twice, "5"
        withdraw.findViewById(R.id.tv_recharge).performClick();
        // With a valid amount the password popup opens after a delay, so the clock is advanced
        // rather than waited on with waitForLoading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow password = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(password.isShowing());
        GridView pad = findGrid(password.getContentView());
        // Five digits leave the balance untouched. The sixth closes the popup and starts the
        // withdrawal, after which 20 − 5 leaves 15.
        press(pad, 0, 1, 2, 3, 4);
        assertEquals(20, myInfoDao.queryBuilder().unique().getBalance(), 0.001);
        press(pad, 5);
        assertFalse(password.isShowing());
        waitForLoading();
        assertEquals(15, myInfoDao.queryBuilder().unique().getBalance(), 0.001);
        assertTrue(withdraw.isFinishing());

        change.findViewById(R.id.tv_withdrawals).performClick();
        // 全部提现 withdraws the whole 15 without a password step, leaving 0.
        next(change, WithdrawalsActivity.class).findViewById(R.id.tv_all_balance).performClick();
        waitForLoading();
        assertEquals(0, myInfoDao.queryBuilder().unique().getBalance(), 0.001);
    }

    /**
     * Simulates taps on the grid's cells with no item view. Position and id are the same number.
     */
    private static void press(GridView keys, int... positions) {
        for (int position : positions) {
            keys.performItemClick(null, position, position);
        }
    }

    /**
     * Walks the view tree depth first and returns the first GridView it meets, or null if the tree
     * has none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((android.view.ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
