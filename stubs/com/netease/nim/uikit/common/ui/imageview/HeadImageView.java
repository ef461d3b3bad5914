// Stand-in for the IM UI kit's avatar view (com.netease.nim.uikit.common.ui.imageview
// .HeadImageView): an ImageView that loads the avatar URL with Glide.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class HeadImageView extends ImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAvatar(String url) {
        Glide.with(getContext()).load(url).into(this);
    }
}
