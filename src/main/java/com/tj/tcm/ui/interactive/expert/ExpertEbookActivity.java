/*
 * Screen that lists the ebooks of one expert, built on the RefreshListBaseActivity list machinery.
 * initDataView takes expertId from the bundle and starts loading. The base class then sends that
 * id, taken from getRequestBodyMap, to the path in getRequestServerUrl, and works on voList
 * through getViewListData. The adapter callbacks read the same voList for the row count and
 * inflate one ebook row layout per item. Each row is bound through EbookViewHolder.
 */
package com.tj.tcm.ui.interactive.expert;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.viewHolder.EbookViewHolder;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 专家专著列表
 */

public class ExpertEbookActivity extends RefreshListBaseActivity {

    private List<EbookVo> voList = new ArrayList<>();
    /**
     * Stays empty until initDataView copies the id from the bundle.
     */
    private String expertId = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_list_top_bar;
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void initDataView() {
        // Without a bundle or with an empty expertId the screen closes instead of sending a
        // request with no id.
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("expertId"))) {
            expertId	=	bundle.getString("expertId");
            // The id is assigned first because the request body built in getRequestBodyMap reads
            // it.
            loadListData();
        } else
            finish();
    }

    @Override
    protected String getViewTitle() {
        return "专家专著";
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means onCreateViewHolder only builds EbookViewHolder, which keeps the
        // cast in onBindViewHolder valid.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EbookViewHolder) holder).onBindViewHolder(context, voList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without adding
        // the row; the RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ebook_list_layout, parent, false);
        return new EbookViewHolder(itemView);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        // The map holds this one entry, so the request sends expertId and nothing else from this
        // class.
        bodyMap.put("expertId", expertId);
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listEbookByExpertId";
    }

    /**
     * Returns the same list instance that getItemCount and onBindViewHolder read, so changes the
     * base class makes to it show up in the rows.
     */
    @Override
    public List getViewListData() {
        return voList;
    }

}
