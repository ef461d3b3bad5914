/*
 * Holds an e-book type's name and text id; both can only be read, since the class has no setters.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

public class EbookTypeVo {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
