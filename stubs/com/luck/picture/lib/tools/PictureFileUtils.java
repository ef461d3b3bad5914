// Stand-in for PictureFileUtils of the PictureSelector library, which no registry serves. The
// library keeps compressed and cropped copies in a cache folder of its own; this stand-in hands
// the picking to the system and makes no such copies, so there is nothing to delete.
package com.luck.picture.lib.tools;

import android.content.Context;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        // No cache folder is ever written by this stand-in.
    }
}
