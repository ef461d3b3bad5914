// Stand-in for the ebook reader's reading screen (com.koolearn.android.kooreader.KooReader): a
// plain screen that shows the path of the book file it was opened with. It renders no book.
package com.koolearn.android.kooreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.koolearn.kooreader.book.Book;

public class KooReader extends Activity {
    private static final String EXTRA_BOOK_PATH = "book_path";

    /** The bookmark, if any, is not used: the reader opens at the start. */
    public static void openBookActivity(Context context, Book book, Object bookmark) {
        Intent intent = new Intent(context, KooReader.class);
        intent.putExtra(EXTRA_BOOK_PATH, book.getPath());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView pathView = new TextView(this);
        pathView.setText(getIntent().getStringExtra(EXTRA_BOOK_PATH));
        setContentView(pathView);
    }
}
