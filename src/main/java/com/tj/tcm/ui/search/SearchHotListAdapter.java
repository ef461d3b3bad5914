/*
 * Feeds a list of hot-word items to an AdapterView, one inflated row per item showing that item's
 * word. setDataList swaps the backing list and redraws, getCount treats a null list as empty, and
 * each getView call rebinds both the text and a fresh click listener, so a recycled row only ever
 * reports the word it currently shows.
 */
package com.tj.tcm.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.search.SearchHotWordVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot search words of a search page's grid. A tap on a word is passed to the HotCallBack as a
 * search.
 */
public class SearchHotListAdapter extends BaseAdapter {

    private Context context;
    private HotCallBack callBack;
    /**
     * Starts as an empty list so getCount returns 0 before any data arrives; setDataList may later
     * replace it with null.
     */
    private List<SearchHotWordVo> dataList = new ArrayList<>();

    public SearchHotListAdapter(Context context, HotCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Shows the given list itself, not a copy.
     */
    public void setDataList(List<SearchHotWordVo> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // setDataList accepts null, and a null list is drawn as zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a fresh row is inflated, with parent passed for its
        // layout params but not attached.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_hot_list_adapter_item, parent, false);
        }
        TextView tvHot = (TextView) convertView.findViewById(R.id.tv_hot);
        // Captured as final so the listener below reports the word of this binding, not a later
        // one.
        final String word = dataList.get(position).getWord();
        tvHot.setText(word);
        // The listener is replaced on every bind, so a recycled row never keeps its previous
        // word's handler.
        tvHot.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // A null callback from the constructor makes taps do nothing.
                if (callBack != null) {
                    callBack.searchHot(word);
                }
            }
        });
        return convertView;
    }

    public interface HotCallBack {
        void searchHot(String hot);
    }
}
