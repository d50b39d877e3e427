package alipay.mvp.view.activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Button callback bound to an index captured at creation. The handler gets that stored index, not
 * a value read when the button is pressed.
 */
final class ConversActivity$$Lambda$14 implements MaterialDialog.SingleButtonCallback {

    private final ConversActivity activity;

    private final int index;

    private ConversActivity$$Lambda$14(ConversActivity conversActivity, int i) {
        this.activity = conversActivity;
        this.index = i;
    }

    public static MaterialDialog.SingleButtonCallback lambdaFactory$(ConversActivity conversActivity, int i) {
        return new ConversActivity$$Lambda$14(conversActivity, i);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ConversActivity._lambda$null$11(this.activity, this.index, materialDialog, dialogAction);
    }
}
