/*
 * Robolectric tests of a team's group chats, driven through the real screens: listing groups,
 * opening a conversation and sending, creating a group from picked members, and adding, removing,
 * quitting and dismissing. Before each test the server is reset and member 1 logs in. After every
 * click that reaches the server, StandInServer.settle() runs before anything is asserted, and
 * results are checked both on screen and in AppServer's tables. The helpers from TeamLibraryTest
 * find rows past a refresh header and views by their text. The local helpers take the intent each
 * screen starts and build the next activity from it.
 */
package com.seltanix.photomanager.view;

import static com.seltanix.photomanager.view.TeamLibraryTest.find;
import static com.seltanix.photomanager.view.TeamLibraryTest.logIn;
import static com.seltanix.photomanager.view.TeamLibraryTest.openTeam;
import static com.seltanix.photomanager.view.TeamLibraryTest.row;
import static com.seltanix.photomanager.view.TeamLibraryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import appserver.AppServer;

/**
 * Team library: team 1024's group chats; group 1 "素材讨论群" holds members 1
 * (the team's creator), 2 and 3.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamGroupChatTest {

    @Before
    public void loggedInAsCreator() {
        // The reset must come before logIn, which asserts the login screen finishes on the
        // server's answer.
        StandInServer.startFresh();
        logIn("1");
    }

    @Test
    public void groupChatsOpenTheirConversation() {
        ActivityController<MaterialGroupChatActivity> chats = groupChats();
        RecyclerView list = chats.get().findViewById(R.id.list);
        // Only one group is listed, although team_groups holds two rows before any group is
        // created.
        assertEquals(2, list.getAdapter().getItemCount()); // the refresh header and group 1 alone
        // Group 1's member count, three, is shown in brackets.
        assertEquals("(3)", text(row(list, 0), R.id.tv_team_count));

        Activity conversation = conversation(chats.get(), list);
        assertEquals("素材讨论群", conversation.getTitle().toString());
        ((EditText) find(conversation.getWindow().getDecorView(), EditText.class)).setText("今天的素材到了");
        find(conversation.getWindow().getDecorView(), "发送").performClick();
        // Idling the main looper lets the send update the message list; the find below throws if
        // the text is absent, which makes it the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        find(conversation.getWindow().getDecorView(), "今天的素材到了");
    }

    @Test
    public void creatorPicksMembersByPinyinAndCreatesGroup() {
        ActivityController<MaterialGroupChatActivity> chats = groupChats();
        // On the chats screen, the action_text menu item opens the member picker.
        shadowOf(chats.get()).clickMenuItem(R.id.action_text);
        Activity picker = Robolectric.buildActivity(MaterialChoseMemberActivity.class, shadowOf(chats.get()).getNextStartedActivity()).setup().get();
        // The picker loads its members from the server, so the rows are read only after settling.
        StandInServer.settle();
        // Rows are grouped by a section letter that shows only on each section's first row; '#'
        // collects the names that have no letter and comes last.
        assertEquals("[A 阿芳, L 李四, T 团长, X 小王, # 8号店]", rows(picker).toString()); // 赵六 awaits review

        shadowOf(picker).clickMenuItem(R.id.action_text);
        // With nothing checked, confirming only shows a toast and leaves team_groups at its two
        // seeded rows.
        assertEquals("请至少选择一个", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppServer.rows("team_groups").size());

        // Positions here are the ListView adapter's own; unlike the RecyclerView lists, this list
        // has no refresh header to skip.
        check(picker, 0);
        check(picker, 1);
        shadowOf(picker).clickMenuItem(R.id.action_text);
        // Confirming with members checked starts the create screen, whose intent is built into an
        // activity.
        Activity create = Robolectric.buildActivity(CreateTeamChatActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.et_group_name)).setText("新品群");
        shadowOf(create).clickMenuItem(R.id.action_text);
        StandInServer.settle();
        // The create screen finishes only after the server has answered.
        assertTrue(create.isFinishing());
        Map<String, String> group = AppServer.find("team_groups", "groupName", "新品群");
        // Rows 0 and 1 were checked, and the sorted ids are 1, 3 and 4, so the creator, member 1,
        // is added besides the two picked members 3 and 4.
        assertEquals("[1, 3, 4]", members(group.get("id")).toString());

        // Pausing and resuming the chats screen makes it reload, so the new group appears at data
        // row 1, after group 1.
        chats.pause().resume();
        StandInServer.settle();
        assertEquals("新品群", text(row(chats.get().findViewById(R.id.list), 1), R.id.tv_team_name));
    }

    @Test
    public void groupManagementAddsRemovesQuitsAndDismisses() {
        ActivityController<MaterialGroupChatActivity> chats = groupChats();
        // The management intent is kept and reused later to open the same group's detail screen as
        // another member.
        Intent manage = management(conversation(chats.get(), chats.get().findViewById(R.id.list)));
        Activity detail = Robolectric.buildActivity(ChatGroupDetailActivity.class, manage).setup().get();
        StandInServer.settle();
        assertEquals("素材讨论群（3人）", text(detail.getWindow().getDecorView(), R.id.tv_group_name));
        // One cell per member of group 1: members 1, 2 and 3.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.list)).getAdapter().getItemCount());

        // Add offers two rows; picking row 0 adds member 4, which makes the group 1, 2, 3, 4.
        pick(detail, R.id.tv_add, "[A 阿芳, # 8号店]", 0);
        assertEquals("[1, 2, 3, 4]", members("1").toString());
        // Remove offers three of the four members; picking row 2 removes member 2, leaving 1, 3
        // and 4.
        pick(detail, R.id.tv_remove, "[A 阿芳, L 李四, X 小王]", 2);
        assertEquals("[1, 3, 4]", members("1").toString());
        // The header still reads three members, since one member was added and one removed.
        assertEquals("素材讨论群（3人）", text(detail.getWindow().getDecorView(), R.id.tv_group_name));

        logIn("3");
        // Built from the same intent while member 3 is logged in; here the dismiss button is
        // hidden.
        Activity member = Robolectric.buildActivity(ChatGroupDetailActivity.class, manage).setup().get();
        StandInServer.settle();
        assertEquals(View.GONE, member.findViewById(R.id.bt_dismiss).getVisibility());
        member.findViewById(R.id.bt_quit).performClick();
        StandInServer.settle();
        assertTrue(member.isFinishing());
        // Quitting removes only member 3's row from group_members.
        assertEquals("[1, 4]", members("1").toString());

        // Member 1 logs in again before the dismiss button on the first detail screen is clicked.
        logIn("1");
        detail.findViewById(R.id.bt_dismiss).performClick();
        StandInServer.settle();
        assertTrue(detail.isFinishing());
        // Dismissing deletes group 1's row from team_groups.
        assertNull(AppServer.find("team_groups", "id", "1"));
        chats.pause().resume();
        StandInServer.settle();
        // Only the refresh header is left once group 1 is gone.
        assertEquals(1, ((RecyclerView) chats.get().findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** The team page's way into its group chats, with the first page settled. */
    private static ActivityController<MaterialGroupChatActivity> groupChats() {
        TeamDetailActivity page = openTeam().get();
        page.findViewById(R.id.tv_group_chat).performClick();
        // The controller is returned rather than the activity, so callers can pause and resume the
        // chats screen later to make it reload.
        ActivityController<MaterialGroupChatActivity> chats = Robolectric.buildActivity(MaterialGroupChatActivity.class, shadowOf(page).getNextStartedActivity()).setup();
        StandInServer.settle();
        return chats;
    }

    /** Taps the first group: the IM library's address resolves to the app's conversation screen. */
    private static Activity conversation(Activity chats, RecyclerView list) {
        // row skips the refresh header, so data row 0 is adapter position 1.
        row(list, 0).performClick();
        Intent open = shadowOf(chats).getNextStartedActivity();
        // The started intent is resolved through the package manager, and ConversationActivity is
        // built from it only after this check passes.
        assertEquals(ConversationActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(open, 0).activityInfo.name);
        return Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
    }

    /**
     * The conversation's action_text menu item starts group management; the intent is returned
     * without being built so it can be opened more than once.
     */
    private static Intent management(Activity conversation) {
        shadowOf(conversation).clickMenuItem(R.id.action_text);
        return shadowOf(conversation).getNextStartedActivity();
    }

    /** Opens the member picker from the group screen, checks one row and hands the result back. */
    private static void pick(Activity detail, int button, String shown, int row) {
        detail.findViewById(button).performClick();
        // The picker is started for result, so its answer can be fed back later under this same
        // request intent.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(MaterialChoseMemberActivity.class, request).setup().get();
        StandInServer.settle();
        assertEquals(shown, rows(picker).toString());
        check(picker, row);
        shadowOf(picker).clickMenuItem(R.id.action_text);
        // Hands the picker's result intent back as RESULT_OK, as the system would when the picker
        // finishes; the settle then lets the change reach the server.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        StandInServer.settle();
    }

    /** The picker's rows as "letter name", the letter where a section starts. */
    private static List<String> rows(Activity picker) {
        ListView list = picker.findViewById(R.id.dis_friendlistview);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView letter = row.findViewById(R.id.dis_catalog);
            // Each row is inflated afresh through getView with no recycled view; the letter prefix
            // is added only when the catalog view is visible.
            rows.add((letter.getVisibility() == View.VISIBLE ? letter.getText() + " " : "") + text(row, R.id.dis_friendname));
        }
        return rows;
    }

    /**
     * Inflates a fresh row view for the position and clicks its checkbox.
     */
    private static void check(Activity picker, int row) {
        ListView list = picker.findViewById(R.id.dis_friendlistview);
        ((CheckBox) list.getAdapter().getView(row, null, list).findViewById(R.id.dis_select)).performClick();
    }

    /**
     * Reads one group's member ids straight from AppServer's group_members table. The ids are
     * strings, so sort(null) orders them as text: "10" would come before "2".
     */
    private static List<String> members(String groupId) {
        List<String> ids = new ArrayList<>();
        for (Map<String, String> member : AppServer.rows("group_members")) {
            if (member.get("group_id").equals(groupId)) {
                ids.add(member.get("member_id"));
            }
        }
        ids.sort(null);
        return ids;
    }
}
