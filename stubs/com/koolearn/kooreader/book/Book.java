// Stand-in for the ebook reader's book record (com.koolearn.kooreader.book.Book): the book file's
// path.
package com.koolearn.kooreader.book;

public class Book {
    private final String path;

    public Book(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
