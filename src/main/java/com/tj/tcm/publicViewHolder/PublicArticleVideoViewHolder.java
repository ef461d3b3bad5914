/*
 * Binds a video knowledge item to a list row: fee tag, title, play and like counts, duration and
 * list image. The shorter overloads pass the column flag and paywall state into the five-argument
 * bind. A row click launches KnowledgeVodActivity, with an extra "1" for column lists, unless the
 * paywall rule shows a toast.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.KnowledgeVodActivity;
import com.tj.tcm.vo.ContentVo;

public class PublicArticleVideoViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvBrowseNum;
    private TextView tvZanNum;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewHot;
    private View viewDelete;
    private TextView tv_fee;


    public PublicArticleVideoViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvBrowseNum = (TextView) itemView.findViewById(R.id.tv_browse_num);
        tvZanNum = (TextView) itemView.findViewById(R.id.tv_zan_num);

        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);

        viewHot = itemView.findViewById(R.id.view_hot);
        viewDelete = itemView.findViewById(R.id.view_delete);
        tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
    }

    /**
     * Plain-list entry point: isCharge is false, so clicks are never blocked.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, false,false,false);
    }

    /**
     * Column-list entry point: isColumn becomes true, and the paywall state comes from the caller.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo,boolean isCharge ,boolean isSubscribe) {
        onBindViewHolder(context, contentVo, true,isCharge,isSubscribe);
    }

    /**
     * The listener is set before the null check; a null contentVo leaves the previous texts and
     * image on the row and makes clicks do nothing.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, final boolean isColumn,final boolean  isCharge,final boolean isSubscribe) {
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The click needs both a non-null item and a non-empty content id.
                if (contentVo != null && !TextUtils.isEmpty(contentVo.getContentId())) {
                    // 付费文章点击没有点击权限
                    if(isCharge && !isSubscribe && contentVo.getTryFlag() == 0){
                        ToastTools.showToast(context,"该专栏为付费专栏，请您先订阅后方可阅读");
                    }else{
                        if(isColumn){
                            /**
                             *  如果视频知识内容在专栏下的列表中 传递状态码1
                             */
                            KnowledgeVodActivity.lounch(context, contentVo.getContentId(), "1");
                        }else{
                            KnowledgeVodActivity.lounch(context, contentVo.getContentId());
                        }
                    }
                }
            }
        });
        if (contentVo != null) {
            // Visibility is written on both paths so that reused rows reset the fee tag; only
            // tryFlag 1 shows it.
            if(contentVo.getTryFlag() == 1){
                tv_fee.setVisibility(View.VISIBLE);
            }else{
                tv_fee.setVisibility(View.GONE);
            }
            tvTitle.setText(contentVo.getTitle());

            // The play count is concatenated with a "plays" label, unlike the "read" label on the
            // article rows.
            tvBrowseNum.setText(contentVo.getPlayCount() + "次播放");
            tvZanNum.setText(contentVo.getTopCount() + "点赞");

            // An empty duration shows the "--:--" placeholder so that a recycled row does not show
            // another item's duration.
            if (!StringUtil.isEmpty(contentVo.getDuration())) {
                tvTime.setText(contentVo.getDuration());
            } else {
                tvTime.setText("--:--");
            }

            ivPhoto.setImageURI(contentVo.getListImgUrl());
        }
    }
}
