package weChat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the weChat tests do on screen: lay out a list, read its rows, answer a dialog. */
public final class WeChatTests {

    public static <T extends View> T layout(T view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    /** The text of view id in each laid-out row that has one. */
    public static List<String> rowTexts(RecyclerView list, int id) {
        layout(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The text of the last toast, also where utilcode's ToastUtils puts it in a view of its own. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idle();
        if (ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.message))).getText().toString();
    }

    public static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Taps item which of the list dialog on screen. */
    public static void pickItem(int which) {
        layout(dialog().getRecyclerView()).getChildAt(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the input dialog on screen and confirms it. */
    public static void input(String text) {
        MaterialDialog dialog = dialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
