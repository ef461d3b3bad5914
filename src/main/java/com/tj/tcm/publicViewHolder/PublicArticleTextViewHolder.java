/*
 * Binds a text article to a list row and routes taps to KnowledgeDetailActivity by content id. The
 * overloads supply defaults to the six-argument bind: a search overload that highlights matches in
 * red, a plain one, and a column one carrying the charge and subscription state. Binding sets the
 * fee tag, title, read and like counts, relative publish time and list image. Clicking a paid
 * column item that is not subscribed and has tryFlag 0 shows a toast instead of opening it.
 */
package com.tj.tcm.publicViewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.util.TimeAgoUtils;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicArticleTextViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;

    private TextView tvBrowseNum;
    private TextView tvZanNum;
    private TextView tvTime;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewDelete;
    private TextView tv_fee;
    private KnowledgeDetailActivity knowledgeDetailActivity;
    private int PLAY_COUNT_RESULT = 6;

    public PublicArticleTextViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvBrowseNum = (TextView) itemView.findViewById(R.id.tv_browse_num);
        tvZanNum = (TextView) itemView.findViewById(R.id.tv_zan_num);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
        tv_fee = (TextView) itemView.findViewById(R.id.tv_fee);
    }

    /**
     * Search-list entry point: the paywall flags are false, so only the highlight differs from the
     * plain bind.
     */
    public void onBindViewHolder(Context context, final ContentVo contentVo, final String search) {
        onBindViewHolder(context, contentVo, search, false,false,false);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, "", false,false,false);
    }

    /**
     * Column-list entry point: search is empty and isColumn is true, so the detail screen receives
     * fromFlag "1".
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo,boolean isCharge ,boolean isSubscribe) {
        onBindViewHolder(context, contentVo, "", true,isCharge,isSubscribe);
    }
    
    // 是否是收费课程列表
    public void onBindViewHolder(final Context context, final ContentVo contentVo, final String search, final boolean isColumn,final boolean  isCharge,final boolean isSubscribe) {
        // The listener is installed unconditionally and replaced on every bind; with a null
        // contentVo the click is ignored and the views keep their earlier content.
        llParent.setOnClickListener(new OnClickLimitListener(){
             @Override
             public void onClickLimit(View v) {
                 // Items without a content id are not opened, even if other fields are present.
                 if (contentVo != null && !StringUtil.isEmpty(contentVo.getContentId())) {
                     // The toast appears only when the column is paid, the user is not subscribed
                     // and the item's tryFlag is 0; tryFlag 1 items open as trial reads.
                     if(isCharge && !isSubscribe && contentVo.getTryFlag() == 0){
                         ToastTools.showToast(context,"该专栏为付费专栏，请您先订阅后方可阅读");
                     }else{
                         Bundle bundle = new Bundle();
                         bundle.putString("contentId", contentVo.getContentId());
                         if (isColumn) {
                             bundle.putString("fromFlag", "1");      // 从专栏列表进入
                         }
                         // The start call below casts context to Activity, so this bind must
                         // receive an Activity as its context.
                         Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                         intent.putExtra("initValues", bundle);
                         ((Activity) context).startActivity(intent);
                     }
                 }
             }
         });
        if (contentVo != null) {
            // Both branches run on every bind so that recycled rows do not keep a fee tag from a
            // previous item.
            if(contentVo.getTryFlag() == 1){
                tv_fee.setVisibility(View.VISIBLE);
            }else{
                tv_fee.setVisibility(View.GONE);
            }
            String title = contentVo.getTitle();
            // getTitle() must be non-null when search is non-empty. Pattern.quote treats the
            // search literally, so "a.b" matches only "a.b" and not "axb".
            if (!StringUtil.isEmpty(search) && title.contains(search)) {
                SpannableString ss = new SpannableString(title);
                Pattern pattern = Pattern.compile(Pattern.quote(search));
                Matcher matcher = pattern.matcher(ss);
                int end;
                // Every non-overlapping occurrence is colored. For example, title "aaa" with
                // search "aa" colors only [0,2).
                while (matcher.find()) {
                    int start = matcher.start();
                    end = matcher.end();
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(ss);
            } else {
                tvTitle.setText(title);
            }

            // Unlike the advertising row, the counters are shown here, each joined with a fixed
            // label.
            tvBrowseNum.setText(contentVo.getPlayCount() + "已阅读");
            tvZanNum.setText(contentVo.getTopCount() + "点赞");

            tvTime.setText(TimeAgoUtils.format(contentVo.getPublish_time()));

            ivPhoto.setImageUrl(contentVo.getListImgUrl());
        }
    }

}
