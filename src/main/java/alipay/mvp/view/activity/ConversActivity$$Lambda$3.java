package alipay.mvp.view.activity;

import android.view.View;

/**
 * Click listener for the emoticon keyboard bar. It hands the clicked view to the activity's
 * handler.
 */
final class ConversActivity$$Lambda$3 implements View.OnClickListener {

    private final ConversActivity activity;

    private ConversActivity$$Lambda$3(ConversActivity conversActivity) {
        this.activity = conversActivity;
    }

    public static View.OnClickListener lambdaFactory$(ConversActivity conversActivity) {
        return new ConversActivity$$Lambda$3(conversActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ConversActivity._lambda$initEmoticonsKeyBoardBar$1(this.activity, view);
    }
}
