/*
 * Paging wrapper whose total, page number, count and page totals are kept as strings and exposed
 * read-only. Subclasses supply the items through getList.
 */
package com.tj.base.vo;

import java.util.List;

public abstract class CommonResultList {
    private String total;

    private String pageNo;

    private String count;

    private String totalPage;

    private String totalCount;

    public String getTotal() {
        return total;
    }

    public String getPageNo() {
        return pageNo;
    }

    public String getCount() {
        return count;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public abstract List getList();
}
