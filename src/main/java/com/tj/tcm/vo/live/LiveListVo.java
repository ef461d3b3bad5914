/*
 * Live list payload whose getList override exposes the ContentVo items to CommonResultList
 * callers.
 */
package com.tj.tcm.vo.live;

import com.tj.base.vo.CommonResultList;
import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class LiveListVo extends CommonResultList {

    private List<ContentVo> list;

    @Override
    public List<ContentVo> getList() {
        return list;
    }
}
