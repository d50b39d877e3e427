/*
 * Checks the home screen and its tabs. Chats are seeded on first start. The recent list supports
 * pin, unpin, delete and open through a long-press menu. The contacts tab groups entries by pinyin
 * letter and counts them, the add-friend screen saves a new contact, and the me tab links to three
 * screens. The tests drive real views and read started intents from the home's shadow. The recent
 * list and contacts share chat ids, since both start the chat with the same id extra.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.dialog;
import static weChat.WeChatTests.layout;
import static weChat.WeChatTests.pickItem;
import static weChat.WeChatTests.rowTexts;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.lihsk.hbzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import weChat.dao.DBManager;

@RunWith(RobolectricTestRunner.class)
public class WeChatMainActivityTest {

    private WeChatMainActivity open() {
        // The tools tab's composer tile starts the home with a plain intent.
        return Robolectric.buildActivity(WeChatMainActivity.class, new Intent()).setup().get();
    }

    /** Four tabs; five seeded chats on the first start; one MyInfo row. */
    @Test
    public void homeShowsTabsAndSeededChats() {
        // Tab labels, then the five seeded chats in seed order, and a single MyInfo row created on
        // start.
        WeChatMainActivity home = open();
        assertEquals("通讯录", ((TextView) home.findViewById(R.id.tvContacts)).getText().toString());
        assertEquals("发现", ((TextView) home.findViewById(R.id.tvDiscovery)).getText().toString());
        assertEquals("我", ((TextView) home.findViewById(R.id.tvMe)).getText().toString());
        assertEquals(Arrays.asList("叮当猫", "微微爱截图", "樱桃小丸子", "右上角", "微信支付"),
                rowTexts(home.findViewById(R.id.rvRecentMessage), R.id.tvDisplayName));
        assertEquals(1, DBManager.getInstance(home).getDaoSession().getMyInfoDao().count());
    }

    /** Pin, unpin, delete through the long-press dialog; a tap opens the chat. */
    @Test
    public void recentChatsPinUnpinDeleteAndOpen() {
        WeChatMainActivity home = open();
        RecyclerView list = home.findViewById(R.id.rvRecentMessage);

        // A real touch sequence on 右上角 shows the menu without also starting the chat.
        longPress(layout(list).getChildAt(3));           // 右上角
        assertNull("a long press opens no chat", shadowOf(home).getNextStartedActivity());
        assertEquals("置顶聊天", dialog().getItems().get(0).toString());
        pickItem(0);
        // Pinning moves the chat to the top of the list.
        assertEquals("右上角", rowTexts(list, R.id.tvDisplayName).get(0));

        list.getChildAt(0).performLongClick();
        // A pinned chat's menu offers unpinning in the same first slot, and unpinning returns the
        // chat to position 3.
        assertEquals("取消置顶", dialog().getItems().get(0).toString());
        pickItem(0);
        assertEquals("右上角", rowTexts(list, R.id.tvDisplayName).get(3));

        list.getChildAt(0).performLongClick();
        // Item 1 deletes the top row, which is 叮当猫 again after the unpin.
        pickItem(1);
        assertEquals(Arrays.asList("微微爱截图", "樱桃小丸子", "右上角", "微信支付"), rowTexts(list, R.id.tvDisplayName));

        list.getChildAt(2).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        // After the delete, child 2 is 右上角, whose chat id is 2.
        assertEquals(2L, chat.getLongExtra("id", 0));
    }

    /** Every chat a contact, sorted under the letter of its pinyin; the footer counts them. */
    @Test
    public void contactsListEveryChatUnderItsLetter() {
        WeChatMainActivity home = open();
        home.findViewById(R.id.tvContacts).performClick();
        // The tab's list is filled a little later, so the clock is advanced before reading it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView list = home.findViewById(R.id.rv);
        // Order follows pinyin initials: D for 叮当猫, W for the two 微 names, Y for the rest.
        assertEquals(Arrays.asList("叮当猫", "微微爱截图", "微信支付", "樱桃小丸子", "右上角"), rowTexts(list, R.id.tvCity));
        RecyclerView.LayoutManager rows = list.getLayoutManager();
        // A letter band (D, W, Y) opens each group: above rows 1, 2 and 4, not 3 and 5.
        assertTrue(rows.getTopDecorationHeight(list.getChildAt(1)) > 0);
        assertTrue(rows.getTopDecorationHeight(list.getChildAt(2)) > 0);
        assertEquals(0, rows.getTopDecorationHeight(list.getChildAt(3)));
        assertTrue(rows.getTopDecorationHeight(list.getChildAt(4)) > 0);
        assertEquals(0, rows.getTopDecorationHeight(list.getChildAt(5)));
        assertEquals("5位联系人", ((TextView) home.findViewById(R.id.tv_number)).getText().toString());

        // Child 5 is 右上角, and it starts the chat with the same id 2 as the recent list did.
        list.getChildAt(5).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2L, chat.getLongExtra("id", 0));
        home.findViewById(R.id.llNewFriend).performClick();
        assertEquals(NewFirendActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** "+" opens add friend; "完成" refuses an empty name, then saves the contact, which the contacts tab lists. */
    @Test
    public void addFriendScreenSavesAContact() {
        WeChatMainActivity home = open();
        home.findViewById(R.id.ibAddMenu).performClick();
        WeChatAddFirendActivity add = Robolectric.buildActivity(WeChatAddFirendActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The toolbar's done item refuses an empty name with a toast and keeps the screen open.
        shadowOf(add).clickMenuItem(R.id.action_text);
        assertEquals("昵称为空", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((EditText) add.findViewById(R.id.et_name)).setText("阿杰");
        shadowOf(add).clickMenuItem(R.id.action_text);
        assertTrue(add.isFinishing());

        home.findViewById(R.id.tvContacts).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The new name sorts first and the footer count goes from 5 to 6.
        assertEquals("阿杰", rowTexts(home.findViewById(R.id.rv), R.id.tvCity).get(0));
        assertEquals("6位联系人", ((TextView) home.findViewById(R.id.tv_number)).getText().toString());
    }

    /** The me tab shows my name and number and opens profile, wallet and settings. */
    @Test
    public void meTabShowsMeAndOpensProfileWalletSettings() {
        WeChatMainActivity home = open();
        home.findViewById(R.id.tvMe).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信用户", ((TextView) home.findViewById(R.id.tvName)).getText().toString());
        assertEquals("微信号：wxid_000001", ((TextView) home.findViewById(R.id.tvAccount)).getText().toString());
        // Each row is clicked and its started intent is checked against the screen at the same
        // index.
        int[] rows = {R.id.llMyInfo, R.id.llWallet, R.id.llSetting};
        Class<?>[] screens = {MyInfoWeChatActivity.class, OivAlbumActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A press held past the long-press time, then released, as a finger does it. */
    private static void longPress(View row) {
        // Sends a down event, then advances the clock 100 ms past the long-press timeout so that
        // the view's posted long-press check fires. The up event carries the later time, and a
        // final drain lets the menu appear.
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
