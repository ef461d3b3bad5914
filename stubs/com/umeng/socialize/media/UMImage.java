// Stand-in for the share SDK's image item (com.umeng.socialize.media.UMImage): an image given by
// URL or by drawable resource; toString gives the URL or "res:" and the resource id.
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

    @Override
    public String toString() {
        return url != null ? url : "res:" + resId;
    }
}
