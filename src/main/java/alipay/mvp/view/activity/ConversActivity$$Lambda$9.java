package alipay.mvp.view.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callback for the time dialog. It keeps the activity so the handler can act on it when the
 * button is pressed.
 */
final class ConversActivity$$Lambda$9 implements MaterialDialog.SingleButtonCallback {

    private final ConversActivity activity;

    private ConversActivity$$Lambda$9(ConversActivity conversActivity) {
        this.activity = conversActivity;
    }

    public static MaterialDialog.SingleButtonCallback lambdaFactory$(ConversActivity conversActivity) {
        return new ConversActivity$$Lambda$9(conversActivity);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ConversActivity._lambda$showTimeDialog$7(this.activity, materialDialog, dialogAction);
    }
}
