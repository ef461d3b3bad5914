/*
 * Shows discussion topics in a RecyclerView, one row per CircleSecondLevelUIBean from the list
 * passed in. onCreateViewHolder inflates discuss_childitem, and the ViewHolder caches its four
 * views. onBindViewHolder fills those views from the bean at that position and sets a click
 * handler that opens the detail screen for the bean's id. Only the list reference is stored, so
 * the caller owns the list and must notify the adapter after changing it.
 */
package com.tj.tcm.ui.interactive.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.circle.bean.CircleSecondLevelUIBean;

import java.util.List;

public class DiscussAdapter extends RecyclerView.Adapter<DiscussAdapter.ViewHolder> {
    private Context context;
    /**
     * Rows to show; getItemCount and onBindViewHolder read it directly, so its size bounds every
     * position.
     */
    private List<CircleSecondLevelUIBean> secondLeveBeanList;

    public DiscussAdapter(Context context, List<CircleSecondLevelUIBean> secondLeveBeanList) {
        this.context = context;
        this.secondLeveBeanList = secondLeveBeanList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.discuss_childitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CircleSecondLevelUIBean circleSecondLevelUIBean = secondLeveBeanList.get(position);
        int memberCount = circleSecondLevelUIBean.getMemberCount();
        String createTime = circleSecondLevelUIBean.getCreateTime();
        // When StringUtil.isEmpty reports the title empty it stays "", so the text below is built
        // only from real strings and the span offsets computed from title.length() stay correct.
        String title = "";
        if (!StringUtil.isEmpty(circleSecondLevelUIBean.getTitle())) {
            title = circleSecondLevelUIBean.getTitle();
        }
        String content = "";
        if (!StringUtil.isEmpty(circleSecondLevelUIBean.getContent())) {
            content = circleSecondLevelUIBean.getContent();
        }
        // The text is "#title#content". The first title.length()+2 characters (both hash marks
        // plus the title) get the green span and the rest get black; for example, title "Tea" and
        // content "hot" give "#Tea#hot", green over 0 to 5 and black over 5 to 8.
        String des = "#" + title + "#" + content;
        SpannableString ss = new SpannableString(des);
        ss.setSpan(new ForegroundColorSpan(0xFF2ED38F), 0, title.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.BLACK), title.length() + 2, des.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvTitle.setText(ss);
        // The count is joined to a fixed suffix; the SetTextI18n suppression on this method covers
        // this concatenation.
        holder.tvJoinNum.setText(memberCount + "参与");
        holder.tvTime.setText(createTime + "");
        // The bean is captured as final, so the click opens the item bound at this moment. The
        // context is cast to Activity, so the adapter must be built with an Activity context or
        // the cast throws ClassCastException on click.
        holder.llParent.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                int discussId = circleSecondLevelUIBean.getId();
                Navigate.startFreedomDiscussDetialActivity((Activity) context, discussId + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return secondLeveBeanList.size();
    }

    /**
     * Looks up the four views once per inflated row, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvJoinNum;
        private TextView tvTime;
        private LinearLayout llParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.discuss_tv_title);
            tvJoinNum = itemView.findViewById(R.id.discuss_tv_join_num);
            tvTime = itemView.findViewById(R.id.discuss_tv_time);
            llParent = itemView.findViewById(R.id.discuss_ll_parent);
        }
    }
}
