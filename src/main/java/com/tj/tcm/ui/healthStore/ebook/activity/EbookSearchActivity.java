/*
 * Book search screen built on a refreshing list base class: it supplies the row adapter callbacks,
 * the request path and the request body. Pressing the keyboard search key or the search button
 * trims the typed text, rejects it if empty, hides the keyboard, stores it in searchStr, shows the
 * list container and calls loadListData. The adapter methods read voList, which is also handed to
 * the base class through getViewListData.
 */
package com.tj.tcm.ui.healthStore.ebook.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.viewHolder.EbookViewHolder;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EbookSearchActivity extends RefreshListBaseActivity {
    private EditText etSearch;
    private TextView tvSearch;
    /**
     * Empty until the first search; every request sends its current value.
     */
    private String searchStr = "";
    private List<EbookVo> voList = new ArrayList<>();

    @Override
    protected void initDataView() {
        tvSearch = (TextView) findViewById(R.id.tv_search);
        etSearch = (EditText) findViewById(R.id.et_search);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type, so every row is built as an EbookViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    /**
     * The cast relies on onCreateViewHolder having made every holder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((EbookViewHolder) holder).onBindViewHolder(context, voList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params without
        // adding it to the parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_ebook_list_layout, parent, false);
        return new EbookViewHolder(itemView);
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("value", searchStr);
        bodyMap.put("orderBy", "41");
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/ebook/queryBookList";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook_search;
    }

    @Override
    protected void addListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For the search key the action is consumed even when the text is empty; other
                // actions return false for default handling.
                boolean isSuccess = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimming makes whitespace-only text count as empty.
                    if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                        ToastTools.showToast(context, "搜索内容不能为空");
                    } else {
                        closeInputSort();
                        searchStr = etSearch.getText().toString().trim();
                        // The list container is shown before the load starts.
                        containerView.setVisibility(View.VISIBLE);
                        loadListData();
                    }
                    isSuccess = true;
                }
                return isSuccess;
            }
        });
        // Repeats the keyboard search path, with its own message for empty input.
        tvSearch.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (StringUtil.isEmpty(etSearch.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入要搜索的内容");
                } else {
                    closeInputSort();
                    searchStr = etSearch.getText().toString().trim();
                    containerView.setVisibility(View.VISIBLE);
                    loadListData();
                }
            }
        });
    }

    //关闭键盘
    private void closeInputSort() {
        InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the window of whichever view currently has focus.
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
