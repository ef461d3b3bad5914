/*
 * Holds a single token string that can only be read; no member here assigns it.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

public class EbookTokenVo {

    private String token;

    public String getToken() {
        return token;
    }
}
