/*
 * List screen titled "自由讨论区" built on RefreshListBaseActivity. It supplies "/client/listDiscuss",
 * an empty request map and voList, and also serves as the list's adapter with a single view type.
 * Each row shows "#title#content" with the hashtag part in green, the comment count followed by
 * "参与", and a relative time. Tapping a row opens the discussion detail through Navigate by id. The
 * right icon, when present, opens IWantSendDiscussionActivity.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.circle.bean.freedomdiscuss.FreedomDiscussVo;
import com.tj.tcm.util.TimeAgoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FreedomDiscussActivity extends RefreshListBaseActivity {

    /**
     * Backs both getViewListData and getItemCount, so the row count is the size of this list.
     */
    private List<FreedomDiscussVo> voList=new ArrayList<>();
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar;
    }

    @Override
    protected String getViewTitle() {
        return "自由讨论区";
    }

    @Override
    protected void initDataView() {
        // ivRight is inherited and may be absent from the layout, so the add button is set up only
        // when it exists.
        if(ivRight!=null){
            ivRight.setImageResource(R.drawable.ic_add_black_24dp);
            ivRight.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    enterPage(IWantSendDiscussionActivity.class);
                }
            });
        }
        loadListData();
    }

    @Override
    protected void addListener() {

    }

    @Override
    public int getItemViewType(int position) {
        // Only type 0 exists, and onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FreedomDiscussViewHolder){
            ((FreedomDiscussViewHolder) holder).onBindViewHolder(voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_freedom_discuss_layout, parent, false);
        FreedomDiscussViewHolder viewHolder=new FreedomDiscussViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        // No parameters are added to the list request body.
        return new HashMap<>();
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listDiscuss";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    public class FreedomDiscussViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private TextView tvJoinNum;
        private TextView tvTime;
        private LinearLayout llParent;

        public FreedomDiscussViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_title);
            tvJoinNum = (TextView)itemView.findViewById(R.id.freedom_discuss_tv_join_num);
            tvTime = (TextView)itemView.findViewById(R.id.freedom_discuss_tv_time);
            llParent = (LinearLayout)itemView.findViewById(R.id.freedom_discuss_ll_parent);
        }

        public void onBindViewHolder(final FreedomDiscussVo freedomDiscussVo) {
            // The title length plus 2 covers both '#'. For example, title "ab" and content "xyz"
            // give "#ab#xyz" (length 7), with green over 0–4 and black over 4–7.
            String des = "#"+freedomDiscussVo.getTitle()+"#"+freedomDiscussVo.getContent();
            SpannableString ss = new SpannableString(des);
            ss.setSpan(new ForegroundColorSpan(0xFF2ED38F), 0, freedomDiscussVo.getTitle().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xFF000000), freedomDiscussVo.getTitle().length()+2, des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(ss);
            tvJoinNum.setText(freedomDiscussVo.getCommentCount()+"参与");
            tvTime.setText(TimeAgoUtils.format(freedomDiscussVo.getCreateTime()));
            llParent.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    // The id comes from the entry bound to this row and is passed to Navigate as a
                    // string.
                    int discussId = freedomDiscussVo.getId();
                    Navigate.startFreedomDiscussDetialActivity(context,""+discussId);
                }
            });
        }
    }
}
