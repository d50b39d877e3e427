// Stand-in for Umeng share's UMImage: a thumbnail the system chooser has no place for.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
