package com.tj.base.fresco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image view that loads its picture from an address (http(s) or file) or a resource, with Glide.
 * It does not need Fresco to be set up. Each new load replaces the one before, so a recycled list
 * row shows only its own picture.
 */
public class SimpleImageView extends ImageView {

    public SimpleImageView(Context context) {
        super(context);
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the picture at url; null or "" clears the view.
     */
    public void setImageUrl(String url) {
        Glide.with(getContext().getApplicationContext()).load(url).into(this);
    }

    public void setImageUrl(int resId) {
        Glide.with(getContext().getApplicationContext()).load(resId).into(this);
    }

    /**
     * Same as setImageUrl(String); takes addresses such as "file:///sdcard/a.jpg".
     */
    public void setImageURI(String uri) {
        setImageUrl(uri);
    }
}
