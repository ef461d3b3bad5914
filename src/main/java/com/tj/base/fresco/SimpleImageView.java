package com.tj.base.fresco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;

/**
 * Image view that loads its picture from an address (http(s) or file) or a resource, with Glide.
 * It does not need Fresco to be set up. Each new load replaces the one before, so a recycled list
 * row shows only its own picture. Glide keeps its request under its own tag key, so the plain
 * view tag stays free for the app (list rows keep the picture address there).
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
        Glide.with(getContext().getApplicationContext()).load(url).into(new Target(this));
    }

    public void setImageUrl(int resId) {
        Glide.with(getContext().getApplicationContext()).load(resId).into(new Target(this));
    }

    /**
     * Same as setImageUrl(String); takes addresses such as "file:///sdcard/a.jpg".
     */
    public void setImageURI(String uri) {
        setImageUrl(uri);
    }

    private static class Target extends DrawableImageViewTarget {
        Target(ImageView view) {
            super(view);
        }

        @Override
        public void setRequest(Request request) {
            view.setTag(com.bumptech.glide.R.id.glide_custom_view_target_tag, request);
        }

        @Override
        public Request getRequest() {
            Object tag = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            return tag instanceof Request ? (Request) tag : null;
        }
    }
}
