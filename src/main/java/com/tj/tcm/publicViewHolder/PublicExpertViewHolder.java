/*
 * Binds one expert row and optionally highlights a search term in the name, job title, department
 * and hospital names. Each of these four fields follows the same path: blank filler when empty, a
 * red-spanned copy when the term occurs in it, and the plain text otherwise. The consult and
 * column badges follow the item's consult flag and special count, and the hospital line is built
 * by joining hospital names. A click opens the expert detail screen when the item has an id.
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
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.expert.ExpertDetailsActivity;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 专家
 */

public class PublicExpertViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName;//名称
    private TextView tvDepartment;//科室
    private TextView tv_can_consult;//能否问诊
    private TextView tvPosition;//职位
    private TextView tvHospital;//医院
    private MultipleTextViewGroup tvgTags;//标签
    private TextView tvTags;//标签
    private SimpleImageView ivPhoto;//封面图片
    private TextView tv_column;//是否有专栏


    private LinearLayout llParent;//全布局

    private View viewDelete;//deleteIv

    public PublicExpertViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
        tv_can_consult = (TextView) itemView.findViewById(R.id.tv_can_consult);
        tv_column = (TextView) itemView.findViewById(R.id.tv_column);
        tvPosition = (TextView) itemView.findViewById(R.id.tv_position);
        tvHospital = (TextView) itemView.findViewById(R.id.tv_hospital);
        tvgTags = (MultipleTextViewGroup) itemView.findViewById(R.id.tvg_tags);
        tvTags = (TextView) itemView.findViewById(R.id.tv_tags);
        ivPhoto = (SimpleImageView) itemView.findViewById(R.id.iv_photo);
        llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
    }

    public void onBindViewHolder(Context context, ContentVo contentVo) {
        // The two-argument form binds with an empty search term, so no text is highlighted.
        onBindViewHolder(context, contentVo, "");
    }

    public void onBindViewHolder(final Context context, final ContentVo contentVo, String sreach) {

        // When the item is null none of the views are rewritten, so a recycled row keeps the
        // previous expert's text; the click listener below is still replaced.
        if (contentVo != null) {
            if (!StringUtil.isEmpty(contentVo.getName())) {
                String name = contentVo.getName();
                // Highlighting needs both a non-empty term and a literal occurrence in the name;
                // contains and the quoted pattern agree, so the loop below finds at least one
                // match.
                if (!StringUtil.isEmpty(sreach) && name.contains(sreach)) {
                    //点击搜索进去的时候高亮显示
                    SpannableString spannableString = new SpannableString(name);
                    // Pattern.quote treats the term literally, so a term such as "a+b" matches
                    // those three characters and is not read as a regex.
                    Pattern pattern = Pattern.compile(Pattern.quote(sreach));
                    Matcher matcher = pattern.matcher(spannableString);
                    // Every match gets its own red ForegroundColorSpan; name "ab xab" with term
                    // "ab" is colored at [0,2) and [4,6).
                    while (matcher.find()) {
                        //start-end
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvName.setText(spannableString);//名称
                } else {
                    //这里是正常显示
                    tvName.setText(name);//名称
                }
            } else {
                tvName.setText("  ");//名称
            }
            if (contentVo.isConsult()) {
                // INVISIBLE, not GONE, is used for the consult and column badges, so they keep
                // their space and the neighbouring views do not shift between rows.
                tv_can_consult.setVisibility(View.VISIBLE);//能问诊
            } else {
                tv_can_consult.setVisibility(View.INVISIBLE);
            }
            //是否有专栏
            if (contentVo.getSpecialSum() > 0) {
                //有专栏
                tv_column.setVisibility(View.VISIBLE);
            } else {
                tv_column.setVisibility(View.INVISIBLE);
            }
            if (!StringUtil.isEmpty(contentVo.getTechnicalTitle())) {
                String technicalTitle = contentVo.getTechnicalTitle();
                // Same highlight path as the name, applied to the technical title.
                if (!StringUtil.isEmpty(sreach) && technicalTitle.contains(sreach)) {
                    //点击搜索进去的时候高亮显示
                    SpannableString spannableString = new SpannableString(technicalTitle);
                    Pattern pattern = Pattern.compile(Pattern.quote(sreach));
                    Matcher matcher = pattern.matcher(spannableString);
                    while (matcher.find()) {
                        //start-end
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvPosition.setText(spannableString);//职位
                } else {
                    //这里是正常显示
                    tvPosition.setText(technicalTitle);//职位
                }
            } else {
                tvPosition.setText("  ");//职位
            }

            if (!StringUtil.isEmpty(contentVo.getDepartment())) {
                String department = contentVo.getDepartment();
                // Same highlight path, applied to the department.
                if (!StringUtil.isEmpty(sreach) && department.contains(sreach)) {
                    //点击搜索进去的时候高亮显示
                    SpannableString spannableString = new SpannableString(department);
                    Pattern pattern = Pattern.compile(Pattern.quote(sreach));
                    Matcher matcher = pattern.matcher(spannableString);
                    while (matcher.find()) {
                        //start-end
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvDepartment.setText(spannableString);//科室
                } else {
                    //这里是正常显示
                    tvDepartment.setText(department);//科室
                }
            } else {
                tvDepartment.setText("  ");//科室
            }

            // A null or empty hospital list hides the hospital line with GONE, so it takes no
            // space.
            if (!(contentVo.getHospitalList() == null || contentVo.getHospitalList().size() <= 0)) {
                String hospitaiNames = "";
                // Each non-empty hospital name is appended with two trailing spaces, so names "A",
                // "" and "B" give "A  B  "; empty names are skipped.
                for (int i = 0; i < contentVo.getHospitalList().size(); i++) {
                    if (!StringUtil.isEmpty(contentVo.getHospitalList().get(i).getHospitalName())) {
                        hospitaiNames = hospitaiNames + contentVo.getHospitalList().get(i).getHospitalName() + "  ";
                    }
                }
                // If every name was empty the joined text stays empty and blank filler is shown
                // instead.
                if (!StringUtil.isEmpty(hospitaiNames)) {
                    // Matching runs on the joined text, so every hospital name containing the term
                    // is colored in one pass.
                    if (!StringUtil.isEmpty(sreach) && hospitaiNames.contains(sreach)) {
                        //点击搜索进去的时候高亮显示
                        SpannableString spannableString = new SpannableString(hospitaiNames);
                        Pattern pattern = Pattern.compile(Pattern.quote(sreach));
                        Matcher matcher = pattern.matcher(spannableString);
                        while (matcher.find()) {
                            //start-end
                            int start = matcher.start();
                            int end = matcher.end();
                            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        tvHospital.setText(spannableString);//医院
                        tvHospital.setVisibility(View.VISIBLE);
                    } else {
                        //这里是正常显示
                        tvHospital.setText(hospitaiNames);
                        tvHospital.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvHospital.setText("  ");
                }
            } else {
                tvHospital.setVisibility(View.GONE);

            }

            ivPhoto.setImageURI(contentVo.getListImgUrl());//图片
            // The professional field fills the single tag text; an empty value clears it so no
            // stale tag remains after recycling.
            if (!StringUtil.isEmpty(contentVo.getProfessional())) {
                tvTags.setText(contentVo.getProfessional());//标签一个
            } else {
                tvTags.setText("");//标签一个
            }

        }

        // The listener is set after binding and even for a null item; it only starts the activity
        // when the id is non-empty, passing it as "expertId" inside the "initValues" Bundle.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Intent intent = new Intent(context, ExpertDetailsActivity.class);
                Bundle bundle = new Bundle();
                if (contentVo != null && !StringUtil.isEmpty(contentVo.getId())) {
                    bundle.putString("expertId", contentVo.getId());//专家id
                    intent.putExtra("initValues", bundle);
                    context.startActivity(intent);
                }

            }
        });
    }


}
