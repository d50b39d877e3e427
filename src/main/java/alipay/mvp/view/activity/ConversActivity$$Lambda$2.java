package alipay.mvp.view.activity;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * Relays every size change of the emoticon edit text to the activity. All four integers are passed
 * in the order received.
 */
final class ConversActivity$$Lambda$2 implements EmoticonsEditText.OnSizeChangedListener {

    private final ConversActivity activity;

    private ConversActivity$$Lambda$2(ConversActivity conversActivity) {
        this.activity = conversActivity;
    }

    public static EmoticonsEditText.OnSizeChangedListener lambdaFactory$(ConversActivity conversActivity) {
        return new ConversActivity$$Lambda$2(conversActivity);
    }

    @Override // sj.keyboard.widget.EmoticonsEditText.OnSizeChangedListener
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        ConversActivity._lambda$initEmoticonsKeyBoardBar$0(this.activity, i, i2, i3, i4);
    }
}
