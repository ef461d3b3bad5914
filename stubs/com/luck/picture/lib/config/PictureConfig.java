// Stand-in for PictureConfig of the PictureSelector library, which no registry serves: the
// selection modes, the request code the app's pickers return under, and the Intent extra that
// carries the picked LocalMedia list.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    /** Extra of a picker result Intent: an ArrayList of LocalMedia (Serializable). */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
