/*
 * Binds an audio knowledge item to a list row: fee tag, title, play and like counts, duration and
 * list image. The two shorter overloads fill in the column flag, and the five-argument bind does
 * the work. A row click opens KnowledgeAudioActivity unless the paywall rule blocks it with a
 * toast.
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
import com.tj.tcm.ui.knowledge.activity.KnowledgeAudioActivity;
import com.tj.tcm.vo.ContentVo;

public class PublicArticleAudioViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvBrowseNum;
    private TextView tvZanNum;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewHot;
    private View viewDelete;
    private TextView tv_fee;

    public PublicArticleAudioViewHolder(View itemView) {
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
     * Plain-list entry point: isCharge is false, so the paywall can never block, and no column
     * code is passed to the activity.
     */
    public void onBindViewHolder(Context context, ContentVo contentVo) {
        onBindViewHolder(context, contentVo, false,false,false);
    }

    /**
     * Column-list entry point: isColumn is forced to true, so the audio screen is launched with
     * the extra "1" argument.
     */
    public void onBindViewHolder(Context context, ContentVo contentVo,boolean isCharge ,boolean isSubscribe) {
        onBindViewHolder(context, contentVo, true,isCharge,isSubscribe);
    }

    /**
     * The listener is set before the null check, so a null contentVo yields a row whose click does
     * nothing and whose views keep any previous binding.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, final boolean isColumn,final boolean  isCharge,final boolean isSubscribe) {
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // A missing item or an empty content id turns the click into a no-op.
                if (contentVo != null && !TextUtils.isEmpty(contentVo.getContentId())) {
                    // 付费文章点击没有点击权限
                    if(isCharge && !isSubscribe && contentVo.getTryFlag() == 0){
                        ToastTools.showToast(context,"该专栏为付费专栏，请您先订阅后方可阅读");
                    }else{
                        if(isColumn){
                            /**
                             *  如果音频知识内容在专栏下的列表中 传递状态码1
                             */
                            KnowledgeAudioActivity.lounch(context, contentVo.getContentId(),"1");
                        }else{
                            KnowledgeAudioActivity.lounch(context, contentVo.getContentId());
                        }
                    }
                }
            }
        });
        if (contentVo != null) {
            // Visibility is set on both paths so that a reused row drops a stale fee tag; only
            // tryFlag 1 shows it.
            if(contentVo.getTryFlag() == 1){
                tv_fee.setVisibility(View.VISIBLE);
            }else{
                tv_fee.setVisibility(View.GONE);
            }
            tvTitle.setText(contentVo.getTitle());

            // The count is joined with a fixed "read" label by string concatenation, so it is
            // shown exactly as returned.
            tvBrowseNum.setText(contentVo.getPlayCount() + "已阅读");
            tvZanNum.setText(contentVo.getTopCount() + "点赞");

            // An empty or missing duration falls back to the "--:--" placeholder instead of
            // leaving the previous row's value.
            if (!StringUtil.isEmpty(contentVo.getDuration())) {
                tvTime.setText(contentVo.getDuration());
            } else {
                tvTime.setText("--:--");
            }
            ivPhoto.setImageURI(contentVo.getListImgUrl());
        }
    }
}
