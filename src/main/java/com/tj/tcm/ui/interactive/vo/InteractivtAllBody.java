/*
 * Response body for the interactive home request, carrying an InteractiveListVo as its data.
 */
package com.tj.tcm.ui.interactive.vo;

import com.tj.base.vo.CommonResultBody;

public class InteractivtAllBody extends CommonResultBody {
    private InteractiveListVo data;

    @Override
    public InteractiveListVo getData() {
        return data;
    }
}
