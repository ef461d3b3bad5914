/*
 * Callback interface that receives a clicked related-video item.
 */
package com.tj.tcm.ui.knowledge.listener;

import com.tj.tcm.vo.knowledge.RelatedVideoListVo;

public interface OnAVListener {
    void OnClickAVListener(RelatedVideoListVo relatedVideoListVo);
}
