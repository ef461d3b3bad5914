/*
 * Holds one row of an audio knowledge list for the com.chad multi-type adapter. getItemType
 * returns the row kind given at construction, and getSpanSize returns the width stored with it. A
 * row carries either plain text or a RelatedVideoListVo, depending on which constructor built it,
 * and the other payload stays null.
 */
package com.tj.tcm.ui.knowledge.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.tcm.vo.knowledge.RelatedVideoListVo;

public class KnowledgeAudioEntity implements MultiItemEntity {
    //一行的 条数
    private int spanSize;
    //item展示类型
    private int itemType;

    private RelatedVideoListVo mRelatedVideoListVo;

    private String content;

    public static final int SPAN_SIZE_ONE = 1;
    public static final int SPAN_SIZE_TWO = 2;

    //音频频道
    public static final int ITEM_TEPE_AUDIO_CHANNEL = 1000;
    //音频简介
    public static final int ITEM_TEPE_AUDIO_INTRODUCE = 2000;
    //音频内容
    public static final int ITEM_TYPE_AUDIO_RELATED = 3000;

    /**
     * Passing a bare null as the third argument does not compile, because it matches both
     * constructors, so cast it to pick one.
     */
    public KnowledgeAudioEntity(int spanSize, int itemType, String content) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.content = content;
    }

    public KnowledgeAudioEntity(int spanSize, int itemType, RelatedVideoListVo relatedVideoListVo) {
        this.spanSize = spanSize;
        this.itemType = itemType;
        this.mRelatedVideoListVo = relatedVideoListVo;
    }

    public String getContent() {
        return content;
    }


    public RelatedVideoListVo getmRelatedVideoListVo() {
        return mRelatedVideoListVo;
    }

    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
