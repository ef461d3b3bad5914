/*
 * Shows a hot-word grid and a search-history list and sends taps on either one to a host callback
 * as a search. The constructor stores the views and the callback, then fills the history list and
 * sets up the grid. History is read once from shared preferences as one comma-separated string.
 * Hot words are not loaded here: the host is asked through refreshHotWord and must pass the words
 * back through setSearchHotWordData.
 */
package com.tj.tcm.ui.search;

import android.content.Context;
import android.view.View;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.widget.NoScrollGridView;
import com.tj.base.widget.NoScrollListView;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.vo.search.SearchHotWordVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the place of both adapters' callbacks, so taps on a history row or a hot word end up at
 * the same host method, searchWord.
 */
public class SearchHotAndHistoryUtil implements SearchHistoryListAdapter.HistoryCallBack, SearchHotListAdapter.HotCallBack {
    private Context context;
    private NoScrollGridView gvHot;
    private NoScrollListView lvHistory;
    private List<SearchHotWordVo> hotList = new ArrayList<>();
    private List<String> historyList = new ArrayList<>();
    private SearchHotListAdapter hotListAdapter;
    private SearchHistoryListAdapter historyListAdapter;
    private SearchHotAndHistoryCallBack hotAndHistoryCallBack;
    private View viewRefresh;
    private View viewDelete;

    public SearchHotAndHistoryUtil(Context mContext, NoScrollGridView gridView, NoScrollListView listView,
                                   View viewRefresh, View viewDelete, SearchHotAndHistoryCallBack callBack) {
        this.context = mContext;
        this.gvHot = gridView;
        this.lvHistory = listView;
        this.viewDelete=viewDelete;
        this.viewRefresh=viewRefresh;
        this.hotAndHistoryCallBack = callBack;
        // The history is set up before the grid, but neither step depends on the other.
        initListView();
        initGridView();
    }

    public void showHistoryView() {
    }

    private void initListView() {
        // Nothing is loaded when the saved string is empty, so historyList stays as an empty list
        // and is never null.
        if (!StringUtil.isEmpty(SharedPreferencesUtil.getInstance(context).getSearchHistory())) {
            String searchs = SharedPreferencesUtil.getInstance(context).getSearchHistory();
            // The split result must be non-null and non-empty before it replaces the list. For
            // example, "a,b" gives two rows.
            if (StringUtil.stringToList(searchs, ",") != null && StringUtil.stringToList(searchs, ",").size() > 0) {
                historyList.clear();
                historyList.addAll(StringUtil.stringToList(searchs, ","));
            }
        }
        if (lvHistory != null) {
            if (historyListAdapter == null) {
                historyListAdapter = new SearchHistoryListAdapter(context, this);
            }
            lvHistory.setAdapter(historyListAdapter);
            historyListAdapter.setDataList(historyList);
        }
        // viewDelete is not null-checked, so the constructor needs a non-null view for it. A click
        // clears only the in-memory list and passes it to the adapter again.
        viewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyList != null) {
                    historyList.clear();
                }
                if (historyListAdapter != null) {
                    historyListAdapter.setDataList(historyList);
                }
            }
        });
    }

    private void initGridView() {
        if (gvHot != null) {
            if (hotListAdapter == null) {
                // The adapter is created before refreshHotWord is called, so a host that answers
                // at once through setSearchHotWordData finds it ready.
                hotListAdapter = new SearchHotListAdapter(context, this);
            }
            gvHot.setAdapter(hotListAdapter);
            if (hotAndHistoryCallBack != null) {
                hotAndHistoryCallBack.refreshHotWord();
            }
            if (viewRefresh != null) {
                // The refresh view uses the click-limiting listener and is only wired up when the
                // grid exists.
                viewRefresh.setOnClickListener(new OnClickLimitListener() {
                    @Override
                    public void onClickLimit(View v) {
                        if (hotAndHistoryCallBack != null) {
                            hotAndHistoryCallBack.refreshHotWord();
                        }
                    }
                });
            }
        }
    }

    /**
     * hotListAdapter exists only if a grid was given to the constructor, so calling this without
     * one fails. The list is copied into hotList, which replaces the previous words.
     */
    public void setSearchHotWordData(List<SearchHotWordVo> list) {
        hotList.clear();
        hotList.addAll(list);
        hotListAdapter.setDataList(hotList);
    }

    @Override
    public void searchRequest(String search) {
        if (hotAndHistoryCallBack != null) {
            hotAndHistoryCallBack.searchWord(search);
        }
    }

    @Override
    public void removeHistory(int position) {
        // Positions at or past the end are ignored.
        if (historyList != null && historyList.size() > position) {
            historyList.remove(position);
        }
    }

    @Override
    public void searchHot(String hot) {
        if (hotAndHistoryCallBack != null) {
            hotAndHistoryCallBack.searchWord(hot);
        }
    }

    /**
     * Returns the list object itself, so changes a caller makes to it also change this helper's
     * history.
     */
    public List<String> getHistoryList() {
        return historyList;
    }

    public interface SearchHotAndHistoryCallBack {
        void refreshHotWord();

        void searchWord(String searchWord);
    }
}
