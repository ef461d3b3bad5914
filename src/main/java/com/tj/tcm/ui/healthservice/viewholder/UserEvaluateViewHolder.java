/*
 * Binds one user comment: the member name, the comment text and up to three picture slots. Slot
 * visibility depends on the size of getPics, and each visible slot then gets its URL from the list
 * in order.
 */
package com.tj.tcm.ui.healthservice.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.vo.discussList.DiscussListVo;

import java.util.List;

public class UserEvaluateViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_user_phone;
    private TextView tv_user_evaluste;
    private SimpleImageView ic_user_one;
    private SimpleImageView ic_user_two;
    private SimpleImageView ic_user_three;

    public UserEvaluateViewHolder(View itemView) {
        super(itemView);
        tv_user_phone = (TextView) itemView.findViewById(R.id.tv_user_phone);
        tv_user_evaluste = (TextView) itemView.findViewById(R.id.tv_user_evaluste);
        ic_user_one = (SimpleImageView) itemView.findViewById(R.id.ic_user_one);
        ic_user_two = (SimpleImageView) itemView.findViewById(R.id.ic_user_two);
        ic_user_three = (SimpleImageView) itemView.findViewById(R.id.ic_user_three);
    }

    public void onBindViewHolder(Context context, DiscussListVo discussListVo) {
        tv_user_phone.setText(discussListVo.getMember_name());
        tv_user_evaluste.setText(discussListVo.getComment());
        List<String> pics = discussListVo.getPics();
        // Fills up to three slots in order, showing the first three pictures when there are more.
        // Slots beyond the count are hidden.
        ic_user_one.setVisibility(pics.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        ic_user_two.setVisibility(pics.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        ic_user_three.setVisibility(pics.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        // The size branches set URLs only on the slots made visible above; with two pictures,
        // slots one and two are filled, and the hidden third slot keeps whatever URL it had
        // before.
        if(discussListVo.getPics().size()>0){
            if(discussListVo.getPics().size() ==1){
                ic_user_one.setImageUrl(pics.get(0));
            }
            else if(discussListVo.getPics().size() ==2){
                ic_user_one.setImageUrl(pics.get(0));
                ic_user_two.setImageUrl(pics.get(1));
            }
            else if(discussListVo.getPics().size() >=3){
                ic_user_one.setImageUrl(pics.get(0));
                ic_user_two.setImageUrl(pics.get(1));
                ic_user_three.setImageUrl(pics.get(2));
            }
        }
    }
}
