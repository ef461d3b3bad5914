/*
 * Wraps the e-book token object as the typed data of a result body.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import com.tj.base.vo.CommonResultBody;

public class EbookTokenBody extends CommonResultBody {

    private EbookTokenVo data;

    @Override
    public EbookTokenVo getData() {
        return data;
    }
}
