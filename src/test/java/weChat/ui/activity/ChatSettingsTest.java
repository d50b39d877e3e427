/*
 * Changes a chat's settings under Robolectric and checks that they reach the open chat, the stored
 * Config and Convers data, and the recent list on WeChatMainActivity. It reuses
 * SessionActivityTest's helpers to open a chat and tap, and WeChatTests to answer dialogs.
 * Solid-colour PNGs written to the cache directory serve as the picked pictures. The picker and
 * uCrop results are answered by hand, one after the other. weChatDateUtils's cached instance is
 * cleared by reflection before each test.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.input;
import static weChat.WeChatTests.layout;
import static weChat.WeChatTests.pickItem;
import static weChat.WeChatTests.rowTexts;
import static weChat.ui.activity.SessionActivityTest.messages;
import static weChat.ui.activity.SessionActivityTest.openChat;
import static weChat.ui.activity.SessionActivityTest.row;
import static weChat.ui.activity.SessionActivityTest.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.lihsk.hbzs.R;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.utils.weChatDateUtils;
import com.yalantis.ucrop.UCrop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import weChat.dao.DBManager;

@RunWith(RobolectricTestRunner.class)
public class ChatSettingsTest {

    /** weChatDateUtils keeps the settings it first read until the app restarts: start as a fresh app. */
    @Before
    public void freshClock() throws Exception {
        // The field name must match weChatDateUtils exactly; otherwise getDeclaredField throws
        // NoSuchFieldException and every test here fails in setup.
        java.lang.reflect.Field instance = weChatDateUtils.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null instance makes the next getInstance build a new one, which reads the settings
        // stored by this test.
        instance.set(null, null);
    }

    /** Picks a picture through the picker stand-in and hands back its crop, as uCrop does. */
    private static void pickAndCrop(Activity screen, Uri picture) {
        Intent pick = shadowOf(screen).getNextStartedActivity();
        // The screen starts the picker first, then the crop from the picker's result, so the two
        // intents are read and answered in this order.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // The crop answers with the picked file itself as its output URI, so the value stored
        // afterwards is that file's URI.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, picture));
        // Fifty rounds of idling and 100 ms sleeps give the background decode and its main-thread
        // callback up to five seconds; the later assertions read what that work stores.
        for (int i = 0; i < 50; i++) {           // Glide decodes off the main thread
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(100); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    static Uri picture(Activity screen, int colour) throws Exception {
        // Each colour gets its own file, so the red avatar and the black background have different
        // URIs that the assertions can tell apart.
        File file = new File(screen.getCacheDir(), "p" + colour + ".png");
        Bitmap bitmap = Bitmap.createBitmap(9, 14, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** The partner's name and avatar, the background, time and voice colours and the 24-hour clock. */
    @Test
    public void settingsChangeTheChatAndTheLists() throws Exception {
        SessionActivity chat = openChat();
        tap(chat, R.id.ibToolbarMore);
        // The settings intent is kept so the result of the settings screen can be handed back to
        // the chat that started it.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        WeChatChangeFirendActivity change = Robolectric.buildActivity(WeChatChangeFirendActivity.class, intent).setup().get();
        change.findViewById(R.id.st_name).performClick();
        input("小明");
        Uri avatar = picture(change, Color.RED);
        change.findViewById(R.id.st_img).performClick();
        pickAndCrop(change, avatar);
        change.findViewById(R.id.st_bg).performClick();
        // Item 1 of the background list starts a picker, which pickAndCrop then answers.
        pickItem(1);
        Uri background = picture(change, Color.BLACK);
        pickAndCrop(change, background);
        Config config = GreenDaoHelper.getDaoSession().getConfigDao().queryBuilder().unique();
        assertEquals(background.toString(), config.getWeChatBg());
        assertTrue("a black picture is dark", config.getWeChatBgIsDrak());
        // Time colour item 1, voice colour item 0 and clock type item 1 are checked later through
        // the chat's rows.
        change.findViewById(R.id.time_bg).performClick();
        pickItem(1);
        change.findViewById(R.id.voice_bg).performClick();
        pickItem(0);
        change.findViewById(R.id.time_type).performClick();
        pickItem(1);
        shadowOf(change).clickMenuItem(R.id.action_text);
        // The settings result is delivered to the chat by hand with the settings screen's result
        // code, after action_text has saved.
        shadowOf(chat).receiveResult(intent, shadowOf(change).getResultCode(), null);
        assertEquals("小明", chat.getToolTextView().getText().toString());
        assertEquals(avatar.toString(), DBManager.getInstance(chat).getDaoSession().getConversDao().load(5L).getAvatar());

        // A newly opened chat reads the stored settings. A text and then a voice message, with 5
        // typed into its dialog, produce the rows checked below.
        chat = openChat();
        EditText text = chat.findViewById(R.id.etContent);
        text.setText("hi");
        tap(chat, R.id.btnSend);
        tap(chat, R.id.ivAudio);
        tap(chat, R.id.btnAudio);
        pickItem(0);
        input("5");
        TextView time = row(chat, 0).findViewById(R.id.tv_Time_Not);
        assertEquals(Color.BLACK, time.getCurrentTextColor());
        String hour = String.format("%02d", Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        // The hour is the 24-hour value, two digits, after a day-part word; this is what clock
        // type item 1 gives.
        assertTrue(time.getText().toString(), time.getText().toString().matches("(凌晨|上午|下午|晚上)" + hour + ":\\d\\d"));
        assertEquals(ContextCompat.getColor(chat, R.color.voice_defult), ((TextView) row(chat, 2).findViewById(R.id.tvDuration)).getCurrentTextColor());

        WeChatMainActivity home = Robolectric.buildActivity(WeChatMainActivity.class, new Intent()).setup().get();
        // The renamed partner heads the recent list.
        assertEquals("小明", rowTexts(layout(home.findViewById(R.id.rvRecentMessage)), R.id.tvDisplayName).get(0));
    }
}
