/*
 * Holds one row of an on-demand video list for the com.chad multi-type adapter. A row is either
 * text built from a String or video built from a RelatedVideoListVo, and it carries the item type
 * and span size given at construction.
 */
package com.tj.tcm.ui.knowledge.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.tcm.vo.knowledge.RelatedVideoListVo;

public class KnowledgeVodEntity implements MultiItemEntity {
    //一行的 条数
    private int spanSize;
    //item展示类型
    private int itemType;

    private RelatedVideoListVo relatedVideoListVo;

    public RelatedVideoListVo getRelatedVideoListVo() {
        return relatedVideoListVo;
    }

    public void setRelatedVideoListVo(RelatedVideoListVo relatedVideoListVo) {
        this.relatedVideoListVo = relatedVideoListVo;
    }

    private String content;

    public String getContent() {
        return content;
    }

    public KnowledgeVodEntity(int spanSize, int itemType, RelatedVideoListVo relatedVideoListVo) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.relatedVideoListVo = relatedVideoListVo;
    }

    public KnowledgeVodEntity(int spanSize, int itemType, String content) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.content = content;
    }

    /**
     * Text rows take two span units and video rows one, so on a two-column grid a text row fills a
     * line while two videos share one. ITEM_VOD_CHANNEL has no span constant of its own.
     */
    public static final int SPAN_SIZE_VOD_TEXT = 2;
    public static final int SPAN_SIZE_VOD_VIDEO = 1;

    public static final int ITEM_VOD_TEXT = 100;
    public static final int ITEM_VOD_VIDEO = 200;

    public static final int ITEM_VOD_CHANNEL = 300;

    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
