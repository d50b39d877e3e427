package alipay.mvp.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The stored position is the long-pressed item, while the i given to onSelection is the chosen
 * menu row. Both reach the handler.
 */
final class ConversActivity$$Lambda$6 implements MaterialDialog.ListCallback {

    private final ConversActivity activity;

    private final int position;

    private ConversActivity$$Lambda$6(ConversActivity conversActivity, int i) {
        this.activity = conversActivity;
        this.position = i;
    }

    public static MaterialDialog.ListCallback lambdaFactory$(ConversActivity conversActivity, int i) {
        return new ConversActivity$$Lambda$6(conversActivity, i);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        ConversActivity._lambda$onItemChildLongClick$4(this.activity, this.position, materialDialog, view, i, charSequence);
    }
}
