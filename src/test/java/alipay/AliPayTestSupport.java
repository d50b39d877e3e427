package alipay;

import static org.robolectric.Shadows.shadowOf;

import alipay.helper.dao.AliPayDBManager;
import alipay.helper.factory.AliPayMainFragmentFactory;
import alipay.helper.utils.ImageLoadUtils;
import alipay.mvp.moudel.bean.DaoSession;
import alipay.mvp.view.activity.AliPayMainActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.view.MainIndexActivity;
import com.yalantis.ucrop.UCrop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the composer tests: a fresh process, the tools tab's Alipay tile, dialogs, lists. */
public final class AliPayTestSupport {
    private AliPayTestSupport() {
    }

    /** The database holder and the page cache outlive a test; each test starts a new process. */
    public static void freshProcess() throws Exception {
        Field db = AliPayDBManager.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        db.set(null, null);
        AliPayMainFragmentFactory.getInstance().clear();
        Field images = ImageLoadUtils.class.getDeclaredField("instance");
        images.setAccessible(true);
        images.set(null, null);
    }

    /** The views of a type under a root, in layout order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The text of the latest toast (utilcode's ToastUtils puts it in a view of its own). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : find(toast.getView(), TextView.class).get(0).getText().toString();
    }

    /** The view whose content description (the stand-in keyboard's buttons) is the text. */
    public static View described(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    public static DaoSession db() {
        return AliPayDBManager.getInstance().getDaoSession();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the Alipay tile of the start screen's tools tab and opens what it starts. */
    public static ActivityController<AliPayMainActivity> openMain() {
        MainIndexActivity index = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        while (nextStarted() != null) {
            // the start screen's own permission request
        }
        index.findViewById(R.id.img_abtool).performClick();
        ActivityController<AliPayMainActivity> main = Robolectric.buildActivity(AliPayMainActivity.class, nextStarted()).setup();
        idle();
        return main;
    }

    /** Opens the main screen and taps the newbie guide away, which seeds the two sample friends. */
    public static ActivityController<AliPayMainActivity> openMainPastGuide() {
        ActivityController<AliPayMainActivity> main = openMain();
        ViewGroup content = main.get().findViewById(android.R.id.content);
        content.getChildAt(1).performClick();
        idle();
        return main;
    }

    /** Leaves the screen for another one and comes back to it. */
    public static void comeBack(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
        idle();
    }

    /** A press held past the long-press time, then released, as a finger does it. */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    /** Answers the picker and then the crop screen that the picked image opens. */
    public static void pickAndCrop(Activity screen, Uri picked, Uri cropped) {
        ShadowActivity shadow = shadowOf(screen);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        idle();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row view of a list item (the header, if any, is position 0 of the list). */
    public static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    public static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    public static void pick(int item) {
        row(dialog().getRecyclerView(), item).performClick();
        idle();
    }

    /** Types into the latest input dialog; true when its OK button accepted the text. */
    public static boolean input(String text) {
        MaterialDialog dialog = dialog();
        dialog.getInputEditText().setText(text);
        View ok = dialog.getActionButton(DialogAction.POSITIVE);
        if (!ok.isEnabled()) {
            return false;
        }
        ok.performClick();
        idle();
        return true;
    }
}
