package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import android.widget.TextView;

import com.lihsk.hbzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

import weChat.dao.DBManager;

@RunWith(RobolectricTestRunner.class)
public class WeChatMainActivityTest {

    private WeChatMainActivity open() {
        // The tools tab's composer tile starts the home with a plain intent.
        return Robolectric.buildActivity(WeChatMainActivity.class, new Intent()).setup().get();
    }

    /** W1: four tabs; five seeded chats on the first start; one MyInfo row. */
    @Test
    public void homeShowsTabsAndSeededChats() {
        WeChatMainActivity home = open();
        assertEquals("通讯录", ((TextView) home.findViewById(R.id.tvContacts)).getText().toString());
        assertEquals("发现", ((TextView) home.findViewById(R.id.tvDiscovery)).getText().toString());
        assertEquals("我", ((TextView) home.findViewById(R.id.tvMe)).getText().toString());
        assertEquals(Arrays.asList("叮当猫", "微微爱截图", "樱桃小丸子", "右上角", "微信支付"),
                rowTexts(home.findViewById(R.id.rvRecentMessage), R.id.tvDisplayName));
        assertEquals(1, DBManager.getInstance(home).getDaoSession().getMyInfoDao().count());
    }

    /** W2: pin, unpin, delete through the long-press dialog; a tap opens the chat. */
    @Test
    public void recentChatsPinUnpinDeleteAndOpen() {
        WeChatMainActivity home = open();
        RecyclerView list = home.findViewById(R.id.rvRecentMessage);

        longPress(layout(list).getChildAt(3));           // 右上角
        assertNull("a long press opens no chat", shadowOf(home).getNextStartedActivity());
        assertEquals("置顶聊天", dialog().getItems().get(0).toString());
        pickItem(0);
        assertEquals("右上角", rowTexts(list, R.id.tvDisplayName).get(0));

        list.getChildAt(0).performLongClick();
        assertEquals("取消置顶", dialog().getItems().get(0).toString());
        pickItem(0);
        assertEquals("右上角", rowTexts(list, R.id.tvDisplayName).get(3));

        list.getChildAt(0).performLongClick();
        pickItem(1);
        assertEquals(Arrays.asList("微微爱截图", "樱桃小丸子", "右上角", "微信支付"), rowTexts(list, R.id.tvDisplayName));

        list.getChildAt(2).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(2L, chat.getLongExtra("id", 0));
    }

    /** A press held past the long-press time, then released, as a finger does it. */
    private static void longPress(View row) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
