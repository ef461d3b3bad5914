/*
 * Loads an image URL into an ImageView with Glide, showing the default_image placeholder until it
 * arrives; a null context skips the load entirely.
 */
package com.tj.tcm.ui.integral.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tj.tcm.R;

public class GlideUtils {

    public static void loaderImage(Context mContext, String url, ImageView iv) {
        if (mContext != null) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_image);
            Glide.with(mContext).load(url).apply(options).into(iv);
        }
    }
}
