/*
 * One hot search word, read through getWord.
 */
package com.tj.tcm.vo.search;

public class SearchHotWordVo {

    private String word;

    public String getWord() {
        return word;
    }

}
