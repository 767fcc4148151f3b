// Stand-in for the Umeng share SDK: an image to share, kept by its resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resource;

    public UMImage(Context context, int resource) {
        this.resource = resource;
    }
}
