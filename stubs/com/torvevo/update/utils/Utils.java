// Stand-in for the update agent's helpers (com.torvevo.update.utils.Utils): turns a content://
// URI into the file path the content provider gives in its "_data" column, or null when it gives
// none.
package com.torvevo.update.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class Utils {
    private static final String COLUMN_DATA = "_data";

    public static String getRealPathFromURI(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{COLUMN_DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(COLUMN_DATA);
            return index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            cursor.close();
        }
    }
}
