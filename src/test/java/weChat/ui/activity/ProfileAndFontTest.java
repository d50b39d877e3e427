/*
 * Walks from WeChatMainActivity's me tab to the profile, settings and font screens under
 * Robolectric. Each next screen is built from the intent the previous one started. The profile
 * tests answer the picker and uCrop by hand through receiveResult, then read MyInfo back from
 * DBManager. The font test taps each stop of the BubbleSeekBar and reads the size DateUtils
 * stores. It then sends a chat message and checks that the bubble uses the last size.
 */
package weChat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static weChat.WeChatTests.dialog;
import static weChat.WeChatTests.input;
import static weChat.WeChatTests.layout;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.utils.cmmon.DateUtils;
import com.xw.repo.BubbleSeekBar;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import weChat.dao.DBManager;
import weChat.dao.bean.MyInfo;

/** Profile and font size, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndFontTest {

    /**
     * Builds the screen the given activity last started, from that start's own intent. The intent
     * is consumed, so calling this twice for one start fails.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** A picked and cropped avatar, a nickname and a number are stored and shown; an empty nickname cannot be confirmed. */
    @Test
    public void profileEdits() {
        // Storage is granted before the home screen is built, so tapping the avatar goes straight
        // to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<WeChatMainActivity> home = Robolectric.buildActivity(WeChatMainActivity.class).setup();
        home.get().findViewById(R.id.tvMe).performClick();
        home.get().findViewById(R.id.llMyInfo).performClick();
        MyInfoWeChatActivity profile = next(home.get(), MyInfoWeChatActivity.class);

        profile.findViewById(R.id.ivHeader).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The cropped URI differs from the picked one, so the stored avatar shows that the crop's
        // output, not the pick, is kept.
        Uri cropped = Uri.parse("file:///sdcard/crop/imagecrop-1.jpg");
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        shadowOf(Looper.getMainLooper()).idle();      // ButterKnife takes one click per frame
        profile.findViewById(R.id.oivName).performClick();
        dialog().getInputEditText().setText("");
        // An empty nickname disables the positive button, so the dialog cannot be confirmed.
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        input("小王");
        profile.findViewById(R.id.oivAccount).performClick();
        input("wx_888");

        MyInfo me = DBManager.getInstance(profile).getDaoSession().getMyInfoDao().queryBuilder().unique();
        assertEquals(cropped.toString(), me.getAvatar());
        assertEquals("小王", me.getName());
        assertEquals("wx_888", me.getWeChatNumber());
        // Pausing and resuming makes the home screen read the stored profile again.
        home.pause().resume();
        assertEquals("小王", ((TextView) home.get().findViewById(R.id.tvName)).getText().toString());
        assertEquals("微信号：wx_888", ((TextView) home.get().findViewById(R.id.tvAccount)).getText().toString());
    }

    /** A pick cancelled after an earlier one crops nothing, not the earlier picture again. */
    @Test
    public void cancelledPickStartsNoCrop() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WeChatMainActivity home = Robolectric.buildActivity(WeChatMainActivity.class).setup().get();
        home.findViewById(R.id.tvMe).performClick();
        home.findViewById(R.id.llMyInfo).performClick();
        MyInfoWeChatActivity profile = next(home, MyInfoWeChatActivity.class);
        profile.findViewById(R.id.ivHeader).performClick();
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertNotNull(shadowOf(profile).getNextStartedActivity());      // its crop

        shadowOf(Looper.getMainLooper()).idle();
        profile.findViewById(R.id.ivHeader).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancelled result carries no data; no crop may start, so the earlier picture's URI must
        // not be reused.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    /** Each stop of the bar previews and, on "完成", stores its size. */
    @Test
    public void fontSizeStops() {
        WeChatMainActivity home = Robolectric.buildActivity(WeChatMainActivity.class).setup().get();
        home.findViewById(R.id.tvMe).performClick();
        home.findViewById(R.id.llSetting).performClick();
        SettingActivity settings = next(home, SettingActivity.class);
        settings.findViewById(R.id.stv_ziti).performClick();
        FontActivity font = next(settings, FontActivity.class);

        BubbleSeekBar bar = layout(font.findViewById(R.id.bubbleSeekBar));
        int[] sizes = {14, 15, 16, 18, 20, 22};
        // The track is the bar's width less its padding; the six sizes sit at equal fifths along
        // it.
        float track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        for (int stop = 0; stop < sizes.length; stop++) {
            // Stop k is track*k/5 from the left padding. Touching 6 pixels before each stop after
            // the first makes the bar snap to the nearest stop. For example, stop 3 on a
            // 1000-pixel track is touched at 594 and still gives progress 60.
            float x = bar.getPaddingLeft() + track * stop / 5 + (stop == 0 ? 0 : -6);  // near, not on, the mark
            long t = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
            // Stops map to progress 0, 20, 40, 60, 80 and 100.
            assertEquals(stop * 20, bar.getProgress());
            assertEquals(sizes[stop] + "号字体大小", ((TextView) font.findViewById(R.id.tvText)).getText().toString());
            // Saving at every stop stores each size in turn; the last one saved, 22, is what the
            // chat uses below.
            shadowOf(font).clickMenuItem(R.id.action_text);
            assertEquals(sizes[stop], DateUtils.getInstance().getConfigBeanNew().getTextSize());
        }
        SessionActivity chat = SessionActivityTest.openChat();
        ((TextView) chat.findViewById(R.id.etContent)).setText("你好");
        chat.findViewById(R.id.btnSend).performClick();
        TextView bubble = layout(SessionActivityTest.messages(chat)).getChildAt(1).findViewById(R.id.tvText);
        // A 22 sp text size in pixels is 22 times scaledDensity, compared within 0.01.
        assertEquals(22 * chat.getResources().getDisplayMetrics().scaledDensity, bubble.getTextSize(), 0.01);
    }
}
