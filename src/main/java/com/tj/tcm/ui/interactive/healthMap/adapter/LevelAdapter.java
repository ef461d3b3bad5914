/*
 * Shows a list of LevelBean items in a RecyclerView, where each row has a text label and an image
 * that appears only when the item is checked. onCreateViewHolder inflates item_level,
 * onBindViewHolder fills the row from the shared list, and a tap on the label passes the view and
 * its position to the listener set through setOnItemClickListener. The adapter keeps the caller's
 * list reference and never changes the beans, so after updating checked states the caller has to
 * notify the adapter.
 */
package com.tj.tcm.ui.interactive.healthMap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.healthMap.bean.LevelBean;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<LevelAdapter.MyViewHolder> {

    // 声明Item上监听接口
    private OnItemSelectedListener mOnItemClickListener;
    /**
     * Read live by getItemCount and onBindViewHolder, so any change made by the caller needs a
     * notify call before the rows match it.
     */
    List<LevelBean> mList;
    Context context;

    /**
     * May stay unset, in which case label taps are ignored.
     */
    public void setOnItemClickListener(OnItemSelectedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public LevelAdapter(Context context, List<LevelBean> mList) {
        this.mList = mList;
        this.context = context;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_level,parent , false));

        return holder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,  final int position) {

        LevelBean levelBean = mList.get(position);
        holder.tv.setText(levelBean.getName());
        boolean check = levelBean.isCheck();
        // Both the label's selected state and the icon's visibility follow isCheck, so a checked
        // row shows the selected label and the icon together.
        holder.tv.setSelected(check);
        if (check){
            holder.iv.setVisibility(View.VISIBLE);
        }else{
            holder.iv.setVisibility(View.GONE);
        }
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Skips the callback when the bound position is now past the end of the list,
                    // for example after the list shrank without a rebind.
                    if (position<mList.size()) {
                        mOnItemClickListener.onItemSelected(v, position);
                    }

                }


            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView iv;
        public MyViewHolder(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.default_item_city_name_tv);
            iv = (ImageView) view.findViewById(R.id.iv_main);

        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view, int position);
    }

}
