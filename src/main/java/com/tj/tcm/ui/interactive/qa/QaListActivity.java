/*
 * Lists the common questions for one tag. initDataView takes the tag from the launching bundle and
 * starts the load, getRequestBodyMap sends the tag as the filter to the same endpoint
 * QaHomeActivity uses, and rows bind from voList through QaViewHolder.
 */
package com.tj.tcm.ui.interactive.qa;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.viewHolder.QaViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问答列表
 */
public class QaListActivity extends RefreshListBaseActivity {

    /**
     * The same instance is returned by getViewListData and read by getItemCount and
     * onBindViewHolder.
     */
    private List<ContentVo> voList = new ArrayList<ContentVo>();
    /**
     * Stays empty when the bundle carries no tag, and the request then sends an empty tag.
     */
    private String tag = "";

    @Override
    protected void initDataView() {
        // Has to run before loadListData so the first request carries the tag.
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("tag"))) {
            tag = bundle.getString("tag");
        }
        loadListData();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QaViewHolder) {
            ((QaViewHolder) holder).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_qa_list_layout, null);
        QaViewHolder qaViewHolder = new QaViewHolder(itemView);
        return qaViewHolder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Always sends the key "tag", with an empty value when the bundle had none.
        bodyMap.put("tag", tag);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listCommonProblem";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar_next;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "常见问答";
    }
}
