/*
 * Holds one home-page section: its column type, id and name, with the ContentVo items listed under
 * it. All fields are read through getters only.
 */
package com.tj.tcm.vo.home;

import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class HomeDataVo {
    private String columnType;

    private String columnId;
    private String columnName;
    private List<ContentVo > contentList;

    public String getColumnType() {
        return columnType;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<ContentVo> getContentList() {
        return contentList;
    }
}
