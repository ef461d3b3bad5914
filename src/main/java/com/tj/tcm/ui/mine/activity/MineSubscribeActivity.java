/*
 * Lists the member's subscribed columns and lets the member unsubscribe. The request posts the
 * member id. voList is returned from getViewListData and read by the count and bind methods. The
 * right button toggles an edit flag that reaches each row, together with this activity as both the
 * delete and the refresh callback. Unlike the e-book list, a deleted row is removed only after the
 * server reply arrives.
 */
package com.tj.tcm.ui.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.viewholder.MyColumnViewHolder;
import com.tj.tcm.vo.ContentVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineSubscribeActivity extends RefreshListBaseActivity implements MyColumnViewHolder.ItemDeleteCallBack, MyColumnViewHolder.refreshAdapterCallBack {

    /**
     * 栏目列表项类型
     */
    private int ITEM_LIST_COLUMN_TYPE = 1;
    /**
     * Toggled by the right title button and passed to every row on each rebind.
     */
    private boolean isEdit = false;

    private List<ContentVo> voList = new ArrayList<ContentVo>();

    @Override
    protected void addListener() {

    }


    @Override
    public int getItemViewType(int position) {
        return ITEM_LIST_COLUMN_TYPE;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each row gets its own ContentVo, its position, the edit flag, and this activity twice,
        // once as the delete callback and once as the refresh callback.
        if (holder instanceof MyColumnViewHolder) {
            ((MyColumnViewHolder) holder).onBindViewHolder(context, voList.get(position), position, isEdit,this,this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_public_column_list_layout, null);
        return new MyColumnViewHolder(view);

    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", getSharedPreferencesUtil().getUserId());
        return map;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listSpecialBySubscribe";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_subscribe;
    }

    @Override
    protected String getViewTitle() {
        return "我的订阅";
    }

    @Override
    protected void initDataView() {
        if (tvRight != null) {
            tvRight.setText(isEdit ? "完成" : "编辑");
        }

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isEdit = !isEdit;
                updateListView();

                tvRight.setText(isEdit ? "完成" : "编辑");
            }
        });

        loadListData();
    }

    @Override
    public void itemDelete(final int position) {

        HashMap<String, String> map = new HashMap<>();
        // The column id is read before the request goes out, so the request always names the row
        // that was tapped.
        map.put("specialId", voList.get(position).getId());
        map.put("memberId", getSharedPreferencesUtil().getUserId());
        loadData("/client/cancelSpecialSubscribe", map, "正在删除……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Removal and refresh run only in the success callback; if the request fails, the
                // row stays in the list.
                voList.remove(position);
                updateListView();

                ToastTools.showToast(context, "删除成功");
            }
        });

    }

    @Override
    public void refreshAdapter(int position) {

        updateListView();

    }
}
