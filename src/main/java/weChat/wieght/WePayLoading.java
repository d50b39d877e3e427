/*
 * Shows a centred, non-blocking payment-style loading dialog whose frame animation starts on show
 * and stops on dismiss. The first show builds the view in onCreate, which inflates the layout and
 * takes the AnimationDrawable from the image background; later shows reuse it. Cancelling goes
 * through onCancel, which does nothing.
 */
package weChat.wieght;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lihsk.hbzs.R;

public class WePayLoading extends Dialog implements DialogInterface.OnCancelListener{
    Context context;
    AnimationDrawable loadingAnimation;

    public WePayLoading(@NonNull Context context) {
        // Uses the We_Pay_Loading style unless a theme is given.
        this(context, R.style.We_Pay_Loading);
    }

    public WePayLoading(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setOnCancelListener(this);
        // The stored context inflates the layout, so the dialog must be created with a context
        // that can inflate views.
        View view = View.inflate(context, R.layout.dialog_we_pay, null);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;

        getWindow().setAttributes(params);

        ImageView iv_animation = view.findViewById(R.id.iv_animation);

        iv_animation.setBackgroundResource(R.drawable.wx_load);
        // The cast needs wx_load to be an animation-list drawable; otherwise a ClassCastException
        // is thrown here.
        loadingAnimation = (AnimationDrawable) iv_animation.getBackground();
        setContentView(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // loadingAnimation stays null until the first show has run onCreate.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            // Stopping after dismiss keeps the animation from running while the dialog is hidden,
            // and a later show can start it again.
            loadingAnimation.stop();
        }

    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so loadingAnimation is set before the start check
        // below.
        super.show();
        if (loadingAnimation != null && loadingAnimation.isRunning() == false) {
            // The isRunning check skips start when the dialog is shown again while the animation
            // is already playing.
            loadingAnimation.start();
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
