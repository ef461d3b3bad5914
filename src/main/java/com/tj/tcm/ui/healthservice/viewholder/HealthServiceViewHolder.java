/*
 * Binds one service project row from a ContentVo: title, intro, sales count, price and picture,
 * with every occurrence of a search term in the title colored. The one-argument variant passes an
 * empty search, which skips the highlighting. Tapping the row opens ServiceProjectActivity, with
 * the group id in a Bundle under initValues.
 */
package com.tj.tcm.ui.healthservice.viewholder;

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
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.ServiceProjectActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HealthServiceViewHolder extends RecyclerView.ViewHolder {

    private TextView tvAdvantage;
    private TextView tvHospital;
    private TextView tvPrice;
    private TextView tvSaleNum;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;

    public HealthServiceViewHolder(View itemView) {
        super(itemView);
        tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
        tvAdvantage = (TextView) itemView.findViewById(R.id.tv_advantage);
        tvSaleNum = (TextView) itemView.findViewById(R.id.tv_sale_num);
        tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }


    /**
     * 方便其他界面调用
     *
     * @param context
     * @param contentVo content实体信息
     */
    public void onBindViewHolder(Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, "");
    }

    /**
     * 显示服务项目，并高亮标题中的搜索文字
     *
     * @param context
     * @param contentVo
     * @param search 搜索文字
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, String search) {
        if (contentVo != null) {
            //判断是否包含指定文字并改变指定文字的颜色
            String title = contentVo.getGroup_name();
            // Highlighting is applied only when the term is non-empty and actually occurs in the
            // title; otherwise the plain title is set.
            if (!StringUtil.isEmpty(search) && title.contains(search)) {
                SpannableString ss = new SpannableString(title);
                // Pattern.quote makes the search text match literally, so characters such as . or
                // ( in the query are not read as regex syntax.
                Pattern pattern = Pattern.compile(Pattern.quote(search));
                Matcher matcher = pattern.matcher(ss);
                // Each find resumes after the previous match, so matches never overlap; for title
                // "aaa" and search "aa", only the first two characters are colored.
                while (matcher.find()) {
                    int start = matcher.start();
                    int end = matcher.end();
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at
                    // either edge of a span.
                    ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                tvHospital.setText(ss);
            } else {
                tvHospital.setText(title);
            }
            tvAdvantage.setText(contentVo.getGroup_intro());
            // The sales count and price are shown with fixed prefixes joined to whatever the
            // getters return.
            tvSaleNum.setText("已售" + contentVo.getSalenum());
            tvPrice.setText("¥" + contentVo.getPrice());

            ivPhoto.setImageUrl(contentVo.getGroup_pic());
        }
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // A row bound without data does nothing when tapped.
                if (contentVo == null) {
                    return;
                }
                //跳转至服务项目界面
                Bundle bundle = new Bundle();
                bundle.putString("group_id", contentVo.getGroup_id());
                Intent intent = new Intent(context, ServiceProjectActivity.class);
                intent.putExtra("initValues", bundle);
                context.startActivity(intent);
            }
        });


    }


}
