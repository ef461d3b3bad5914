/*
 * Runs the search screen. A keyword comes from the edit box, through the keyboard search action or
 * the search button, or from a hot or history word chosen through SearchHotAndHistoryUtil. Each
 * path records the word in the util's history list, hides the recommendation panel and passes the
 * word to every result fragment the pager adapter currently returns. The pager has ten fixed
 * channel tabs, and the tab from the "page" bundle value is selected on each search. Hot words are
 * fetched one page at a time, and the history is stored as one comma-joined string when the screen
 * finishes.
 */
package com.tj.tcm.ui.search;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.NoScrollGridView;
import com.tj.base.widget.NoScrollListView;
import com.tj.tcm.R;
import com.tj.tcm.vo.channel.ChannelVo;
import com.tj.tcm.vo.search.SearchHotWordListBody;
import com.tj.tcm.vo.search.SearchHotWordListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchHotAndHistoryUtil.SearchHotAndHistoryCallBack {
    private ScrollView recommendLayout;
    private EditText etSearch;
    private TextView tvSearch;
    private ViewPager vpChannel;
    private TabLayout tlChannel;
    private boolean isFristClickEdit = true;
    /**
     * Holds the current keyword; addSearchHistory and showResultView read it, so it must be set
     * before either runs.
     */
    private String searchStr = "";
    private List<ChannelVo> tabList = new ArrayList<>();

    private SearchFragmentAdapter fragmentAdapter;

    private SearchHotAndHistoryUtil searchHotAndHistoryUtil;
    /**
     * Zero-based hot-word page sent to the server; refreshHotWord moves it on before each fetch.
     */
    private int pageNo = 0;
    private int pageSize = 8;
    /**
     * Page count from the last hot-word response; it starts at 1, so the first refresh keeps
     * pageNo at 0.
     */
    private int totalPageNo = 1;
    /**
     * Tab index selected after each search; it stays 0 unless the bundle supplies another value.
     */
    private int page = 0;

    @Override
    protected void initView() {
        // The index arrives as a string, and Integer.valueOf throws NumberFormatException if the
        // string is not a whole number.
        if (bundle != null && bundle.getString("page") != null) {
            page = Integer.valueOf(bundle.getString("page"));
        }
        recommendLayout = (ScrollView) findViewById(R.id.recommend_layout);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        NoScrollGridView gridView = (NoScrollGridView) findViewById(R.id.gv_hots);
        NoScrollListView listView = (NoScrollListView) findViewById(R.id.lv_history);
        View viewRefresh = findViewById(R.id.view_refresh);
        View viewDelete = findViewById(R.id.view_delete);
        // Built before any search can run, because addSearchHistory and finish read its history
        // list without a null check on the util.
        searchHotAndHistoryUtil = new SearchHotAndHistoryUtil(context, gridView, listView, viewRefresh, viewDelete, this);
        initTabView();
    }

    private void initTabView() {
        vpChannel = (ViewPager) findViewById(R.id.vp_channel);
        tlChannel = (TabLayout) findViewById(R.id.tl_channel);
        // Tab ids are "0" to "9" in list order, so changeTab's id match selects the same index.
        // Keep the ids unique if tabs are added or reordered.
        tabList.add(new ChannelVo("0", "综合"));
        tabList.add(new ChannelVo("1", "文章"));
        tabList.add(new ChannelVo("2", "视频"));
        tabList.add(new ChannelVo("3", "音频"));
        tabList.add(new ChannelVo("4", "专栏"));
        tabList.add(new ChannelVo("5", "直播"));
        tabList.add(new ChannelVo("6", "专家"));
        tabList.add(new ChannelVo("7", "健康服务"));
        tabList.add(new ChannelVo("8", "机构"));
        tabList.add(new ChannelVo("9", "健康圈"));
        // setupWithViewPager runs last, once the pager has its filled adapter, since TabLayout
        // builds its tabs from that adapter.
        fragmentAdapter = new SearchFragmentAdapter(getSupportFragmentManager());
        vpChannel.setAdapter(fragmentAdapter);
        fragmentAdapter.setFragments(tabList);
        tlChannel.setupWithViewPager(vpChannel);
    }

    private void getSearchHotData() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("pageNo", "" + pageNo);
        bodyMap.put("pageSize", "" + pageSize);
        loadData("/client/listHotSearchWord", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Casts the callback body to SearchHotWordListBody, so this endpoint's response
                // must be of that type or a ClassCastException follows.
                if (((SearchHotWordListBody) body).getData() != null) {
                    SearchHotWordListVo searchHotWordListVo = ((SearchHotWordListBody) body).getData();
                    int total = StringUtil.string2int(searchHotWordListVo.getTotal());
                    // Rounds the page count up. With pageSize 8, a total of 20 leaves 20 % 8 = 4,
                    // giving 2 + 1 = 3 pages; a total of 16 gives exactly 2, and a total of 0
                    // gives 0.
                    totalPageNo = total % pageSize == 0 ? total / pageSize : (total / pageSize) + 1;
                    // A missing or empty word list leaves the words already shown in place.
                    if (searchHotWordListVo.getListWord() != null && searchHotWordListVo.getListWord().size() > 0) {
                        searchHotAndHistoryUtil.setSearchHotWordData(searchHotWordListVo.getListWord());
                    }
                }
            }
        });
    }

    @Override
    protected void addListener() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //判断是否为第一次点击输入框
                if (hasFocus && isFristClickEdit) {
                    isFristClickEdit = false;
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                }
            }
        });
        //软键盘回车按钮监听（点击搜索）
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles and consumes only the keyboard's search action by returning true; other
                // actions return false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                        ToastTools.showToast(context, "搜索内容不能为空");
                    } else {
                        // The order matters: hide the keyboard, store the trimmed text in
                        // searchStr, record history, then push results, since the last two steps
                        // read searchStr.
                        closeInputSort();

                        //查询关键字
                        searchStr = etSearch.getText().toString().trim();
                        //添加搜索结果记录
                        addSearchHistory();
                        showResultView();
                        vpChannel.setCurrentItem(page);
                    }
                    return true;
                }
                return false;
            }
        });

        // Runs the same sequence as the keyboard search, but shows a different toast when the
        // input is empty.
        tvSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入要搜索的内容");
                } else {
                    closeInputSort();
                    //查询关键字
                    searchStr = etSearch.getText().toString().trim();
                    //添加搜索结果记录
                    addSearchHistory();
                    showResultView();
                    vpChannel.setCurrentItem(page);
                }
            }
        });

    }

    private void closeInputSort() {
        // Hides the soft keyboard using the window token of the view that currently has focus.
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public void refreshHotWord() {
        // Cycles through the pages: with totalPageNo 3, pageNo goes 0, 1, 2, 0. With totalPageNo 0
        // or 1 the test fails, so pageNo resets to 0.
        if (pageNo < totalPageNo - 1) {
            pageNo++;
        } else {
            pageNo = 0;
        }
        getSearchHotData();
    }

    private void showResultView() {
        recommendLayout.setVisibility(View.GONE);
        if (fragmentAdapter != null) {
            for (int i = 0; i < tabList.size(); i++) {
                // Skips any index whose fragment the adapter returns as null, and leaves fragments
                // of neither result type untouched.
                if (fragmentAdapter.getFragment(i) != null) {
                    if (fragmentAdapter.getFragment(i) != null) {
                        if (fragmentAdapter.getFragment(i) instanceof SearchAllTypeResultFragment) {
                            ((SearchAllTypeResultFragment) fragmentAdapter.getFragment(i)).setSearchWord(searchStr);
                        } else if (fragmentAdapter.getFragment(i) instanceof SearchResultFragment) {
                            ((SearchResultFragment) fragmentAdapter.getFragment(i)).setSearchWord(searchStr);
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for a chosen hot or history word. Unlike a typed search, it selects the tab first,
     * does not hide the keyboard or trim the word, and hands the word argument to the fragments.
     */
    @Override
    public void searchWord(String word) {
        vpChannel.setCurrentItem(page);
        // Shows the word in the edit box and stores it in searchStr before addSearchHistory, which
        // reads that field.
        etSearch.setText(word);
        searchStr = word;
        addSearchHistory();
        recommendLayout.setVisibility(View.GONE);
        if (fragmentAdapter != null) {
            for (int i = 0; i < tabList.size(); i++) {
                if (fragmentAdapter.getFragment(i) != null) {
                    if (fragmentAdapter.getFragment(i) instanceof SearchAllTypeResultFragment) {
                        ((SearchAllTypeResultFragment) fragmentAdapter.getFragment(i)).setSearchWord(word);
                    } else if (fragmentAdapter.getFragment(i) instanceof SearchResultFragment) {
                        ((SearchResultFragment) fragmentAdapter.getFragment(i)).setSearchWord(word);
                    }
                }
            }
        }
    }

    private void addSearchHistory() {
        // Skips the add when the util has no list or already holds this exact string, so each
        // keyword is recorded once.
        if (searchHotAndHistoryUtil.getHistoryList() != null && !searchHotAndHistoryUtil.getHistoryList().contains(searchStr)) {
            // Trims only above 10 entries, before adding. At 10 entries a new word makes 11; at 11
            // the oldest entry at index 0 is dropped and the new one added, so the list stays at
            // 11.
            if (searchHotAndHistoryUtil.getHistoryList().size() > 10) {
                searchHotAndHistoryUtil.getHistoryList().remove(0);
            }
            searchHotAndHistoryUtil.getHistoryList().add(searchStr);
        }
    }

    @Override
    public void finish() {
        // Saves the history before super.finish(); a null or empty list is written as an empty
        // string.
        if (searchHotAndHistoryUtil.getHistoryList() != null && searchHotAndHistoryUtil.getHistoryList().size() > 0) {
            getSharedPreferencesUtil().setSearchHistory(StringUtil.listToString(searchHotAndHistoryUtil.getHistoryList(), ","));
        } else {
            getSharedPreferencesUtil().setSearchHistory("");
        }
        super.finish();
    }

    /**
     * Selects the tab whose id equals tabId; an empty id or one with no match leaves the current
     * tab. The loop does not stop at the first match, so with duplicate ids the last match wins.
     */
    public void changeTab(String tabId) {
        if (!StringUtil.isEmpty(tabId)) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getId().equals(tabId)) {
                    vpChannel.setCurrentItem(i);
                }
            }
        }
    }
}
