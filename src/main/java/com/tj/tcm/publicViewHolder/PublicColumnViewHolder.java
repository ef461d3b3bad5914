/*
 * Binds one album row, optionally highlighting a search term in the title. The row height is
 * scaled to the screen width, the title, introduction, cover and a paid tag are filled from the
 * item, and a click opens the album detail screen with the item id.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.knowledge.activity.ColumnDetailActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 专辑
 */

public class PublicColumnViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTitle;//专辑标题
    private TextView tvName;//作者名称
    private TextView tvNum;//数量
    private TextView tvContent;//简介
    private TextView tvPay;//付费标识

    private SimpleImageView ivPhoto;//图片

    private RelativeLayout rlParent;

    private LinearLayout llParent;

    public PublicColumnViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvNum = (TextView) itemView.findViewById(R.id.tv_num);
        tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        tvPay = (TextView) itemView.findViewById(R.id.tv_pay);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        rlParent = (RelativeLayout) itemView.findViewById(R.id.rl_parent);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    public void onBindViewHolder(Context context, ContentVo contentVo) {
        // Binding without a search term passes an empty string, which turns highlighting off.
        onBindViewHolder(context, contentVo, "");
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo, String sreach) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlParent.getLayoutParams();
        // Fixes the row at 150/320 of the screen width; on a 1080 px screen that is 1080 * 150 /
        // 320 = 506 px after integer division.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 150 / 320;
        rlParent.setLayoutParams(layoutParams);
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (contentVo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The id travels in a Bundle under "columnId", and the Bundle itself goes in the
                // "initValues" extra.
                bundle.putString("columnId", contentVo.getId());//专辑id
                Intent intent = new Intent(context, ColumnDetailActivity.class);
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);

            }
        });
        if (contentVo != null) {
            if (!StringUtil.isEmpty(contentVo.getTitle())) {
                String title = contentVo.getTitle();
                // Highlighting runs only when the search term is non-empty and occurs in the
                // title; otherwise the plain title is shown.
                if (!StringUtil.isEmpty(sreach) && title.contains(sreach)) {
                    //点击搜索进去的时候高亮显示
                    SpannableString spannableString = new SpannableString(title);
                    // Pattern.quote makes the term match literally, so characters such as "." or
                    // "(" are not read as regex syntax.
                    Pattern pattern = Pattern.compile(Pattern.quote(sreach));
                    Matcher matcher = pattern.matcher(spannableString);
                    // Each non-overlapping match gets its own red span; title "ab ab" with term
                    // "ab" is colored at [0,2) and [3,5).
                    while (matcher.find()) {
                        //start-end
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvTitle.setText(spannableString);//标题
                } else {
                    //这里是正常显示
                    tvTitle.setText(title);//标题
                }
                tvName.setText(contentVo.getTitle());//作者
            } else {
                // With an empty title both text views get blank filler, so no stale text from a
                // recycled row remains.
                tvTitle.setText("  ");//标题
                tvName.setText("  ");//作者
            }

            if (!StringUtil.isEmpty(contentVo.getIntroduction())) {
                tvContent.setText(contentVo.getIntroduction());
            } else {
                tvContent.setText("");
            }
            ivPhoto.setImageURI(contentVo.getListImgUrl());//图片
            // GONE rather than INVISIBLE, so a free album's row does not reserve room for the tag.
            tvPay.setVisibility(contentVo.isCharge() ? View.VISIBLE : View.GONE);//付费或者免费专辑

        }

    }


}
