/*
 * Binds one level row: the name text and a selection marker that is visible only when the row's
 * name equals the currently selected name. Tapping the name reports the row position through
 * itemClickCallBack.
 */
package com.tj.tcm.ui.specialistRole;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;

public class SpecialRegistLevelViewHolder extends RecyclerView.ViewHolder {
    private TextView tvName;
    private View viewSelect;

    public SpecialRegistLevelViewHolder(View itemView) {
        super(itemView);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        viewSelect = itemView.findViewById(R.id.view_select);
    }

    public void onBindViewHolder(final int position, String name, String selectName, final itemClickCallBack itemClickCallBack) {

        tvName.setText(name);
        // Both strings must be non-empty to count as a match. For example, name "A" with
        // selectName "A" shows the marker, while a null selectName hides it. INVISIBLE keeps the
        // marker's layout space.
        if (!StringUtil.isEmpty(selectName) && !StringUtil.isEmpty(name)) {
            viewSelect.setVisibility(name.equals(selectName) ? View.VISIBLE : View.INVISIBLE);
        } else {
            viewSelect.setVisibility(View.INVISIBLE);
        }
        tvName.setOnClickListener(new OnClickLimitListener() {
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
