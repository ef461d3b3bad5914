/*
 * RecyclerView adapter that shows a fixed number of discussion rows, each with a two-colored
 * title, a participant count and a time, all from fixed text. onCreateViewHolder inflates a row
 * and its ViewHolder caches the four views. onBindViewHolder fills them and forwards a tap on the
 * row's parent layout, with the row's position, to the listener set through
 * setOnItemClickListener, if any.
 */
package com.tj.tcm.ui.interactive.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;

public class FreedomDiscussAdapter extends RecyclerView.Adapter<FreedomDiscussAdapter.ViewHolder> {

    private Context context;
    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;
    public FreedomDiscussAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_freedom_discuss_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String des ="#帖子讨论#这里是标题";
        SpannableString ss = new SpannableString(des);
        // Indexes 0 to 6 cover the first six characters, the tag up to and including the second
        // '#', in an opaque ARGB color; the rest of the string, from 6 to des.length(), is drawn
        // opaque black.
        ss.setSpan(new ForegroundColorSpan(0xff2ed38f),
                0, 6,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xff000000),
                6, des.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvTitle.setText(ss);
        holder.tvJoinNum.setText("123参与");
        holder.tvTime.setText("09：18 14：24");

        // Each bind sets a new listener, replacing the one left from the holder's previous row; it
        // reports the position captured at bind time.
        holder.llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(v,position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        // The row count is constant and does not depend on any data.
        return 20;
    }

    /**
     * Looks up the four views once per inflated row, so binds reuse them instead of searching the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvJoinNum;
        private TextView tvTime;
        private LinearLayout llParent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_title);
            tvJoinNum = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_join_num);
            tvTime = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_time);
            llParent = (LinearLayout) itemView.findViewById(R.id.freedom_discuss_ll_parent);
        }
    }

    /**
     * item的点击事件
     *
     */
    public  interface OnItemClickListener{
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
