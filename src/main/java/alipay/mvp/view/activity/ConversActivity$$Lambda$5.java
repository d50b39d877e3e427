package alipay.mvp.view.activity;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * List callback bound to the image path captured when the dialog was built. Whatever row is chosen
 * is applied to that path.
 */
final class ConversActivity$$Lambda$5 implements MaterialDialog.ListCallback {

    private final ConversActivity activity;

    private final String path;

    private ConversActivity$$Lambda$5(ConversActivity conversActivity, String str) {
        this.activity = conversActivity;
        this.path = str;
    }

    public static MaterialDialog.ListCallback lambdaFactory$(ConversActivity conversActivity, String str) {
        return new ConversActivity$$Lambda$5(conversActivity, str);
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.ListCallback
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        ConversActivity._lambda$OnSendImage$3(this.activity, this.path, materialDialog, view, i, charSequence);
    }
}
