package com.tj.tcm.ui.interactive.sortrecycleview;

/**
 * One row of the area list: the area name and the index letter it is sorted and grouped under
 * ("A" to "Z", or "#" for names that do not start with a letter).
 */
public class SortModel {

    private String name;
    private String letters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
