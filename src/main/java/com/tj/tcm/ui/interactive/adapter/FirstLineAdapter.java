/*
 * Shows circle tags as rows, each with the tag name and a marker image. Each CircleTagsBean's
 * check flag decides its look: checked rows show the marker and green text, and unchecked rows
 * hide it and use black text. Taps and long presses report the row position to an optional
 * RecyclerItemClickListener. The adapter never changes the check flags itself, so the listener's
 * owner must update the beans and refresh the list.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.circle.bean.CircleTagsBean;

import java.util.List;

public class FirstLineAdapter extends RecyclerView.Adapter<FirstLineAdapter.ViewHolder> {    
  
    private int pos;
    private Context mContext;
    private List<CircleTagsBean> mList;  
    public RecyclerItemClickListener recyclerItemClickListener;  
    public FirstLineAdapter(Context context, List<CircleTagsBean> list){  
        this.mContext=context;  
        this.mList=list;  
    }  
  
    @Override  
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_multi_column_list,parent,false);
        return new ViewHolder(view);  
    }  
  
    @Override  
    public void onBindViewHolder(final ViewHolder holder, final int position) {  
        CircleTagsBean bean = mList.get(position);  
        String name = bean.getName();  
        holder.tvTextFirstLine.setText(name);
        boolean check = bean.isCheck();
        if (check) {
            holder.tagIV.setVisibility(View.VISIBLE);
            holder.tvTextFirstLine.setTextColor(Color.parseColor("#2ed38f"));
        }else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
            // shift when its state changes.
            holder.tagIV.setVisibility(View.INVISIBLE);
            holder.tvTextFirstLine.setTextColor(Color.BLACK);
        }
        // position is captured as final at bind time; if items are inserted or removed without a
        // rebind, a click reports the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; while it is null, taps do nothing.
                if (recyclerItemClickListener!=null){
                    recyclerItemClickListener.onItemClickListener(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {  
            @Override  
            public boolean onLongClick(View v) {  
                if (recyclerItemClickListener!=null){
                    recyclerItemClickListener.onItemLongClickListener(position);
                }
                // Returning false leaves the long press unconsumed, so on release the view may
                // also run the click listener and report the same position to both callbacks.
                return false;  
            }  
        });  
    }  
  
    //这个被点击的条目添加点击事件  
    public void setRecyclerItemClickListener(RecyclerItemClickListener recyclerItemClickListener) {  
        this.recyclerItemClickListener = recyclerItemClickListener;  
    }  
  
  
    @Override  
    public int getItemCount() {  
        // Returns the list size, which is 0 for an empty list.
        return mList.size()==0?0:mList.size();  
    }

    public void getIndex(int myposition) {
        pos = myposition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTextFirstLine;
        ImageView tagIV;
        public ViewHolder(View itemView) {
            super(itemView);
            tvTextFirstLine = (TextView) itemView.findViewById(R.id.item_text);
            tagIV = (ImageView) itemView.findViewById(R.id.iv_tag);
        }
    }
}
