package com.tj.tcm.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history list. A tap on an entry searches it again; a tap on its delete mark asks the
 * HistoryCallBack to remove it from the history and then redraws the list.
 */
public class SearchHistoryListAdapter extends BaseAdapter {

    private Context context;
    private HistoryCallBack callBack;
    private List<String> dataList = new ArrayList<>();

    public SearchHistoryListAdapter(Context context, HistoryCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    /**
     * Shows the given list itself, not a copy, so removals made by the callback show on the next
     * redraw.
     */
    public void setDataList(List<String> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_history_list_adapter_item, parent, false);
        }
        TextView tvHistory = (TextView) convertView.findViewById(R.id.tv_history);
        View viewDelete = convertView.findViewById(R.id.iv_history_delete);
        final String search = dataList.get(position);
        tvHistory.setText(search);
        tvHistory.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (callBack != null) {
                    callBack.searchRequest(search);
                }
            }
        });
        viewDelete.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (callBack != null) {
                    callBack.removeHistory(position);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public interface HistoryCallBack {
        void searchRequest(String search);

        void removeHistory(int position);
    }
}
