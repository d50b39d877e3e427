package alipay.mvp.view.activity;

import com.afollestad.materialdialogs.MaterialDialog;

final class ConversActivity$$Lambda$8 implements MaterialDialog.InputCallback {
    /**
     * This callback holds no state, so one shared instance is built once and every factory call
     * returns it.
     */
    private static final ConversActivity$$Lambda$8 instance = new ConversActivity$$Lambda$8();

    private ConversActivity$$Lambda$8() {
    }

    public static MaterialDialog.InputCallback lambdaFactory$() {
        return instance;
    }

    @Override // com.afollestad.materialdialogs.MaterialDialog.InputCallback
    public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        ConversActivity._lambda$showTimeDialog$6(materialDialog, charSequence);
    }
}
