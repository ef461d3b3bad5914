/*
 * Renders an audio detail page as a multi-type RecyclerView list. The constructor binds each
 * KnowledgeAudioEntity type code to its layout. convert switches on the holder's view type, casts
 * the item to KnowledgeAudioEntity and fills that layout. Related-audio rows pass taps to the
 * OnAVListener given at construction.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.entity.KnowledgeAudioEntity;
import com.tj.tcm.ui.knowledge.listener.OnAVListener;
import com.tj.tcm.vo.knowledge.RelatedVideoListVo;

import java.util.List;

public class KnowledgeAudioAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Used only by related-audio rows to report which item was tapped.
     */
    private OnAVListener mOnAVListener;

    /**
     * The base adapter picks each row's layout from the item's type, so every item in data must
     * report one of the three codes registered here.
     */
    public KnowledgeAudioAdapter(List<MultiItemEntity> data, OnAVListener onAVListener) {
        super(data);
        addItemType(KnowledgeAudioEntity.ITEM_TEPE_AUDIO_CHANNEL, R.layout.recycle_item_audio_introduce);
        addItemType(KnowledgeAudioEntity.ITEM_TEPE_AUDIO_INTRODUCE, R.layout.recycle_item_text);
        addItemType(KnowledgeAudioEntity.ITEM_TYPE_AUDIO_RELATED, R.layout.item_public_audio_list_layout);
        this.mOnAVListener = onAVListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type equals the type of the item being bound, so the switch and the
        // cast agree.
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // The introduction is shown as plain text, while the introduce type parses its content
            // as HTML.
            case KnowledgeAudioEntity.ITEM_TEPE_AUDIO_CHANNEL:
                // 音频介绍
                KnowledgeAudioEntity channelEntity = (KnowledgeAudioEntity) item;
                TextView tvAudioIntroduce = helper.getView(R.id.tv_audio_introduce);
                // Any markup in the content is shown as literal characters, unlike the HTML
                // rendering below.
                tvAudioIntroduce.setText(channelEntity.getContent());

                break;
            case KnowledgeAudioEntity.ITEM_TEPE_AUDIO_INTRODUCE:
                // 音频文章
                KnowledgeAudioEntity introduceEntity = (KnowledgeAudioEntity) item;

                TextView tvContent = helper.getView(R.id.tv_content);

                // Html.fromHtml turns tags in the content into styled spans before display.
                Spanned spanned = Html.fromHtml(introduceEntity.getContent());
                tvContent.setText(spanned);


                break;
            // The fields are final because the anonymous click listener captures them. A tap hands
            // this row's RelatedVideoListVo to the listener from the constructor, so that listener
            // must be set whenever related-audio rows exist.
            case KnowledgeAudioEntity.ITEM_TYPE_AUDIO_RELATED:
                final KnowledgeAudioEntity relatedEntity = (KnowledgeAudioEntity) item;
                final RelatedVideoListVo relatedVideoListVo = relatedEntity.getmRelatedVideoListVo();

                String imgUrl = relatedVideoListVo.getListImgUrl();
                String title = relatedVideoListVo.getTitle();

                SimpleImageView sivPhoto = helper.getView(R.id.iv_photo);
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                LinearLayout llAudioClick = helper.getView(R.id.ll_audio_click);

                tvTitle.setText(title);
                sivPhoto.setImageUrl(imgUrl);
                // A new listener is set on every bind, so a recycled holder reports the row it
                // currently shows rather than an earlier one.
                llAudioClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnAVListener.OnClickAVListener(relatedVideoListVo);
                    }
                });
                break;
        }

    }
}
