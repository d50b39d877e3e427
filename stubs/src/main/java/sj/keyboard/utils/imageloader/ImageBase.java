// Stand-in for XhsEmoticonsKeyboard's ImageBase: an emoticon image loader and the URI schemes it reads.
package sj.keyboard.utils.imageloader;

import android.widget.ImageView;

import java.io.IOException;
import java.util.Locale;

public interface ImageBase {
    void displayImage(String uri, ImageView imageView) throws IOException;

    enum Scheme {
        /**
         * Unlike the library's Scheme, there is no http, https or content scheme here, so such
         * URIs give UNKNOWN.
         */
        FILE("file"), ASSETS("assets"), DRAWABLE("drawable"), UNKNOWN("");

        private final String uriPrefix;

        Scheme(String scheme) {
            uriPrefix = scheme + "://";
        }

        public static Scheme ofUri(String uri) {
            if (uri != null) {
                for (Scheme scheme : values()) {
                    if (scheme != UNKNOWN && uri.toLowerCase(Locale.US).startsWith(scheme.uriPrefix)) {
                        return scheme;
                    }
                }
            }
            return UNKNOWN;
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }

        /** The URI without this scheme's prefix. */
        public String crop(String uri) {
            return uri.substring(uriPrefix.length());
        }
    }
}
