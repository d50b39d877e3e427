/*
 * Drives the red packet and transfer flows end to end from the chat with 叮当猫. SessionActivityTest
 * supplies the chat and its rows, and WeChatTests supplies dialog picks and toasts. Each flow
 * takes the same path. A tap and a dialog pick make the chat start a compose screen, which compose
 * builds from that started intent. The screen is filled in and submitted, and returnTo feeds its
 * result back to the chat. The assertions then read the chat's rows and the detail screen opened
 * by a further tap.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.pickItem;
import static weChat.WeChatTests.rowTexts;
import static weChat.WeChatTests.toastText;
import static weChat.ui.activity.SessionActivityTest.messages;
import static weChat.ui.activity.SessionActivityTest.openChat;
import static weChat.ui.activity.SessionActivityTest.row;
import static weChat.ui.activity.SessionActivityTest.tap;
import static weChat.ui.activity.SessionActivityTest.types;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.lihsk.hbzs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTransferTest {

    /**
     * Reads the current text of the TextView with this id on the given screen.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the screen the chat started for a result, lets act on it, hands its result back. */
    private static <T extends Activity> T compose(SessionActivity chat, Class<T> screen) {
        // Started intents queue up on the shadow and this call takes the oldest one, so each
        // compose consumes exactly one start.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        // Fails here, before building, if the chat started a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Builds the screen from the chat's own intent, so it sees whatever extras the chat put
        // there.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Requires that the screen has already finished itself after its submit button. It hands its
     * result code back to the chat with no data intent, then drains the main looper so the chat's
     * posted updates run before any assertion.
     */
    private static void returnTo(SessionActivity chat, Activity screen) {
        assertTrue(screen.isFinishing());
        // The screen's intent is the one the chat started, which lets Robolectric match it to the
        // pending request code.
        shadowOf(chat).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Amount over 200 refused; the packet is claimed on the first tap, its detail opens on the next. */
    @Test
    public void redPacketSentClaimedAndShown() {
        SessionActivity chat = openChat();
        tap(chat, R.id.ivRedPack);
        pickItem(0);
        SendRedPeakActivity send = compose(chat, SendRedPeakActivity.class);
        EditText amount = send.findViewById(R.id.et_amount);
        // 250 is over the 200 limit, so the prompt shows and the submit button stops taking
        // clicks.
        amount.setText("250");
        assertEquals(View.VISIBLE, send.findViewById(R.id.tv_prompt).getVisibility());
        assertFalse(send.findViewById(R.id.btn_putin).isClickable());
        // A valid amount hides the prompt again, and the large amount label mirrors the field
        // digit for digit.
        amount.setText("8.88");
        assertEquals(View.GONE, send.findViewById(R.id.tv_prompt).getVisibility());
        assertEquals("8.88", text(send, R.id.tv_amount));
        send.findViewById(R.id.btn_putin).performClick();
        returnTo(chat, send);

        assertEquals(Arrays.asList("恭喜发财，大吉大利"), rowTexts(messages(chat), R.id.tvRedPacketGreeting));
        assertEquals(Arrays.asList("查看红包"), rowTexts(messages(chat), R.id.tvOpen));
        // The first tap on the unclaimed packet claims it in place. It adds a second row of type
        // 14 after the packet row of type 12, and the packet's label turns to 红包已领取.
        row(chat, 0).findViewById(R.id.red_pack).performClick();
        assertEquals(Arrays.asList(12, 14), types(messages(chat)));
        assertEquals(Arrays.asList("叮当猫领取了你的"), rowTexts(messages(chat), R.id.open_packet_message));
        assertEquals(Arrays.asList("红包已领取"), rowTexts(messages(chat), R.id.tvOpen));

        // Once the packet is claimed, the same tap opens the detail screen instead, started for a
        // result.
        row(chat, 0).findViewById(R.id.red_pack).performClick();
        RedPeakActivity detail = compose(chat, RedPeakActivity.class);
        assertEquals("恭喜发财，大吉大利", text(detail, R.id.tv_bless));
        assertEquals("8.88", text(detail, R.id.tv_rec_amount));
        // Only the suffix is checked, since the name in front depends on the sender's profile.
        assertTrue(text(detail, R.id.tv_username).endsWith("的红包"));
    }

    /** The other side's transfer with its times; accepting posts the receipt; the detail shows both times. */
    @Test
    public void transferStoredAcceptedAndShown() {
        SessionActivity chat = openChat();
        // The location icon opens the dialog whose second item leads to the transfer screen.
        tap(chat, R.id.ivLocation);
        pickItem(1);
        TransferAccountActivity send = compose(chat, TransferAccountActivity.class);
        ((EditText) send.findViewById(R.id.et_amount)).setText("100");
        ((EditText) send.findViewById(R.id.et_peak_message)).setText("房租");
        // Tapping the send-time row opens a date picker, and confirming it opens a time picker.
        // Each step needs a looper drain before the next dialog exists.
        send.findViewById(R.id.st_send_time).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 0 is January, and the time row later shows
        // it as 01.
        date.updateDate(2026, 0, 2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked date and time are joined as yyyy-MM-dd HH:mm.
        assertEquals("2026-01-02 09:30", ((SuperTextView) send.findViewById(R.id.st_send_time)).getRightString());
        send.findViewById(R.id.btn_putin).performClick();
        returnTo(chat, send);

        // 100 is shown with two decimals and a yuan sign, as ¥100.00, and the remark goes where a
        // packet shows its greeting.
        assertEquals(Arrays.asList("¥100.00"), rowTexts(messages(chat), R.id.tvOpen));
        assertEquals(Arrays.asList("房租"), rowTexts(messages(chat), R.id.tvRedPacketGreeting));
        // Accepting adds a receipt row of type 15 after the transfer, which becomes type 25 and
        // reads 已被领取.
        row(chat, 0).findViewById(R.id.red_pack).performClick();
        assertEquals(Arrays.asList(25, 15), types(messages(chat)));
        assertEquals(Arrays.asList("已被领取", "已收钱"), rowTexts(messages(chat), R.id.tvRedPacketGreeting));

        row(chat, 0).findViewById(R.id.red_pack).performClick();
        OpenTransferActivity detail = compose(chat, OpenTransferActivity.class);
        assertEquals("¥100.00", text(detail, R.id.tv_money));
        assertEquals("转账时间： 2026-01-02 09:30", text(detail, R.id.tv_sendTime));
        // The receive time comes from the clock at acceptance, so only its fixed prefix and
        // century are checked.
        assertTrue(text(detail, R.id.tv_openTime).startsWith("收钱时间： 20"));
        assertEquals("已收钱", text(detail, R.id.tv_hint));
    }

    /** A lone decimal point is no amount: the red packet keeps its button off, the transfer asks for one. */
    @Test
    public void loneDecimalPointIsNoAmount() {
        SessionActivity chat = openChat();
        tap(chat, R.id.ivRedPack);
        pickItem(0);
        // A packet with "." gives no amount, so the button stays off and the mirrored amount stays
        // empty.
        SendRedPeakActivity packet = compose(chat, SendRedPeakActivity.class);
        ((EditText) packet.findViewById(R.id.et_amount)).setText(".");
        assertFalse(packet.findViewById(R.id.btn_putin).isClickable());
        assertEquals("", text(packet, R.id.tv_amount));

        // The same chat is reused, and the packet's start was already consumed, so the next
        // compose finds the transfer screen.
        tap(chat, R.id.ivLocation);
        pickItem(1);
        TransferAccountActivity transfer = compose(chat, TransferAccountActivity.class);
        ((EditText) transfer.findViewById(R.id.et_amount)).setText(".");
        transfer.findViewById(R.id.btn_putin).performClick();
        // The transfer screen does not disable its button. It refuses on submit with a toast and
        // stays open.
        assertEquals("请输入金额", toastText());
        assertFalse(transfer.isFinishing());
    }
}
