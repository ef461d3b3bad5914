/*
 * Home screen for common questions: a search bar, a row of hot-word tags and a refreshable
 * question list. initDataView looks up the views, fetches the tags and starts the list load. As a
 * RefreshListBaseActivity subclass it supplies the request path, the request body and the backing
 * list, and it binds the rows through QaViewHolder. Tapping a tag opens QaListActivity filtered by
 * that tag's name, the search bar opens QaSearchActivity, and the right icon opens a help page in
 * WebDetailActivity.
 */
package com.tj.tcm.ui.interactive.qa;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.MultipleTextViewGroup;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.interactive.viewHolder.QaViewHolder;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.channel.ChanelVoListBody;
import com.tj.tcm.vo.channel.ChannelVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常见问题列表
 */
public class QaHomeActivity extends RefreshListBaseActivity {

    /**
     * Backing list passed to the base class by getViewListData. getItemCount and onBindViewHolder
     * index into this same instance, so it must not be replaced.
     */
    private List<ContentVo> voList = new ArrayList<ContentVo>();
    private LinearLayout llSearch;
    private MultipleTextViewGroup tvgHotWord;

    /**
     * Tags from the last successful listTag call, in the order given to tvgHotWord, so a clicked
     * position maps straight to an entry here.
     */
    private List<ChannelVo> tabList = new ArrayList<>();

    @Override
    protected void initDataView() {
        if (ivRight != null) {
            ivRight.setBackgroundResource(R.mipmap.ic_qa_help);
        }
        llSearch = (LinearLayout) findViewById(R.id.ll_search);
        tvgHotWord = (MultipleTextViewGroup) findViewById(R.id.tvg_hot_words);

        // The tag request and the list request start together, and neither waits for the other.
        getRecommendListData();
        loadListData();
    }

    private void getRecommendListData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("type", "6");
        loadData("/client/listTag", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // When the data or its list is null, the tags shown before stay in place.
                if (((ChanelVoListBody) body).getData() != null && ((ChanelVoListBody) body).getData().getList() != null) {
                    // Cleared and refilled rather than replaced, because the click listener reads
                    // positions from this list.
                    tabList.clear();
                    tabList.addAll(((ChanelVoListBody) body).getData().getList());
                    tvgHotWord.setTextViewsByBean(tabList);
                }
            }

        });
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so every row is a QaViewHolder.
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
        // Sends no filter fields, unlike QaListActivity, which adds a tag to the same endpoint.
        HashMap<String, String> bodyMap = new HashMap<>();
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
        return R.layout.activity_qa_home;
    }

    @Override
    protected void addListener() {
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(QaSearchActivity.class);
            }
        });

        tvgHotWord.setOnMultipleTVItemClickListener(new MultipleTextViewGroup.OnMultipleTVItemClickListener() {
            @Override
            public void onMultipleTVItemClick(TextView view, int position) {
                String name = tabList.get(position).getName();
                Bundle bundle = new Bundle();
                // The tag name becomes the filter that QaListActivity sends with its list request.
                bundle.putString("tag", tabList.get(position).getName());
                enterPage(QaListActivity.class, bundle);
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.help-portal.example/app/more_Help/moreHelp.html");
                bundle.putString("title", "帮助");
                enterPage(WebDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected String getViewTitle() {
        return "常见问答";
    }
}
