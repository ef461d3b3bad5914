/*
 * Binds one job-title row: the name, an open or closed icon, and a selection label. The label and
 * the icon are both clickable and report through the same itemClickCallBack. Each passes the row
 * position plus a fixed string, "tvSelect" or "ivIsopen", so the receiver can tell which view was
 * tapped.
 */
package com.tj.tcm.ui.specialistRole;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.JobNameBean;

public class SpecialRegistJobNameViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName, tvSelect;
    private ImageView ivIsopen;

    public SpecialRegistJobNameViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        ivIsopen = (ImageView) itemView.findViewById(R.id.iv_isopen);
        tvSelect = (TextView) itemView.findViewById(R.id.tv_select);
    }

    public void onBindViewHolder(final int position, final JobNameBean bean, final itemClickCallBack itemClickCallBack) {
        tvName.setText(bean.getName());
        // Only the exact string "1" shows the open icon; null or any other value shows the closed
        // one, since the literal is the receiver of equals.
        if ("1".equals(bean.getIsOpen())) {
            ivIsopen.setImageResource(R.mipmap.p5open);
        } else {
            ivIsopen.setImageResource(R.mipmap.p5close);
        }
        // A null or empty selection name shows the placeholder "请选择" instead.
        if (!StringUtil.isEmpty(bean.getSelectName())) {
            tvSelect.setText(bean.getSelectName());
        } else {
            tvSelect.setText("请选择");
        }
        tvSelect.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (itemClickCallBack != null) {
                    // Receivers must compare against these literal tags to tell the two views
                    // apart.
                    itemClickCallBack.itemClick(position, "tvSelect");
                }
            }
        });
        ivIsopen.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (itemClickCallBack != null) {
                    itemClickCallBack.itemClick(position, "ivIsopen");
                }
            }
        });

    }

    public interface itemClickCallBack {
        public void itemClick(int position, String clickViewName);
    }
}
