/*
 * Shows the list of user reviews for one service group, using a refreshing list base class that
 * handles the loading. initView reads "group_id" from the launching Intent and then calls
 * loadListData. The base class asks getRequestServerUrl, getRequestBodyMap and getInterfaceType
 * what to request, and reads getViewListData to know where the rows live. The adapter methods here
 * then show the shared datas list, one UserEvaluateViewHolder per review.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.viewholder.UserEvaluateViewHolder;
import com.tj.tcm.ui.healthservice.vo.discussList.DiscussListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
    用户评价
 */
public class UserEvaluateActivity extends RefreshListBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.container_view)
    LinearLayout containerView;
    /**
     * Stays null until getRequestBodyMap sees a non-null group_id, so without that extra the
     * request body returned is null.
     */
    private HashMap<String, String> bodyMap;
    private String group_id = null;
    /**
     * Returned by getViewListData and read by getItemCount and onBindViewHolder, so whatever fills
     * this same list object sets the rows shown.
     */
    private ArrayList<DiscussListVo> datas = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void initDataView() {
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("用户评价");
        // Must be read before loadListData, because the request built during loading calls
        // getRequestBodyMap, which reads group_id.
        group_id = getIntent().getStringExtra("group_id");
        loadListData();
    }

    @Override
    protected void addListener() {

    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses view type 0, and onCreateViewHolder ignores viewType, so all rows share
        // one layout.
        return 0;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast, so a holder of any other type is left unbound.
        if (holder instanceof UserEvaluateViewHolder) {
            ((UserEvaluateViewHolder) holder).onBindViewHolder(UserEvaluateActivity.this, datas.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.user_evaluate_list_item, parent, false);
        UserEvaluateViewHolder userEvaluateViewHolder = new UserEvaluateViewHolder(inflate);
        return userEvaluateViewHolder;
    }

    @Override
    public int getInterfaceType() {
        return 1;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {

        // Builds a new map on each call, so the body always carries the current group_id.
        if (group_id != null) {
            bodyMap = new HashMap<>();
            bodyMap.put("group_id", group_id);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "o2o_getcomment_lists";
    }

    @Override
    public List getViewListData() {


        // Returns the live field, not a copy.
        return datas;
    }

}
