package com.tj.base.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the bitmap to path as a JPEG of the given quality (0-100), creating the folder if
     * needed. With recycle true the bitmap is recycled afterwards. A null bitmap writes nothing.
     */
    public static void saveBitmapToLocalFile(String path, Bitmap bitmap, int quality, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled() || StringUtil.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (recycle) {
            bitmap.recycle();
        }
    }
}
