/*
 * Fills one hospital list row from a ContentVo, and a tap on the row opens that hospital's detail
 * screen. All three bind overloads lead into the four-argument version. It sets the delete marker
 * first. Then, only for a non-null item, it fills the partner label, address, phone, highlighted
 * name and image, and it attaches the row click last. A recycled row bound with a null item keeps
 * the texts and image of the previous item.
 */
package com.tj.tcm.publicViewHolder;

import android.content.Context;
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
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.vo.ContentVo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe: 云医院的公共类
 */

public class PublicHospitalViewHolder extends RecyclerView.ViewHolder {

    private TextView tvAddr;
    private TextView tvTel;
    private TextView tvHospital;
    private SimpleImageView ivPhoto;
    private LinearLayout llParent;
    private View viewDelete;
    private LinearLayout llLabel;


    /**
     * Looks up each child view once so that later binds reuse the references. The item layout must
     * contain every id.
     */
    public PublicHospitalViewHolder(View itemView) {
        super(itemView);
        tvAddr = itemView.findViewById(R.id.tv_addr);
        tvTel = itemView.findViewById(R.id.tv_tel);
        tvHospital = itemView.findViewById(R.id.tv_hospital);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        llParent = itemView.findViewById(R.id.ll_parent);
        viewDelete = itemView.findViewById(R.id.view_delete);
        llLabel = itemView.findViewById(R.id.ll_label);
    }

    /**
     * Passes an empty search string and false for edit mode to the full bind.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo) {
        onBindViewHolder(context, contentVo, "", false);
    }

    /**
     * Same as the full bind with edit mode off.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, String search) {
        onBindViewHolder(context, contentVo, search, false);
    }

    /**
     * isEdit only toggles the delete marker. It is applied before the null check, so the marker
     * updates even for a null item.
     */
    public void onBindViewHolder(final Context context, final ContentVo contentVo, String search, boolean isEdit) {
        if (isEdit) {
            viewDelete.setVisibility(View.VISIBLE);
        } else {
            viewDelete.setVisibility(View.GONE);
        }
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        if (contentVo != null) {
            // The label row shows only when the enter flag is exactly "1". Any other value,
            // including null, hides it.
            if (!StringUtil.isEmpty(contentVo.getEnterFlag()) && "1".equals(contentVo.getEnterFlag())) {
                llLabel.setVisibility(View.VISIBLE);
            } else {
                llLabel.setVisibility(View.GONE);
            }
            tvAddr.setText("地址：" + contentVo.getAddress());
            // With no phone, the prefix is shown alone.
            if (!StringUtil.isEmpty(contentVo.getPhone())) {
                tvTel.setText("电话：" + contentVo.getPhone());
            } else {
                tvTel.setText("电话：");
            }
            if (!StringUtil.isEmpty(contentVo.getName())) {
                String title = contentVo.getName();
                // Highlights the name only when it literally contains the search text.
                // Pattern.quote makes characters such as "." or "(" match themselves. Example: the
                // name "中医医院中医" with the search "中医" gets red spans over 0–2 and 4–6.
                if (!StringUtil.isEmpty(search) && title.contains(search)) {
                    SpannableString ss = new SpannableString(title);
                    Pattern pattern = Pattern.compile(Pattern.quote(search));
                    Matcher matcher = pattern.matcher(ss);
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_e60606)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvHospital.setText(ss);
                } else {
                    tvHospital.setText(title);
                }
            } else {
                tvHospital.setText("");
            }
            ivPhoto.setImageURI(contentVo.getListImgUrl());
        }
        // The listener checks contentVo at click time and ignores a null item. Otherwise it passes
        // the item's id to Navigate.startHospitalDetailsActivity.
        llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (contentVo == null) {
                    return;
                }
                String id = contentVo.getId();
                Navigate.startHospitalDetailsActivity(context, id);
            }
        });
    }
}
