/*
 * Binds one hospital row of a RecyclerView: the name, plus a toggle label that reads "取消" when the
 * item is selected and "入驻" otherwise, with the label's selected state mirroring the item. The
 * full bind sets everything and wires a tap on the label to report the row position through
 * itemClickCallBack. The payload bind refreshes only the label text and selected state, so the
 * name and listener stay from the last full bind.
 */
package com.tj.tcm.ui.specialistRole;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.ui.specialistRole.bean.SpecialRegistHospitalVo;

import java.util.List;

public class SpecialRegistHospitalViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName;
    private TextView viewSelect;

    public SpecialRegistHospitalViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        viewSelect = (TextView) itemView.findViewById(R.id.tv_select);
    }

    public void onBindViewHolder(SpecialRegistHospitalVo hospitalVo, List<Object> payloads) {
        if (hospitalVo.isSelect()) {
            viewSelect.setText("取消");
        } else {
            viewSelect.setText("入驻");
        }
        viewSelect.setSelected(hospitalVo.isSelect());
    }

    public void onBindViewHolder(final int position, SpecialRegistHospitalVo hospitalVo, final itemClickCallBack itemClickCallBack) {
        tvName.setText(hospitalVo.getName());
        if (hospitalVo.isSelect()) {
            viewSelect.setText("取消");
        } else {
            viewSelect.setText("入驻");
        }
        viewSelect.setSelected(hospitalVo.isSelect());
        // The position is captured at bind time, so a tap reports the index from the last full
        // bind, not from any later move of the row.
        viewSelect.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (itemClickCallBack != null) {
                    itemClickCallBack.itemClick(position);
                }
            }
        });
    }

    public interface itemClickCallBack {
        public void itemClick(int position);
    }
}
