/*
 * Fills one row from an EbookVo with its cover, title, HTML-formatted intro and VIP mark, and a
 * tap on the row opens EbookDetailActivity with the whole EbookVo attached.
 */
package com.tj.tcm.ui.healthStore.viewHolder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookDetailActivity;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;

public class EbookViewHolder extends RecyclerView.ViewHolder {

    private SimpleImageView iv_img;
    private TextView tv_title;
    private TextView tv_describe;
    private TextView tv_grade;
    private LinearLayout ll_parent;

    public EbookViewHolder(View itemView) {
        super(itemView);
        iv_img = (SimpleImageView) itemView.findViewById(R.id.iv_img);
        tv_title = (TextView) itemView.findViewById(R.id.tv_ebook_title);
        tv_describe = (TextView) itemView.findViewById(R.id.tv_describe);
        tv_grade = (TextView) itemView.findViewById(R.id.tv_grade);
        ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
    }

    public void onBindViewHolder(final Context context, final EbookVo ebookVo) {
        iv_img.setImageUrl(ebookVo.getTitleImgUrl());
        tv_title.setText(ebookVo.getName());
        // The intro is parsed as HTML so that its markup is shown as styled text rather than raw
        // tags.
        Spanned spanned = Html.fromHtml(ebookVo.getContentIntro());
        tv_describe.setText(spanned);
        // Only an isVip of 1 shows the mark; INVISIBLE rather than GONE keeps the mark's space, so
        // rows line up either way.
        if (ebookVo.getIsVip() == 1) {
            tv_grade.setVisibility(View.VISIBLE);
        } else {
            tv_grade.setVisibility(View.INVISIBLE);
        }
        ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EbookDetailActivity.class);
                // The object itself travels as the "ebook" extra, which requires EbookVo to be
                // Serializable or Parcelable.
                intent.putExtra("ebook", ebookVo);
                context.startActivity(intent);
            }
        });
    }
}
