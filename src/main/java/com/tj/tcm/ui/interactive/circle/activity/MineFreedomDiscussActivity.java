/*
 * Shows the current user's discussion posts as a refreshable list on top of
 * RefreshListBaseActivity. The base class is told the endpoint, the request body (the stored user
 * id as memberId) and the backing list. This activity supplies one row type whose holder renders
 * each FreedomDiscussVo. Tapping a row opens that discussion's detail screen by id.
 */
package com.tj.tcm.ui.interactive.circle.activity;

import android.graphics.Color;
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
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.circle.bean.freedomdiscuss.FreedomDiscussVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFreedomDiscussActivity extends RefreshListBaseActivity {
    /**
     * The single list that backs the adapter: getItemCount and onBindViewHolder read it, and
     * getViewListData hands out this same instance.
     */
    private List<FreedomDiscussVo> voList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void initDataView() {
        // Loading starts as soon as the data views are set up; addListener needs no extra wiring.
        loadListData();
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "我的自由讨论区";
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so onCreateViewHolder ignores viewType and always inflates
        // the discussion row.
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
        FreedomDiscussViewHolder viewHolder = new FreedomDiscussViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String,String> maps = new HashMap<>();
        // The user id comes from shared preferences on each request, so a different signed-in user
        // takes effect on the next load.
        String userId = SharedPreferencesUtil.getInstance(context).getUserId();
        maps.put("memberId",userId);
        return maps;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listDiscuss";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    /**
     * Caches the row's views once, in the constructor, so binding only sets text and listeners.
     */
    public class FreedomDiscussViewHolder extends RecyclerView.ViewHolder{
        private TextView tvTitle;
        private TextView tvJoinNum;
        private TextView tvTime;
        private LinearLayout llParent;

        public FreedomDiscussViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_title);
            tvJoinNum = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_join_num);
            tvTime = (TextView) itemView.findViewById(R.id.freedom_discuss_tv_time);
            llParent = (LinearLayout) itemView.findViewById(R.id.freedom_discuss_ll_parent);
        }
        public void onBindViewHolder(final FreedomDiscussVo freedomDiscussVo){
            // The title is wrapped in hashes and followed by the content; for title "AB" and
            // content "xyz" the text is "#AB#xyz".
            String des = "#"+freedomDiscussVo.getTitle()+"#"+freedomDiscussVo.getContent();
            SpannableString ss = new SpannableString(des);
            // The colored range ends at title length + 2, which covers both hashes; for "#AB#xyz"
            // that is 0 to 4, so "#AB#" is tinted and "xyz" gets the black span up to the full
            // length of 7.
            ss.setSpan(new ForegroundColorSpan(0xff2ed38f), 0, freedomDiscussVo.getTitle().length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLACK), freedomDiscussVo.getTitle().length()+2, des.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(ss);
            // The comment count is shown with the "参与" suffix, for example 12 gives "12参与".
            tvJoinNum.setText(freedomDiscussVo.getCommentCount()+"参与");
            tvTime.setText(freedomDiscussVo.getCreateTime());
            // A new limited-click listener is set on every bind, so a recycled row always opens
            // the discussion it currently shows.
            llParent.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    int discussId = freedomDiscussVo.getId();
                    // The int id is turned into a string because the navigation helper takes the
                    // id as text.
                    Navigate.startFreedomDiscussDetialActivity(context, discussId+"");
                }
            });
        }
    }
}
