/*
 * Fills one row of a points history list with the entry's rule text, its creation time formatted
 * by TimeAgoUtils.format3, and its score.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.mine.vo.mineIntegral.MineIntegralVo;
import com.tj.tcm.util.TimeAgoUtils;

import java.util.ArrayList;

public class MyIntegerViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_integral_title;
    private TextView tv_integral_date;
    private TextView tv_integral_time;
    private TextView tv_integral_price;

    public MyIntegerViewHolder(View itemView) {
        super(itemView);
        tv_integral_title = (TextView) itemView.findViewById(R.id.tv_integral_title);
        tv_integral_date = (TextView) itemView.findViewById(R.id.tv_integral_date);
        tv_integral_time = (TextView) itemView.findViewById(R.id.tv_integral_time);
        tv_integral_price = (TextView) itemView.findViewById(R.id.tv_integral_price);
    }

    /**
     * Each field reads list.get(position) again, so position must be a valid index into list or
     * get throws IndexOutOfBoundsException.
     */
    public void onBindViewHolder(Context context, ArrayList<MineIntegralVo> list, int position) {
        tv_integral_title.setText(list.get(position).getMemberScoreRuleContent());
        tv_integral_date.setText(TimeAgoUtils.format3(list.get(position).getCreationTime()));
        tv_integral_price.setText(list.get(position).getScore());
    }
}
