/*
 * Shows the member's e-books as a refreshable list and lets the member remove them. The list
 * request posts the member id. The same voList instance is returned from getViewListData and read
 * by the count and bind methods. Tapping the right title button flips an edit flag that is passed
 * to every bound row. A row's delete callback sends a cancel request for that e-book and drops it
 * from the list straight away.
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
import com.tj.tcm.ui.mine.viewholder.MineEbookViewHolder;
import com.tj.tcm.ui.mine.vo.mineEbook.MineEbookVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineEbookActivity extends RefreshListBaseActivity implements MineEbookViewHolder.ItemDeleteCallBack {


    /**
     * Starts off; each tap on the right button toggles it and rebinds all rows so every holder
     * receives the new value.
     */
    private boolean isEdit = false;
    private ArrayList<MineEbookVo> voList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_ebook;
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "我的电子书";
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

        // The holder gets the whole list plus the position rather than a single item, and this
        // activity as its delete callback.
        if (holder instanceof MineEbookViewHolder) {
            ((MineEbookViewHolder) holder).onBindViewHodler(context, position, isEdit, this, voList);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this).inflate(R.layout.mine_ebook_item, parent, false);
        MineEbookViewHolder holder = new MineEbookViewHolder(view);

        return holder;
    }

    @Override
    public HashMap<String, String> getRequestBodyMap() {

        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", getSharedPreferencesUtil().getUserId());
        return map;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listEbookByMemberId";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected void initDataView() {
        if (tvRight != null) {
            tvRight.setText(isEdit ? "完成" : "编辑");
        }

        // The toggle, the rebind and the relabel all happen in one click, so the button text
        // always names the mode the next tap switches to.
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

    /**
     * The list reports three spans and every view type takes one of them; with only view type 0 in
     * use, each item fills one span of the three.
     */
    @Override
    public int getItemSpanCount() {
        return 3;
    }

    @Override
    public int getItemSpanCountFormItemType(int viewType) {
        return 1;
    }

    @Override
    public void itemDelete(int position) {

        // The cancel request reads the id, name and image URL from the entry at position, so it
        // must run before the removal below. Swapping the two lines would send the next e-book's
        // data, or throw IndexOutOfBoundsException when the last row is deleted.
        cancelCollectRequest(voList, position);
        // The row is removed locally without waiting for the server reply, so it stays gone even
        // if the cancel request fails.
        voList.remove(position);
        updateListView();
    }

    private void cancelCollectRequest(ArrayList<MineEbookVo> voList, int postion) {

        HashMap<String, String> map = new HashMap<>();
        // The endpoint takes an op value, and this path only ever sends cancel.
        map.put("op", "cancel");
        map.put("memberId",getSharedPreferencesUtil().getUserId());
        map.put("ebookId", voList.get(postion).getEbookId());
        map.put("name",  voList.get(postion).getEbookName());
        map.put("imgUrl",  voList.get(postion).getEbookImgUrl());

        loadData("/client/collectOrCancelEbook", map, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess( CommonResultBody body) {
               // The toast shows only when suc is "1"; any other reply shows nothing, and the list
               // is not restored.
               if (body.getSuc().equals("1")&&body!=null){
                   ToastTools.showToast(MineEbookActivity.this, "取消收藏成功");



               }

            }
        });
    }
}
