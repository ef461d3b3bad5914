package com.tj.tcm.vo;

/**
 * Paging state of a list: page size and the 1-based page to ask for next.
 */
public class PageVo {
    private static final int FIRST_PAGE = 1;

    private int pageSize;
    private int pageNo = FIRST_PAGE;

    public PageVo(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void nextPage() {
        pageNo++;
    }

    public void setFirstPage() {
        pageNo = FIRST_PAGE;
    }
}
