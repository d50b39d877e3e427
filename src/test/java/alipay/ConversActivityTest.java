/*
 * Robolectric tests of the chat screen. openChat starts each test from a fresh process, with the
 * guide dismissed and the first seeded conversation open. The tests act through the emoticon bar
 * ek_bar, whose buttons are found by content description. Menus are answered with pick and input,
 * and activity results are replayed through the shadow activity. Most tests then check both the
 * greenDAO message rows (type, content, image, voice time) and the bound rows of the chat list.
 */
package alipay;

import static alipay.AliPayTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alipay.mvp.moudel.bean.ConversDetail;
import alipay.mvp.moudel.bean.TransferMoney;
import alipay.mvp.view.activity.AliPayMainActivity;
import alipay.mvp.view.activity.AliTransferAccountActivity;
import alipay.mvp.view.activity.ConversActivity;
import alipay.mvp.view.activity.TransferAccountDetailActivity;
import alipay.widght.SimpleAppsGridView;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.allen.library.SuperTextView;
import com.seltanix.photomanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import weChat.wieght.DragFloatActionButton;

/**
 * The chat screen, opened from the conversation list.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversActivityTest {
    /**
     * Kept so tests can bring the main screen back and read its list.
     */
    private ActivityController<AliPayMainActivity> main;
    /**
     * The controller is kept so a test can pause the chat as when leaving it.
     */
    private ActivityController<ConversActivity> chatScreen;
    private ConversActivity chat;
    private RecyclerView list;

    @Before
    public void openChat() throws Exception {
        freshProcess();
        main = openMainPastGuide();
        // Position 1 of the conversation list is the first seeded conversation; position 0 is the
        // header.
        row(main.get().findViewById(R.id.recyclerView), 1).performClick();
        // Built from the intent the tap recorded, since Robolectric does not launch it.
        chatScreen = org.robolectric.Robolectric.buildActivity(ConversActivity.class, nextStarted()).setup();
        idle();
        chat = chatScreen.get();
        list = chat.findViewById(R.id.recyclerView);
    }

    private List<ConversDetail> messages() {
        // Loads messages of every conversation; only this chat writes any during a test.
        return db().getConversDetailDao().loadAll();
    }

    private ConversDetail last() {
        List<ConversDetail> all = messages();
        // Treated as the newest message: the last row loadAll returns. Fails with an index error
        // when there are no messages.
        return all.get(all.size() - 1);
    }

    private View lastRow() {
        // The chat list has no header: position 0 is the first message and count minus one is the
        // last.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    private EditText chatInput() {
        // The first EditText under the bar is the message input.
        return find(chat.findViewById(R.id.ek_bar), EditText.class).get(0);
    }

    /**
     * Opens the more panel and clicks a cell of the apps grid by position. These tests use cell 0
     * for voice, 1 for photo, 2 for the time divider and 3 for transfer.
     */
    private void tapFunction(int cell) {
        described(chat.findViewById(R.id.ek_bar), "更多").performClick();
        GridView apps = find(chat.findViewById(R.id.ek_bar), SimpleAppsGridView.class).get(0);
        apps.performItemClick(null, cell, cell);
        idle();
    }

    private GridView emoticonGrid() {
        described(chat.findViewById(R.id.ek_bar), "表情").performClick();
        // The emoticon grid is the first GridView under the bar that is not the apps grid.
        return find(chat.findViewById(R.id.ek_bar), GridView.class).stream()
                .filter(g -> !(g instanceof SimpleAppsGridView)).findFirst().get();
    }

    private void touch(View view, int action, float y) {
        // Events are dispatched at x 5 and the given y; a negative y lies above the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
        idle();
    }

    @Test
    public void tapSendsAsMeLongPressAsTheOtherSideAndEmojiGoAtTheCursor() {
        // a user who is not VIP sees the watermark over the chat
        assertEquals(1, find(chat.getWindow().getDecorView(), DragFloatActionButton.class).size());
        EditText text = chatInput();
        View send = described(chat.findViewById(R.id.ek_bar), "发送");
        send.performClick();
        // Sending an empty input stores nothing.
        assertTrue(messages().isEmpty());

        text.setText("你好呀");
        send.performClick();
        // A tap stores type 0 and clears the input afterwards.
        assertEquals(0, last().getMessagetype());
        assertEquals("你好呀", ((TextView) lastRow().findViewById(R.id.tvText)).getText().toString());
        assertEquals("", text.getText().toString());

        text.setText("在的");
        // A long press stores type 1 with the typed text.
        send.performLongClick();
        assertEquals(1, last().getMessagetype());
        assertEquals("在的", last().getContent());

        text.setText("ab");
        // The cursor sits between a and b, so the emoji is inserted there.
        text.setSelection(1);
        GridView emoji = emoticonGrid();
        emoji.performItemClick(null, 0, 0);
        // toChars yields a surrogate pair, so this string has two chars.
        String smile = new String(Character.toChars(0x1F604));
        assertEquals("a" + smile + "b", text.getText().toString());
        text.setText("a" + smile);
        text.setSelection(text.length());
        // The grid's last cell deletes backwards. The text a plus the emoji is three chars, and
        // the one delete removes both halves of the pair, leaving "a".
        emoji.performItemClick(null, emoji.getAdapter().getCount() - 1, 0);
        assertEquals("a", text.getText().toString());
    }

    @Test
    public void bigEmoticonIsSentToEitherSideAsAnImage() {
        GridView grid = emoticonGrid();
        // After switching to the big set, the same grid object is clicked.
        described(chat.findViewById(R.id.ek_bar), "大表情").performClick();
        grid.performItemClick(null, 0, 0);
        // Menu item 0 sends the big emoticon as type 4. Item 1, used below, sends it as type 5.
        pick(0);
        assertEquals(4, last().getMessagetype());
        assertEquals("drawable://emoji_0x1f604", last().getImage());
        ImageView image = lastRow().findViewById(R.id.iv_image);
        // The stored drawable uri must resolve back to the emoji's resource when the row is bound.
        assertEquals(com.sj.emoji.R.mipmap.emoji_0x1f604, shadowOf(image.getDrawable()).getCreatedFromResId());

        grid.performItemClick(null, 1, 1);
        pick(1);
        assertEquals(5, last().getMessagetype());
        assertEquals(2, messages().size());
    }

    @Test
    public void holdingTheVoiceButtonRecordsSlidingUpCancelsAndTooShortIsRefused() {
        View voice = described(chat.findViewById(R.id.ek_bar), "语音");
        voice.performClick();
        // The hold-to-talk button is found by its label.
        TextView button = find(chat.findViewById(R.id.ek_bar), TextView.class).stream()
                .filter(v -> "按住 说话".contentEquals(v.getText())).findFirst().get();
        // With a rationale due, the first press shows an explanation dialog before the permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        touch(button, MotionEvent.ACTION_DOWN, 500);
        View proceed = dialog().getActionButton(DialogAction.POSITIVE);
        assertEquals(View.VISIBLE, proceed.getVisibility());
        proceed.performClick();
        // Proceeding requests the permission with request code 1.
        assertEquals(1, shadowOf(chat).getLastRequestedPermission().requestCode);
        // Both permissions are granted, so the next press records.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        View recording = chat.findViewById(R.id.recording_area);
        touch(button, MotionEvent.ACTION_DOWN, 500);
        assertEquals(View.VISIBLE, recording.getVisibility());
        // Holding for 3 seconds stores a voice time of 3, shown as 3''.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(button, MotionEvent.ACTION_UP, 500);
        assertEquals(View.GONE, recording.getVisibility());
        // Menu item 0 sends the recording as type 2.
        pick(0);
        assertEquals(2, last().getMessagetype());
        assertEquals(3, last().getVoiceTime());
        assertEquals("3''", ((TextView) lastRow().findViewById(R.id.tv_voice_time)).getText().toString());

        touch(button, MotionEvent.ACTION_DOWN, 500);
        // Releasing at once is refused with a toast, and nothing is stored.
        touch(button, MotionEvent.ACTION_UP, 500);
        assertEquals("录音时间太短了", toastText());
        touch(button, MotionEvent.ACTION_DOWN, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Moving to y -2000, far above the button, switches it to cancel mode. The release there
        // stores nothing, so the count stays 1.
        touch(button, MotionEvent.ACTION_MOVE, -2000);
        assertEquals("松开手指，取消发送", button.getText().toString());
        touch(button, MotionEvent.ACTION_UP, -2000);
        assertEquals(View.GONE, recording.getVisibility());
        assertEquals(1, messages().size());
        // the next press, held and released without moving, is sent again
        touch(button, MotionEvent.ACTION_DOWN, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(button, MotionEvent.ACTION_UP, 500);
        pick(0);
        assertEquals(2, messages().size());
        // Two seconds held gives a voice time of 2.
        assertEquals(2, last().getVoiceTime());

        tapFunction(0);
        pick(1);
        // The voice cell's second menu item asks for a length and stores type 3 with voice time
        // 15.
        input("15");
        assertEquals(3, last().getMessagetype());
        assertEquals(15, last().getVoiceTime());
    }

    @Test
    public void aPickedPhotoIsStoredAndShown() {
        tapFunction(1);
        pick(1);
        // Two menu choices lead to an image picker started for result.
        pick(0);
        ShadowActivity shadow = shadowOf(chat);
        Intent pickIntent = shadow.getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/9");
        shadow.receiveResult(pickIntent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
        assertEquals(7, last().getMessagetype());
        assertEquals(photo.toString(), last().getImage());
        // Type 7 rows show the photo in iv_Photo and hide iv_image.
        assertEquals(View.GONE, lastRow().findViewById(R.id.iv_image).getVisibility());
        assertEquals(View.VISIBLE, lastRow().findViewById(R.id.iv_Photo).getVisibility());
    }

    @Test
    public void timeDividerTakesFourToTenCharacters() {
        tapFunction(2);
        // "123" has three chars, so OK stays disabled and input returns false. "12:30" has five
        // and is stored as type 11.
        assertFalse(input("123"));
        assertTrue(input("12:30"));
        assertEquals(11, last().getMessagetype());
        assertEquals("12:30", ((TextView) lastRow().findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aTransferShowsAmountAndRemarkAndOpensItsBill() {
        tapFunction(3);
        // Menu item 0 makes a type 8 transfer; item 1, used below, makes type 9.
        pick(0);
        ShadowActivity shadow = shadowOf(chat);
        Intent intent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(AliTransferAccountActivity.class.getName(), intent.getComponent().getClassName());
        AliTransferAccountActivity transfer = start(AliTransferAccountActivity.class, intent);
        ((EditText) transfer.findViewById(R.id.et_amount)).setText("88.8");
        ((EditText) transfer.findViewById(R.id.et_remark)).setText("饭钱");
        transfer.findViewById(R.id.btn_transfer).performClick();
        // The transfer screen only sets its result; the test replays it into the chat.
        assertEquals(Activity.RESULT_OK, shadowOf(transfer).getResultCode());
        // The result carries no data intent, so the chat gets nothing from its extras.
        shadow.receiveResult(intent, Activity.RESULT_OK, null);
        idle();

        assertEquals(8, last().getMessagetype());
        View bubble = lastRow();
        // 88.8 shows with two decimals and a suffix.
        assertEquals("88.80元", ((TextView) bubble.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("饭钱", ((TextView) bubble.findViewById(R.id.tv_remark)).getText().toString());

        bubble.findViewById(R.id.rl_transfer).performClick();
        Intent billIntent = nextStarted();
        TransferMoney money = (TransferMoney) billIntent.getSerializableExtra("transfermoney");
        TransferAccountDetailActivity bill = start(TransferAccountDetailActivity.class, billIntent);
        // An outgoing transfer shows a minus sign; the incoming one below shows +5.00.
        assertEquals("-88.80", ((TextView) bill.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("右上角+号(李白)", ((TextView) bill.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("饭钱", ((SuperTextView) bill.findViewById(R.id.stv_transfer_remark)).getRightString());
        assertEquals("右上角+号(李白) d****o@mail.example", ((SuperTextView) bill.findViewById(R.id.stv_transfer_account)).getRightString());
        // The bill's time must match the time carried by the serialized transfer.
        assertEquals(money.getTime(), ((SuperTextView) bill.findViewById(R.id.stv_transfer_time)).getRightString());

        tapFunction(3);
        pick(1);
        intent = shadow.getNextStartedActivityForResult().intent;
        transfer = start(AliTransferAccountActivity.class, intent);
        ((EditText) transfer.findViewById(R.id.et_amount)).setText("5");
        transfer.findViewById(R.id.btn_transfer).performClick();
        shadow.receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(9, last().getMessagetype());
        // With no remark typed, a default label is shown.
        assertEquals("转账", ((TextView) lastRow().findViewById(R.id.tv_remark)).getText().toString());
        lastRow().findViewById(R.id.rl_transfer).performClick();
        bill = start(TransferAccountDetailActivity.class, nextStarted());
        assertEquals("+5.00", ((TextView) bill.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void aDeletedMessageLeavesTheChatAndTheDatabase() {
        EditText text = chatInput();
        View send = described(chat.findViewById(R.id.ek_bar), "发送");
        text.setText("第一条");
        send.performClick();
        text.setText("第二条");
        send.performClick();

        // Long-pressing the first bubble's text opens a menu whose item 0 deletes that message.
        row(list, 0).findViewById(R.id.tvText).performLongClick();
        pick(0);
        assertEquals(1, messages().size());
        assertEquals("第二条", messages().get(0).getContent());
        // The row leaves the adapter as well as the database.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("第二条", ((TextView) row(list, 0).findViewById(R.id.tvText)).getText().toString());
    }

    @Test
    public void leavingTheChatShowsItsLastMessageUnderTheName() {
        EditText text = chatInput();
        text.setText("早上好");
        described(chat.findViewById(R.id.ek_bar), "发送").performClick();
        tapFunction(0);
        pick(0);
        // Menu item 0 of the voice cell with a length of 9 makes a voice message the newest one.
        input("9");
        // The chat is paused before the main screen resumes, as when leaving the chat.
        chatScreen.pause();
        comeBack(main);
        View row = row(main.get().findViewById(R.id.recyclerView), 1);
        assertEquals("右上角+号", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The preview is the voice label, taken from the newest message rather than the earlier
        // text.
        assertEquals("[语音]", ((TextView) row.findViewById(R.id.tv_sub_title)).getText().toString());
    }
}
