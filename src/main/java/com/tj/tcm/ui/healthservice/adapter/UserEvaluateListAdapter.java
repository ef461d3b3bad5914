/*
 * Binds a list of DiscussListVo reviews into RecyclerView rows. Each row shows the member name and
 * comment text, plus a row of up to three photos. onCreateViewHolder inflates the row layout and
 * the ViewHolder looks up its views once. onBindViewHolder then sets text and decides which photo
 * slots show from the size of the review's picture list. The adapter keeps the list reference it
 * was given, so the row count follows that list.
 */
package com.tj.tcm.ui.healthservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.vo.discussList.DiscussListVo;

import java.util.ArrayList;
import java.util.List;

public class UserEvaluateListAdapter  extends RecyclerView.Adapter<UserEvaluateListAdapter.ViewHolder>{
    private Context context;
    /**
     * Held by reference, so getItemCount and binding reflect any later changes to the caller's
     * list.
     */
    private ArrayList<DiscussListVo> datas;
    public UserEvaluateListAdapter(Context context, ArrayList<DiscussListVo> datas) {
        this.context=context;
        this.datas=datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.user_evaluate_list_item, parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_user_phone.setText(datas.get(position).getMember_name());
        holder.tv_user_evaluste.setText(datas.get(position).getComment());
        List<String> pics = datas.get(position).getPics();
        // The photo strip shows only when the review has at least one picture; otherwise the whole
        // strip is hidden.
        if(datas.get(position).getPics().size()>0){
            holder.llPhoto.setVisibility(View.VISIBLE);
            if(datas.get(position).getPics().size()==1){
                holder.ic_user_one.setImageUrl(pics.get(0));
                holder.ic_user_one.setVisibility(View.VISIBLE);
                // Every branch sets all three slots, because recycled holders keep the visibility
                // from their previous row. INVISIBLE keeps the slot's space so the shown photos
                // stay in their positions.
                holder.ic_user_two.setVisibility(View.INVISIBLE);
                holder.ic_user_three.setVisibility(View.INVISIBLE);
            }else if(datas.get(position).getPics().size()==2){
                holder.ic_user_one.setImageUrl(pics.get(0));
                holder.ic_user_two.setImageUrl(pics.get(1));
                holder.ic_user_one.setVisibility(View.VISIBLE);
                holder.ic_user_two.setVisibility(View.VISIBLE);
                holder.ic_user_three.setVisibility(View.INVISIBLE);
            }else{
                holder.ic_user_one.setImageUrl(pics.get(0));
                holder.ic_user_two.setImageUrl(pics.get(1));
                holder.ic_user_three.setImageUrl(pics.get(2));
                holder.ic_user_one.setVisibility(View.VISIBLE);
                holder.ic_user_two.setVisibility(View.VISIBLE);
                holder.ic_user_three.setVisibility(View.VISIBLE);
            }

        }else{
            // GONE collapses the strip so reviews without pictures take no photo space.
            holder.llPhoto.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size() ;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_user_phone;
        private TextView tv_user_evaluste;
        private SimpleImageView ic_user_one;
        private SimpleImageView ic_user_two;
        private SimpleImageView ic_user_three;
        private LinearLayout llPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_user_phone = itemView.findViewById(R.id.tv_user_phone);
            tv_user_evaluste = itemView.findViewById(R.id.tv_user_evaluste);
            ic_user_one=itemView.findViewById(R.id.ic_user_one);
            ic_user_two=itemView.findViewById(R.id.ic_user_two);
            ic_user_three=itemView.findViewById(R.id.ic_user_three);
            llPhoto=itemView.findViewById(R.id.ll_photo);

        }
    }
}
