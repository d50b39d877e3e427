/*
 * Adapts ConversActivity to ConverRecycleView's action-down listener: lambdaFactory$ wraps an
 * activity, and each onActionDown call is forwarded to that activity's onActionDownLisenter
 * method.
 */
package alipay.mvp.view.activity;

import alipay.widght.ConverRecycleView;

final class ConversActivity$$Lambda$1 implements ConverRecycleView.onActionDownLisenter {

    private final ConversActivity activity;

    private ConversActivity$$Lambda$1(ConversActivity conversActivity) {
        this.activity = conversActivity;
    }

    public static ConverRecycleView.onActionDownLisenter lambdaFactory$(ConversActivity conversActivity) {
        return new ConversActivity$$Lambda$1(conversActivity);
    }

    @Override // alipay.widght.ConverRecycleView.onActionDownLisenter
    public void onActionDown() {
        this.activity.onActionDownLisenter();
    }
}
