/*
 * Exercises the chat screen reached from the home list, and provides the helpers the other chat
 * tests import: openChat, messages, types, tap, row and sendPicture. Messages are typed into the
 * input or picked through dialogs. The assertions read the adapter's view types and row texts, and
 * the preview is read from the conversation store after back is pressed. Further checks cover a
 * cancelled album pick, and a recycled picture row whose earlier load finishes late. The last case
 * calls the time-gap helpers in OtherUtils directly.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.input;
import static weChat.WeChatTests.layout;
import static weChat.WeChatTests.pickItem;
import static weChat.WeChatTests.rowTexts;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import com.lihsk.hbzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weChat.dao.DBManager;
import weChat.utils.OtherUtils;

@RunWith(RobolectricTestRunner.class)
public class SessionActivityTest {

    /** The chat with 叮当猫, opened by a tap on its row in the recent list. */
    static SessionActivity openChat() {
        // Builds the home with a plain intent and taps the first child of the recent list as
        // returned by layout. The chat is then built from the intent that tap started.
        WeChatMainActivity home = Robolectric.buildActivity(WeChatMainActivity.class, new Intent()).setup().get();
        RecyclerView list = home.findViewById(R.id.rvRecentMessage);
        layout(list).getChildAt(0).performClick();
        Intent chat = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SessionActivity.class, chat).setup().get();
    }

    static RecyclerView messages(SessionActivity chat) {
        return chat.findViewById(R.id.rvMsg);
    }

    /**
     * Asks the adapter rather than the visible children, so rows scrolled out of view are counted
     * too.
     */
    static List<Integer> types(RecyclerView rows) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            types.add(rows.getAdapter().getItemViewType(i));
        }
        return types;
    }

    /**
     * The drain after the click lets dialogs and other posted work appear before the caller picks
     * from them.
     */
    static void tap(SessionActivity chat, int id) {
        chat.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position of the laid-out message list. */
    static View row(SessionActivity chat, int position) {
        return layout(messages(chat)).getChildAt(position);
    }

    /** A tap sends as me, a long press as the other side; a time label leads; back stores the preview. */
    @Test
    public void textSentBothWaysAndPreviewStored() {
        SessionActivity chat = openChat();
        // The toolbar title carries the name from the row that was tapped.
        assertEquals("叮当猫", chat.getToolTextView().getText().toString());
        EditText input = chat.findViewById(R.id.etContent);
        input.setText("你好");
        // A click on send posts as me, and a long click posts the same input as the other side.
        chat.findViewById(R.id.btnSend).performClick();
        input.setText("在吗");
        chat.findViewById(R.id.btnSend).performLongClick();

        RecyclerView rows = messages(chat);
        assertEquals(Arrays.asList("你好", "在吗"), rowTexts(rows, R.id.tvText));
        assertEquals(1, rowTexts(rows, R.id.tv_Time_Not).size());
        // Type 18 is the time label leading the first message, followed by 10 and 20 for the two
        // senders' texts. Only one label appears for both.
        assertEquals(Arrays.asList(18, 10, 20), types(rows));
        // The input is cleared after each send.
        assertEquals("", input.getText().toString());

        chat.onBackPressed();
        // Conversation 5 is the one opened here, and back saved the last text as its preview.
        assertEquals("在吗", DBManager.getInstance(chat).getDaoSession().getConversDao().load(5L).getContent());
    }

    /** A picked image, voices of 1-60 s either way (61 refused), a free-text time label. */
    @Test
    public void imageVoiceAndTimeLabel() {
        SessionActivity chat = openChat();
        // The audio icon swaps the text input for the hold-to-talk button.
        tap(chat, R.id.ivAudio);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.btnAudio).getVisibility());
        tap(chat, R.id.btnAudio);
        pickItem(0);
        // 61 seconds is over the limit and is refused with a toast, so no row is added for it.
        input("61");
        assertEquals("不能超过60秒", ShadowToast.getTextOfLatestToast());
        tap(chat, R.id.btnAudio);
        pickItem(1);
        input("60");

        // The more panel has to be opened first for the album icon to be reachable.
        tap(chat, R.id.ivMore);
        tap(chat, R.id.ivAlbum);
        pickItem(0);
        Intent pick = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A content URI result from the picker adds the picture row.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/pic/1")));

        tap(chat, R.id.ivTime);
        input("昨天 10:00");

        // Order is the 60 s voice (26), the picture (17), then the typed time label (18), which is
        // appended where it is entered.
        assertEquals(Arrays.asList(26, 17, 18), types(messages(chat)));
        // Durations are shown as seconds followed by two apostrophes.
        assertEquals(Arrays.asList("60''"), rowTexts(messages(chat), R.id.tvDuration));
        assertEquals(Arrays.asList("昨天 10:00"), rowTexts(messages(chat), R.id.tv_Time_Not));
        chat.onBackPressed();
        // The preview is [图片] even though the time label came last, so time labels are not taken
        // as the preview.
        assertEquals("[图片]", DBManager.getInstance(chat).getDaoSession().getConversDao().load(5L).getContent());
    }

    /** Delete removes a row; recall leaves the notice naming who recalled. */
    @Test
    public void deleteAndRecall() {
        SessionActivity chat = openChat();
        EditText input = chat.findViewById(R.id.etContent);
        // Three texts are sent as me with tap, and the fourth as the other side with a long click.
        for (String text : new String[]{"一", "二", "三"}) {
            input.setText(text);
            tap(chat, R.id.btnSend);
        }
        input.setText("四");
        chat.findViewById(R.id.btnSend).performLongClick();

        // A long press on a text row opens the message menu, where item 0 deletes and item 1
        // recalls.
        row(chat, 1).findViewById(R.id.tvText).performLongClick();
        pickItem(0);
        assertEquals(Arrays.asList("二", "三", "四"), rowTexts(messages(chat), R.id.tvText));
        row(chat, 1).findViewById(R.id.tvText).performLongClick();
        pickItem(1);
        row(chat, 2).findViewById(R.id.tvText).performLongClick();
        pickItem(1);
        assertEquals(Arrays.asList("三"), rowTexts(messages(chat), R.id.tvText));
        // A recalled message turns into a notice. It says 你 for my own messages and the quoted
        // name for the other side's.
        assertEquals(Arrays.asList("你撤回了一条消息", "\"叮当猫\" 撤回了一条消息"), rowTexts(messages(chat), R.id.tvNotification));
    }

    /** Sends a picture from the album: item 0 as me, item 1 as the other side. */
    static void sendPicture(SessionActivity chat, int which, Uri picture) {
        tap(chat, R.id.ivAlbum);
        pickItem(which);
        // Hands the picker's own started intent back with RESULT_OK and the picture as data.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Lets Glide, which decodes off the main thread, deliver what it has. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** In the chat's base too, a pick cancelled after an earlier one sends no picture. */
    @Test
    public void cancelledPickSendsNothing() {
        // After one successful pick, a second pick that returns RESULT_CANCELED with no data must
        // not resend the earlier picture. Only the first row of type 17 remains.
        SessionActivity chat = openChat();
        sendPicture(chat, 0, Uri.parse("content://media/pic/1"));
        tap(chat, R.id.ivAlbum);
        pickItem(0);
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(17), types(messages(chat)));
    }

    /** A picture row recycled while its load runs shows its new picture, not the late one. */
    @Test
    public void recycledPictureRowKeepsItsNewPicture() throws Exception {
        SessionActivity chat = openChat();
        RecyclerView rows = messages(chat);
        rows.setVisibility(View.GONE);              // only the rows made here load pictures
        Uri late = ChatSettingsTest.picture(chat, Color.RED);
        Uri blue = ChatSettingsTest.picture(chat, Color.BLUE);
        // Each side, 0 for me and 1 for the other, sends the red picture and then the blue one.
        // Each side's first picture row of its type therefore holds red and its last holds blue.
        for (int which = 0; which < 2; which++) {
            sendPicture(chat, which, late);
            sendPicture(chat, which, blue);
        }
        List<ImageView> pictures = new ArrayList<>();
        // 17 is my picture row and 27 the other side's.
        for (int type : new int[]{17, 27}) {
            // A first holder bound to blue and left to settle puts blue in Glide's cache before
            // the race below.
            RecyclerView.ViewHolder shown = rows.getAdapter().createViewHolder(rows, type);
            rows.getAdapter().bindViewHolder(shown, types(rows).lastIndexOf(type));
            settle();                               // blue is loaded: a rebind to it shows at once
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, type);
            // The second holder starts loading red, then at once is rebound to blue, which shows
            // from cache. A late red load must not land on it.
            rows.getAdapter().bindViewHolder(row, types(rows).indexOf(type));
            rows.getAdapter().bindViewHolder(row, types(rows).lastIndexOf(type));
            pictures.add(row.itemView.findViewById(R.id.bubble_image));
        }
        // Gives any pending red load time to finish before the pixels are read.
        settle();
        for (ImageView picture : pictures) {
            assertEquals(Color.BLUE, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }

    /** The time-gap checks count hours and days, not the minutes alone. */
    @Test
    public void timeGapsCountHoursAndDays() {
        // Counting minutes alone would make 09:55 to 10:05 read as −50. Counting hours gives a
        // 10-minute gap, which is not reported.
        assertFalse(OtherUtils.daysBetween2("2024-05-01 09:55", "2024-05-01 10:05"));
        // Across a day boundary the gap is reported, even though the clock times are only 5
        // minutes apart.
        assertTrue(OtherUtils.daysBetween2("2024-05-01 10:00", "2024-05-02 10:05"));
        assertTrue(OtherUtils.daysBetween3("09:50", "10:05"));
    }
}
