/*
 * Binds one ContentVo to a list row and wires the row's click to the matching detail screen. The
 * three-argument overloads all funnel into the six-argument bind: the search overload enables
 * title highlighting, and the isCharge/isSubscribe overload marks the row as a column entry.
 * Binding shows the fee tag, a red-highlighted title, relative publish time and the list image,
 * and hides the browse and like counters. On click, type "1" opens the item's link in
 * WebDetailActivity. Other items open KnowledgeDetailActivity keyed by the result content's ad
 * content id, unless a paywall check blocks them with a toast.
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
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.knowledge.activity.KnowledgeDetailActivity;
import com.tj.tcm.util.TimeAgoUtils;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PublicAdvertising1ViewHolder extends RecyclerView.ViewHolder {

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

    public PublicAdvertising1ViewHolder(View itemView) {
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
     * Search-list entry point: isColumn, isCharge and isSubscribe are all false, so the paywall
     * toast cannot appear and no fromFlag is sent.
     */
    public void onBindViewHolder(Context context, final ContentVo contentVo, final String search) {
        onBindViewHolder(context, contentVo, search, false,false,false);
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, "", false,false,false);
    }

    /**
     * Column-list entry point: search is empty, so the title is never highlighted, and isColumn is
     * forced to true.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo,boolean isCharge ,boolean isSubscribe) {
        onBindViewHolder(context, contentVo, "", true,isCharge,isSubscribe);
    }

    /**
     * The click listener is installed even when contentVo is null, but the view fields are only
     * touched when it is non-null; a recycled row bound with null keeps the texts and image from
     * its previous binding.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, final String search, final boolean isColumn,final boolean  isCharge,final boolean isSubscribe) {
        // Each bind replaces the previous listener, and the anonymous class captures the final
        // arguments, so a click always acts on the most recently bound item.
        llParent.setOnClickListener(new OnClickLimitListener(){
             @Override
             public void onClickLimit(View v) {
                 if(contentVo == null){
                     return;
                 }
                 // Type "1" is handled as an external link; every other type value, including a
                 // missing one, goes to the knowledge detail branch.
                 if(contentVo.getType().equals("1")){
                     // An empty link makes the click a no-op rather than opening a blank web page.
                     if(!StringUtil.isEmpty(contentVo.getLink())){
                         Bundle bundle = new Bundle();
                         bundle.putString("url", contentVo.getLink());
                         Intent intent = new Intent(context, WebDetailActivity.class);
                         intent.putExtra("initValues", bundle);
                         context.startActivity(intent);
                     }
                 }else{
                     // This branch is keyed by getResultContent().getAdContentId(), not by
                     // getContentId(); an empty id makes the click do nothing.
                     if(!StringUtil.isEmpty(contentVo.getResultContent().getAdContentId())){
                         // All three must hold to block: a paid column, not subscribed, and
                         // tryFlag 0. For example, isCharge=true, isSubscribe=false, tryFlag=1
                         // still opens the detail as a trial item.
                         if(isCharge && !isSubscribe && contentVo.getTryFlag() == 0){
                             ToastTools.showToast(context,"该专栏为付费专栏，请您先订阅后方可阅读");
                         }else{
                             Bundle bundle = new Bundle();
                             bundle.putString("contentId", contentVo.getResultContent().getAdContentId());
                             if (isColumn) {
                                 bundle.putString("fromFlag", "1");      // 从专栏列表进入
                             }
                             // The start call below casts context to Activity, so this branch
                             // needs an Activity context, while the link branch above starts from
                             // the plain Context.
                             Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                             intent.putExtra("initValues", bundle);
                             ((Activity) context).startActivity(intent);
                         }
                     }
                 }
             }
         });
        if(contentVo != null){
            // Both branches set visibility explicitly so that a recycled row never keeps a fee tag
            // from an earlier item; only tryFlag 1 shows it.
            if(contentVo.getTryFlag() == 1){
                tv_fee.setVisibility(View.VISIBLE);
            }else{
                tv_fee.setVisibility(View.GONE);
            }
            String title = contentVo.getTitle();
            // Pattern.quote makes characters like "." or "(" in the search text match literally.
            // For example, title "abcab" with search "ab" gets red spans at [0,2) and [3,5).
            if (!StringUtil.isEmpty(search) && title.contains(search)) {
                SpannableString ss = new SpannableString(title);
                Pattern pattern = Pattern.compile(Pattern.quote(search));
                Matcher matcher = pattern.matcher(ss);
                int end;
                while (matcher.find()) {
                    int start = matcher.start();
                    end = matcher.end();
                    // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later inserted at
                    // either edge of a match.
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvTitle.setText(ss);
            } else {
                tvTitle.setText(title);
            }

            // This row type always hides both counters, regardless of the values in contentVo.
            tvBrowseNum.setVisibility(View.GONE);
            tvZanNum.setVisibility(View.GONE);

            // The publish time is shown as a relative "time ago" string produced by TimeAgoUtils.
            tvTime.setText(TimeAgoUtils.format(contentVo.getPublish_time()));

            ivPhoto.setImageUrl(contentVo.getListImgUrl());
        }
    }

}
