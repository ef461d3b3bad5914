package com.tj.base.widget.photodraweeview;

import android.widget.ImageView;

/**
 * Taps are reported relative to the Drawable's bounds rather than the view's own pixels.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive where the user taps on a photo.
     * 
     * @param view - View the user tapped.
     * @param x - where the user tapped from the left of the Drawable, as percentage of the
     *            Drawable width.
     * @param y - where the user tapped from the top of the Drawable, as percentage of the
     *            Drawable height.
     */
    void onPhotoTap(ImageView view, float x, float y);

}
