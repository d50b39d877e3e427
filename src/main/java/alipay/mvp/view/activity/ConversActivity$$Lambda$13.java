package alipay.mvp.view.activity;

import com.afollestad.materialdialogs.MaterialDialog;

final class ConversActivity$$Lambda$13 implements MaterialDialog.InputCallback {
    /**
     * This callback holds no state, so one shared instance is built once and every factory call
     * returns it.
     */
    private static final ConversActivity$$Lambda$13 instance = new ConversActivity$$Lambda$13();

    private ConversActivity$$Lambda$13() {
    }

    public static MaterialDialog.InputCallback lambdaFactory$() {
        return instance;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.InputCallback
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        ConversActivity._lambda$null$10(materialDialog, charSequence);
    }
}
