/*
 * Lists viewer comments under a live session in item_live_comment_head, the layout that
 * KnowledgeLiveRoomAdapter also uses. Each comment row hides the host label and picture strip,
 * then shows the portrait, a relative time from TimeAgoUtils, the member name and the comment
 * text.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.entity.KnowledgeLiveInteractiveEntity;
import com.tj.tcm.util.TimeAgoUtils;
import com.tj.tcm.vo.comment.CommentVo;

import java.util.List;

public class KnowledgeLiveInteractiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public KnowledgeLiveInteractiveAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only the comment type is registered, so items must report ITEM_TYPE_COMMENT_HEAD to get
        // this layout.
        addItemType(KnowledgeLiveInteractiveEntity.ITEM_TYPE_COMMENT_HEAD, R.layout.item_live_comment_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case KnowledgeLiveInteractiveEntity.ITEM_TYPE_COMMENT_HEAD:

                // With false, setGone collapses these views; they hold the host role and pictures
                // that only live-room entries fill.
                helper.setGone(R.id.tv_live_host, false);
                helper.setGone(R.id.ll_img_container, false);
                SimpleImageView sivLiveHead = helper.getView(R.id.siv_live_head);
                TextView tvCreateTime = helper.getView(R.id.tv_create_time);
                TextView tvLiveUsername = helper.getView(R.id.tv_live_username);
                TextView tvContent = helper.getView(R.id.tv_content);

                KnowledgeLiveInteractiveEntity interactiveEntity = (KnowledgeLiveInteractiveEntity) item;
                CommentVo commentVo = interactiveEntity.getCommentVo();
                commentVo.getMemberImg();
                String createdTime = commentVo.getCreatedTime();
                String memberName = commentVo.getMemberName();
                String comment = commentVo.getComment();
                String portrait = commentVo.getPortrait();

                // The avatar comes from the portrait field.
                sivLiveHead.setImageUrl(portrait);
                // The raw created-time string is passed through TimeAgoUtils.format before
                // display.
                tvCreateTime.setText(TimeAgoUtils.format(createdTime));
                tvLiveUsername.setText(memberName);
                tvContent.setText(comment);

                break;

        }

    }
}
