package alipay.mvp.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The stored position is the item the voice menu was opened for, while i is the chosen menu row.
 * Both reach the handler.
 */
final class ConversActivity$$Lambda$7 implements MaterialDialog.ListCallback {

    private final ConversActivity activity;

    private final int position;

    private ConversActivity$$Lambda$7(ConversActivity conversActivity, int i) {
        this.activity = conversActivity;
        this.position = i;
    }

    public static MaterialDialog.ListCallback lambdaFactory$(ConversActivity conversActivity, int i) {
        return new ConversActivity$$Lambda$7(conversActivity, i);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        ConversActivity._lambda$showSelectVoice$5(this.activity, this.position, materialDialog, view, i, charSequence);
    }
}
