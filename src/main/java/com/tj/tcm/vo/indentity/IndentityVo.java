/*
 * Holds a plain list of String values behind a read-only getter.
 */
package com.tj.tcm.vo.indentity;

import java.util.List;

public class IndentityVo {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
