/*
 * Renders a video-on-demand detail page as a multi-type list. convert switches on the holder's
 * view type, casts the item to KnowledgeVodEntity and fills that row. The channel name is plain
 * text, the introduction is parsed as HTML, and related videos show a title and thumbnail. A tap
 * on a related video calls the OnAVListener given at construction.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.entity.KnowledgeVodEntity;
import com.tj.tcm.ui.knowledge.listener.OnAVListener;
import com.tj.tcm.vo.knowledge.RelatedVideoListVo;

import java.util.List;

/**
 * Video-on-demand page: ITEM_VOD_CHANNEL is the channel heading, ITEM_VOD_TEXT the HTML
 * introduction and ITEM_VOD_VIDEO a related-video row. The order of registration does not
 * matter, since rows are matched by type code.
 */
public class KnowledgeVodAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Receives the RelatedVideoListVo of a tapped related-video row.
     */
    private OnAVListener mOnAVListener;

    /**
     * Every entity in data must report one of the three registered codes to get a layout.
     */
    public KnowledgeVodAdapter(List<MultiItemEntity> data, OnAVListener onAVListener) {
        super(data);
        addItemType(KnowledgeVodEntity.ITEM_VOD_CHANNEL, R.layout.item_video_channel);
        addItemType(KnowledgeVodEntity.ITEM_VOD_TEXT, R.layout.item_vod_introduction);
        addItemType(KnowledgeVodEntity.ITEM_VOD_VIDEO, R.layout.item_public_video_list_layout);
        this.mOnAVListener = onAVListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case KnowledgeVodEntity.ITEM_VOD_TEXT:
                // 视频介绍
                KnowledgeVodEntity introEntity = (KnowledgeVodEntity) item;
                TextView tvVodIntroduction = (TextView) helper.getView(R.id.tv_vod_introduction);
                String content = introEntity.getContent();
                // Html.fromHtml turns the introduction's tags into styled spans.
                tvVodIntroduction.setText(Html.fromHtml(content));


                break;
            case KnowledgeVodEntity.ITEM_VOD_VIDEO:
                // 周边视频
                final KnowledgeVodEntity relatedEntity = (KnowledgeVodEntity) item;
                final RelatedVideoListVo relatedVideoListVo = relatedEntity.getRelatedVideoListVo();
                String title = relatedVideoListVo.getTitle();
                final String imgUrl = relatedVideoListVo.getListImgUrl();

                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                SimpleImageView ivPhoto = (SimpleImageView) helper.getView(R.id.iv_photo);
                LinearLayout llVodClick = helper.getView(R.id.ll_vod_click);
                tvTitle.setText(title);
                ivPhoto.setImageUrl(imgUrl);
                // The listener is replaced on each bind, so a recycled holder reports its current
                // video. mOnAVListener must be set whenever video rows exist.
                llVodClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAVListener.OnClickAVListener(relatedVideoListVo);
                    }
                });

                break;
            case KnowledgeVodEntity.ITEM_VOD_CHANNEL:
                // 频道名称
                KnowledgeVodEntity channelEntity = (KnowledgeVodEntity) item;
                TextView tvChannel = helper.getView(R.id.tv_channel);
                // The channel name is set as plain text, with no HTML parsing.
                tvChannel.setText(channelEntity.getContent());

                break;
        }
    }
}
