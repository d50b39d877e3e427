package alipay.mvp.view.activity;

import android.view.View;

final class ConversActivity$$Lambda$4 implements View.OnLongClickListener {

    private final ConversActivity activity;

    private ConversActivity$$Lambda$4(ConversActivity conversActivity) {
        this.activity = conversActivity;
    }

    public static View.OnLongClickListener lambdaFactory$(ConversActivity conversActivity) {
        return new ConversActivity$$Lambda$4(conversActivity);
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        // The handler's result is returned as is; true tells Android the long click was consumed.
        return ConversActivity._lambda$initEmoticonsKeyBoardBar$2(this.activity, view);
    }
}
