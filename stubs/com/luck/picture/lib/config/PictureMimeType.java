// Stand-in for PictureMimeType of the PictureSelector library, which no registry serves: the
// kind of media to pick, and the long-image test of a picked file.
package com.luck.picture.lib.config;

import android.graphics.BitmapFactory;

import com.luck.picture.lib.entity.LocalMedia;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** True when the image file is more than three times as tall as it is wide. */
    public static boolean isLongImg(LocalMedia media) {
        if (media == null || media.getPath() == null) return false;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(media.getPath(), bounds);
        return bounds.outWidth > 0 && bounds.outHeight > bounds.outWidth * 3;
    }
}
