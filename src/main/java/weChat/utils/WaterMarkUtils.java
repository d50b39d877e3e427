/*
 * Overlays non-VIP screens with a draggable watermark button that opens the VIP screen when tapped
 * by a logged-in user. Each call adds a new button, so repeated calls stack watermarks.
 */
package weChat.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.utils.JudgeUtils;
import com.seltanix.photomanager.view.ShareWithVipActivity;

import weChat.wieght.DragFloatActionButton;

public class WaterMarkUtils {

    public static void waterMarkInt(Activity activity, int maightHight) {
        if (!JudgeUtils.isVip()) {
            final Activity activity1 = activity;
            // The button is 280 by 100 dp and is pinned bottom-left, with a bottom margin of
            // maightHight dp to clear the views below.
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ConvertUtils.dp2px(280), ConvertUtils.dp2px(100));
            params2.gravity = (Gravity.BOTTOM | Gravity.LEFT);
            params2.setMargins(0, 0, 0, ConvertUtils.dp2px(maightHight));
            DragFloatActionButton DragFloatActionButton1 = new DragFloatActionButton(activity);
            DragFloatActionButton1.setBackgroundResource(R.mipmap.shuiyin);
            DragFloatActionButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If JudgeUtils.isLogin returns false, the tap does nothing here.
                    if (JudgeUtils.isLogin(activity)) {
                        activity.startActivity(new Intent(activity, ShareWithVipActivity.class));
                    }
                }
            });
            // addContentView lays the button over the activity's existing content instead of
            // replacing it.
            activity1.addContentView(DragFloatActionButton1, params2);
        }
    }

}
