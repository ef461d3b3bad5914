/*
 * Shows one row of a points history: its creation time, description and score. Views are bound
 * through xUtils annotation injection in the constructor, and setData fills them from an Integral
 * item, colouring the row by the score's sign.
 */
package com.tj.tcm.ui.mine.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.mine.bean.Integral;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class IntegralListHolder extends RecyclerView.ViewHolder{
    @ViewInject(R.id.integral_createtime)
    TextView integral_createtime;
    @ViewInject(R.id.integral_content)
    TextView integral_content;
    @ViewInject(R.id.integral_getscore)
    TextView integral_getscore;

    public IntegralListHolder(View itemView) {
        super(itemView);
        // Injection assigns each @ViewInject field from itemView by its id. It must run before
        // setData, which dereferences those fields.
        x.view().inject(this,itemView);
    }

    public void setData(Integral item, Context context) {
        if (item!=null) {
            String score = item.getScore();
            // A score containing "+" (e.g. "+10") colours both the description and the score
            // yellow; any other value, e.g. "-5", colours them black. Both branches set colours,
            // so recycled rows reset.
            if (score.contains("+")){
                integral_content.setTextColor(context.getResources().getColor(R.color.yellow_integal));
                integral_getscore.setTextColor(context.getResources().getColor(R.color.yellow_integal));
            }else{
                integral_content.setTextColor(context.getResources().getColor(R.color.black));
                integral_getscore.setTextColor(context.getResources().getColor(R.color.black));
            }
            integral_getscore.setText(score);
            integral_content.setText(item.getContent());
            integral_createtime.setText(item.getCreation_time());
        }
    }
}
