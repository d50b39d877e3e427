package alipay.mvp.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Relays a row choice from the voice dialog to the activity's static handler. The dialog, clicked
 * view, index and text are passed through unchanged.
 */
final class ConversActivity$$Lambda$12 implements MaterialDialog.ListCallback {

    private final ConversActivity activity;

    private ConversActivity$$Lambda$12(ConversActivity conversActivity) {
        this.activity = conversActivity;
    }

    public static MaterialDialog.ListCallback lambdaFactory$(ConversActivity conversActivity) {
        return new ConversActivity$$Lambda$12(conversActivity);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        ConversActivity._lambda$showVoiceDialog$12(this.activity, materialDialog, view, i, charSequence);
    }
}
