/*
 * List response body: getList returns null unless overridden, and subclasses must supply
 * getCommonResultList.
 */
package com.tj.base.vo;

import java.util.List;

public abstract class CommonResultListBody extends CommonResultBody {

    public List getList() {
        return null;
    }

    public abstract CommonResultList getCommonResultList();

}
