/*
 * Robolectric tests of the conversation list on the friends tab. One test opens the main screen
 * before the guide is dismissed, dismisses it, and follows a tap into the chat. The other sets an
 * unread count and deletes a conversation through the long-press menu. Both check the list rows,
 * the tab badge and the greenDAO rows together.
 */
package alipay;

import static alipay.AliPayTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.view.activity.AliPayMainActivity;
import alipay.mvp.view.activity.ConversActivity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltanix.photomanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The conversation list, its unread counts and deleting a conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayFriendFragmentTest {

    @Before
    public void setUp() throws Exception {
        freshProcess();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static TextView badge(AliPayMainActivity main) {
        // The badge is the second child of the fourth tab cell (index 3), the friends tab.
        return (TextView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_tab_bar)).getChildAt(3)).getChildAt(1);
    }

    /** utilcode is instrumented so that its clock stands still: both sample friends are seeded within one millisecond. */
    @Test
    @Config(instrumentedPackages = "com.blankj.utilcode.util")
    public void afterTheGuideTwoSampleFriendsAndATapOpensTheChatAndClearsItsUnread() {
        AliPayMainActivity main = openMain().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Before the guide is dismissed, only the list header exists.
        assertEquals(1, list.getAdapter().getItemCount());

        ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(1).performClick();
        idle();

        // The header plus the two seeded conversations.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 1);
        assertEquals("右上角+号", text(first, R.id.tv_title));
        assertEquals("陌生人", text(row(list, 2), R.id.tv_title));
        assertEquals("你好", text(first, R.id.tv_sub_title));
        // Each seeded conversation starts with one unread message.
        assertEquals("1", text(first, R.id.roundMessageView));

        first.performClick();
        Intent chat = nextStarted();
        assertEquals(ConversActivity.class.getName(), chat.getComponent().getClassName());
        AliConvers opened = (AliConvers) chat.getSerializableExtra("conver");
        // The unread count is already 0 in the database before the chat screen is built from the
        // intent.
        assertEquals(Integer.valueOf(0), db().getAliConversDao().load(opened.getId()).getNotRead());
        ConversActivity conversActivity = start(ConversActivity.class, chat);
        assertEquals("右上角+号", ((TextView) conversActivity.findViewById(R.id.tv_bar_title)).getText().toString());
    }

    @Test
    public void unreadCountIsSetAndDeletingRemovesOnlyThatConversation() {
        AliPayMainActivity main = openMainPastGuide().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);

        // A long press opens a menu dialog instead of starting the chat.
        longPress(row(list, 2));
        assertNull(nextStarted());
        // Menu item 0 asks for an unread count, and 5 is typed into it.
        pick(0);
        input("5");
        assertEquals("5", text(row(list, 2), R.id.roundMessageView));
        // The badge sums all unread counts: 5 on this row plus 1 on the other row gives 6.
        assertEquals("6", badge(main).getText().toString());

        longPress(row(list, 1));
        // Menu item 1 deletes the pressed conversation.
        pick(1);
        List<AliConvers> left = db().getAliConversDao().loadAll();
        assertEquals(1, left.size());
        assertEquals("陌生人", left.get(0).getFirend().getName());
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting the row that had 1 unread drops the badge from 6 to 5.
        assertEquals("5", badge(main).getText().toString());

        row(list, 1).performClick();
        // The remaining row now sits at position 1 and opens its own conversation.
        assertEquals(left.get(0).getId(), ((AliConvers) nextStarted().getSerializableExtra("conver")).getId());
    }
}
