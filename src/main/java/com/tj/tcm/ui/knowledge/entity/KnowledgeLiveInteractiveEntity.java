/*
 * Wraps one CommentVo as a row for the com.chad multi-type adapter and returns the item type
 * passed to the constructor. The comment head value 1000 is the only type constant declared here.
 */
package com.tj.tcm.ui.knowledge.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.tcm.vo.comment.CommentVo;

public class KnowledgeLiveInteractiveEntity implements MultiItemEntity {
    //一行的 条数
    private int spanSize;
    //item展示类型
    private int itemType;

    private CommentVo commentVo;

    public static final int SPAN_SIZE_COMMENT = 2;

    public static final int ITEM_TYPE_COMMENT_HEAD = 1000;

    public KnowledgeLiveInteractiveEntity(int itemType, CommentVo commentVo) {
        this.itemType = itemType;
        this.commentVo = commentVo;
    }

    public CommentVo getCommentVo() {
        return commentVo;
    }

    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
