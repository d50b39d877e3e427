/*
 * Picks a random bundled avatar and returns its asset URI as a string, or shows a toast and
 * returns null if that fails.
 */
package weChat.utils;

import android.net.Uri;

import com.litesuits.common.utils.RandomUtil;
import com.seltanix.photomanager.base.MyApplication;

public class AvatarUtils {
    public static String getAsseAvatarPath() {
        try {
            int random = RandomUtil.getRandom(100, 300);
            return Uri.parse("file:///android_asset/head/100" + random + ".jpg").toString();
        } catch (Exception e) {
            MyApplication.toastor.showToast("图片出错");
        }
        return null;

    }
}
