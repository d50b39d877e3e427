/*
 * Image loader for the emoticon keyboard. displayImage branches on the URI's scheme: it sets a
 * mipmap resource looked up by name, or decodes an asset stream. Any other scheme throws
 * IOException.
 */
package alipay.helper.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import sj.keyboard.utils.imageloader.ImageBase;

/**
 * Shows emoticon images named by a drawable:// (mipmap name) or assets:// URI.
 */
public class ImageLoadUtils implements ImageBase {
    private static ImageLoadUtils instance;
    private final Context context;

    private ImageLoadUtils(Context context) {
        // Only the application context is kept, so the static instance never holds the first
        // caller's activity. Contexts passed to later getInstance calls are ignored.
        this.context = context.getApplicationContext();
    }

    public static ImageLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoadUtils(context);
        }
        return instance;
    }

    @Override
    public void displayImage(String uri, ImageView imageView) throws IOException {
        switch (Scheme.ofUri(uri)) {
            case DRAWABLE:
                imageView.setImageResource(context.getResources().getIdentifier(Scheme.DRAWABLE.crop(uri), "mipmap", context.getPackageName()));
                break;
            case ASSETS:
                // try-with-resources closes the asset stream once decoding is done.
                try (InputStream in = context.getAssets().open(Scheme.ASSETS.crop(uri))) {
                    imageView.setImageBitmap(BitmapFactory.decodeStream(in));
                }
                break;
            default:
                throw new IOException("unsupported image uri " + uri);
        }
    }
}
