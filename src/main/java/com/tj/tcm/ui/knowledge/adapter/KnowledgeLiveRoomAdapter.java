/*
 * Renders live-room speech entries in item_live_comment_head. Each row shows the guest avatar,
 * role, time, name and text, plus up to three pictures in fixed image slots. Per-row picture state
 * is reset on each bind, because holders are reused across entries.
 */
package com.tj.tcm.ui.knowledge.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.entity.KnowledgeLiveRoomEntity;
import com.tj.tcm.vo.knowledge.LiveRoomIdAndSpeechIdListVo;
import com.tj.tcm.vo.knowledge.LiveRoomIdAndSpeechIdPictureListVo;

import java.util.List;

public class KnowledgeLiveRoomAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public KnowledgeLiveRoomAdapter(List<MultiItemEntity> data) {
        super(data);
        // Items must report ITEM_TYPE_LIVE_ROOM to be bound with this layout.
        addItemType(KnowledgeLiveRoomEntity.ITEM_TYPE_LIVE_ROOM, R.layout.item_live_comment_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case KnowledgeLiveRoomEntity.ITEM_TYPE_LIVE_ROOM:
                // 直播室
                KnowledgeLiveRoomEntity liveRoomEntity = (KnowledgeLiveRoomEntity) item;

                LiveRoomIdAndSpeechIdListVo liveRoomIdAndSpeechIdListVo = liveRoomEntity.getLiveRoomIdAndSpeechIdListVo();
                String guestImgUrl = liveRoomIdAndSpeechIdListVo.getGuestImgUrl();
                String roleName = liveRoomIdAndSpeechIdListVo.getRoleName();
                String createTime = liveRoomIdAndSpeechIdListVo.getCreateTime();
                String guestName = liveRoomIdAndSpeechIdListVo.getGuestName();
                String text = liveRoomIdAndSpeechIdListVo.getText();
                List<LiveRoomIdAndSpeechIdPictureListVo> pictureList = liveRoomIdAndSpeechIdListVo.getPictureList();

                SimpleImageView sivLiveHead = helper.getView(R.id.siv_live_head);
                TextView tvLiveHost = helper.getView(R.id.tv_live_host);
                TextView tvCreateTime = helper.getView(R.id.tv_create_time);
                TextView tvLiveUsername = helper.getView(R.id.tv_live_username);
                TextView tvContent = helper.getView(R.id.tv_content);
                LinearLayout llImgContainer = helper.getView(R.id.ll_img_container);
                SimpleImageView siv1 = helper.getView(R.id.siv1);
                SimpleImageView siv2 = helper.getView(R.id.siv2);
                SimpleImageView siv3 = helper.getView(R.id.siv3);

                // Logs the picture count, with 0 for a null list.
                Log.e("TAG", "" + (pictureList != null ? pictureList.size() : 0));
                // A null or empty picture list collapses the whole strip; otherwise the strip is
                // shown and filled.
                if (pictureList != null && pictureList.size() > 0) {
                    llImgContainer.setVisibility(View.VISIBLE);
                    // All three slots are hidden first, so a reused holder does not keep an
                    // earlier entry's pictures. INVISIBLE rather than GONE keeps each slot's
                    // space. For example, one picture shows siv1 while siv2 and siv3 stay blank
                    // but in place.
                    siv1.setVisibility(View.INVISIBLE);
                    siv2.setVisibility(View.INVISIBLE);
                    siv3.setVisibility(View.INVISIBLE);
                    // Pictures map by index onto three fixed slots. Indexes 0, 1 and 2 fill siv1,
                    // siv2 and siv3, and any picture past the third is not shown. An empty URL
                    // leaves its slot empty rather than shifting the later pictures forward.
                    for (int i = 0; i < pictureList.size(); i++) {
                        LiveRoomIdAndSpeechIdPictureListVo liveRoomIdAndSpeechIdPictureListVo = pictureList.get(i);
                        String url = liveRoomIdAndSpeechIdPictureListVo.getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            if (i == 0) {
                                siv1.setImageUrl(url);
                                siv1.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                siv2.setImageUrl(url);
                                siv2.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                siv3.setImageUrl(url);
                                siv3.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                } else {
                    // Both branches set the container's visibility, so a recycled row never keeps
                    // the previous state.
                    llImgContainer.setVisibility(View.GONE);
                }
                // The text fields are set on every bind, whether or not there are pictures.
                tvContent.setText(text);
                tvLiveUsername.setText(guestName);
                tvCreateTime.setText(createTime);
                // The role name goes into tv_live_host, the view that comment rows hide.
                tvLiveHost.setText(roleName);
                sivLiveHead.setImageUrl(guestImgUrl);

                break;

        }
    }
}
