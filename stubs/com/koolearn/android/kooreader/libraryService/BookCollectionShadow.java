// Stand-in for the ebook reader's library connection (com.koolearn.android.kooreader
// .libraryService.BookCollectionShadow). There is no library service to bind: the ready callback
// runs on the main thread's next pass, and a book is found for any file that exists.
package com.koolearn.android.kooreader.libraryService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.koolearn.kooreader.book.Book;

import java.io.File;

public class BookCollectionShadow {

    public void bindToService(Context context, Runnable onBound) {
        new Handler(Looper.getMainLooper()).post(onBound);
    }

    public Book getBookByFile(String path) {
        return path != null && new File(path).isFile() ? new Book(path) : null;
    }

    public void unbind() {
    }
}
