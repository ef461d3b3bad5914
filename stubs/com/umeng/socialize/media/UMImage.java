// Stand-in for the share SDK's image item (com.umeng.socialize.media.UMImage): an image given by
// URL or by drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private String url;
    private int resId;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
