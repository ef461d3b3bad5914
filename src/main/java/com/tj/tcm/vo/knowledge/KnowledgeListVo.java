/*
 * Carries three lists for the knowledge page: content items, focus items and per-channel groups of
 * KnowLedgeAllTypeVo.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.base.vo.CommonResultList;
import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class KnowledgeListVo  extends CommonResultList {

    private List<ContentVo> contentList;
    private List<ContentVo> focusList;
    private List<KnowLedgeAllTypeVo> channelList;

    public List<ContentVo> getContentList() {
        return contentList;
    }

    /**
     * The inherited getList returns contentList, so shared list handling sees the content items
     * and not the focus or channel lists.
     */
    @Override
    public List getList() {
        return contentList;
    }

    public List<ContentVo> getFocusList() {
        return focusList;
    }

    public List<KnowLedgeAllTypeVo> getChannelList() {
        return channelList;
    }
}
