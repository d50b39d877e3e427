/*
 * Static helpers that hand a URI to Glide for the given context. The result goes either straight
 * into an ImageView or into a SimpleTarget that receives the loaded drawable.
 */
package alipay.helper.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads avatars and photos (asset, content and file URIs) through Glide.
 */
public class GlideUtils {
    public static void loadImageViewUri(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }

    public static void loadImageViewDrawable(Context context, Uri uri, SimpleTarget<GlideDrawable> target) {
        Glide.with(context).load(uri).into(target);
    }
}
