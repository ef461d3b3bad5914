/*
 * Searches common Q&A entries by keyword and, until a search runs, shows a grid of hot words
 * fetched page by page. The overridden hooks give RefreshListBaseActivity the list URL, a request
 * body built from searchStr, and voList as the list it shows, and each row is bound through
 * QaViewHolder. searchStr is the shared state: the keyboard search action, the search button and a
 * tapped hot word each set it before calling reloadListData. Hot words load separately, with
 * pageNo cycling over totalPageNo as worked out from the server's total. After a load,
 * notifyLoadListEnd picks between the empty-result panel and the list.
 */
package com.tj.tcm.ui.interactive.qa;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.expert.ExpertHomeActivity;
import com.tj.tcm.ui.interactive.viewHolder.QaViewHolder;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.search.SearchHotListAdapter;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.search.SearchHotWordListBody;
import com.tj.tcm.vo.search.SearchHotWordListVo;
import com.tj.tcm.vo.search.SearchHotWordVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QaSearchActivity extends RefreshListBaseActivity implements SearchHotListAdapter.HotCallBack {


    /**
     * Tapping this view moves the hot-word grid on to its next page, wrapping back to the first
     * page after the last.
     */
    private View viewRefresh;
    private GridView gvHot;
    private EditText etSearch;
    private TextView tvSearch;
    private TextView tvKnowledge;
    private TextView tvExpert;
    private TextView tvHealthService;

    private SearchHotListAdapter hotListAdapter;
    private LinearLayout llHot;
    private LinearLayout llEmptyResult;

    //查询条件
    private String searchStr = "";
    // 接收数据
    private List<ContentVo> voList = new ArrayList<>();

    /**
     * Holds the hot words the adapter shows; each new page replaces the whole list.
     */
    private List<SearchHotWordVo> hotList = new ArrayList<>();


    /**
     * Zero-based index of the hot-word page to request; refreshHotWord changes it before every
     * request.
     */
    private int pageNo = 0;
    private int pageSize = 8;
    /**
     * Starts at 1, so the first refreshHotWord call wraps pageNo to 0 and requests the first page.
     * Each response sets it again from the server total.
     */
    private int totalPageNo = 1;


    @Override
    protected void initDataView() {

        llHot = (LinearLayout) findViewById(R.id.ll_hot);
        llEmptyResult = (LinearLayout) findViewById(R.id.ll_empty_result);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvKnowledge = (TextView) findViewById(R.id.tv_knowledge);
        tvExpert = (TextView) findViewById(R.id.tv_expert);
        tvHealthService = (TextView) findViewById(R.id.tv_health_service);
        etSearch = (EditText) findViewById(R.id.et_search);
        gvHot = (GridView) findViewById(R.id.gv_hots);
        viewRefresh = findViewById(R.id.view_refresh);


        // initHotView must run first, because the hot-word response callback hands its data to
        // hotListAdapter.
        initHotView();
        refreshHotWord();

    }


    private void initHotView() {
        // The adapter is created only once. The activity is passed as its HotCallBack, so tapping
        // a word reaches searchHot.
        if (hotListAdapter == null) {
            hotListAdapter = new SearchHotListAdapter(context, this);
        }
        gvHot.setAdapter(hotListAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, so every row is a QaViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QaViewHolder) {
            ((QaViewHolder) (holder)).onBindViewHolder(context, voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, and each call makes a new QaViewHolder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qa_list_layout, null);
        QaViewHolder holder = new QaViewHolder(view);
        return holder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap();
        // Holds an empty string until a search or a hot word sets searchStr.
        bodyMap.put("keywords", searchStr);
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
        return R.layout.activity_qa_search;
    }

    @Override
    protected void addListener() {
        viewRefresh.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                refreshHotWord();
            }
        });
        tvExpert.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                enterPage(ExpertHomeActivity.class);
            }
        });
        tvHealthService.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Intent intent = new Intent(context,MainActivity.class);
                intent.putExtra("selectPosition",3);
                context.startActivity(intent);
            }
        });
        tvKnowledge.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Intent intent = new Intent(context,MainActivity.class);
                intent.putExtra("selectPosition",1);
                context.startActivity(intent);
            }
        });
        etSearch
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Returns true only for the IME search action, which it consumes even when
                        // the input is blank and only a toast shows. Every other action returns
                        // false.
                        boolean flag = false;
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            if (StringUtil.isEmpty(etSearch.getText()
                                    .toString().trim())) {
                                ToastTools.showToast(context, "搜索内容不能为空");
                            } else {
                                // Hides the keyboard and stores the trimmed text, then hides both
                                // panels so that only the reloaded list shows. notifyLoadListEnd
                                // shows the empty panel again if nothing comes back.
                                closeInputSort();
                                searchStr = etSearch.getText().toString()
                                        .trim();
                                llEmptyResult.setVisibility(View.GONE);
                                llHot.setVisibility(View.GONE);
                                reloadListData();
                            }
                            flag = true;
                        }
                        return flag;
                    }
                });
        tvSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Follows the same steps as the keyboard search action, with a different toast
                // when the input is blank.
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入要搜索的内容");
                } else {
                    closeInputSort();
                    searchStr = etSearch.getText().toString().trim();
                    llEmptyResult.setVisibility(View.GONE);
                    llHot.setVisibility(View.GONE);
                    reloadListData();
                }
            }
        });
    }

    private void closeInputSort() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the view that currently has focus in the activity.
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Steps pageNo through 0..totalPageNo-1 and wraps. With a total of 20 and pageSize 8,
     * totalPageNo is 3, so repeated refreshes request pages 1, 2, 0, 1 and so on.
     */
    private void refreshHotWord() {
        if (pageNo < totalPageNo - 1) {
            pageNo = pageNo + 1;
        } else {
            pageNo = 0;
        }
        getSearchHotData();
    }


    private void getSearchHotData() {
        HashMap<String, String> bodyMap = new HashMap();
        bodyMap.put("pageNo", "" + pageNo);
        bodyMap.put("pageSize", "" + pageSize);
        loadData("/client/listCommonProblemHotWord", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((SearchHotWordListBody) body).getData() != null) {
                    SearchHotWordListVo searchHotWordListVo = ((SearchHotWordListBody) body).getData();
                    int total = StringUtil.string2int(searchHotWordListVo.getTotal());
                    // Ceiling division. A total of 20 gives 20/8 = 2 with remainder 4, so 3 pages.
                    // A total of 16 gives exactly 2 pages, and a total of 0 gives 0.
                    totalPageNo = total % pageSize == 0 ? (total / pageSize) : (total / pageSize + 1);
                    // A null or empty page leaves the words already shown in the grid.
                    if (searchHotWordListVo.getListWord() != null && searchHotWordListVo.getListWord().size() > 0) {
                        setSearchHotWordData(searchHotWordListVo.getListWord());
                    }
                }
            }
        });
    }


    // 设置热门术语
    public void setSearchHotWordData(List<SearchHotWordVo> list) {
        // Clears and refills the shared hotList before handing it to the adapter.
        hotList.clear();
        hotList.addAll(list);
        hotListAdapter.setDataList(hotList);
    }


    @Override
    protected String getViewTitle() {
        return "常见问答";
    }

    @Override
    public void searchHot(String hot) {
        // Changes neither the text in etSearch nor the panels. The hot panel is hidden later by
        // notifyLoadListEnd.
        this.searchStr = hot;
        reloadListData();
    }

    @Override
    public void notifyLoadListEnd() {
        super.notifyLoadListEnd();
        // Both branches hide the hot-word panel; only the empty-result panel depends on whether
        // voList has entries.
        if (voList.size() <= 0) {
            llEmptyResult.setVisibility(View.VISIBLE);
            llHot.setVisibility(View.GONE);
        } else {
            llEmptyResult.setVisibility(View.GONE);
            llHot.setVisibility(View.GONE);
        }
    }
}
