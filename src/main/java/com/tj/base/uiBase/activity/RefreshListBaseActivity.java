/*
 * Base for activities that show a paged, refreshable list through PagingListWrap. initView creates
 * the wrap only when the layout has container_view and then calls the subclass hook initDataView.
 * The list, refresh and reload methods forward to the wrap. Many PagingListInterface callbacks
 * have empty or fixed defaults for subclasses to override: no head data, span count 1, interface
 * type 0 and a null token.
 */
package com.tj.base.uiBase.activity;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tj.base.pagingList.PagingListInterface;
import com.tj.base.pagingList.PagingListWrap;
import com.tj.base.vo.CommonResultListBody;
import com.tj.tcm.R;

import java.util.List;

public abstract class RefreshListBaseActivity extends BaseActivity implements PagingListInterface{



    private PagingListWrap pagingListWrap;

    protected ViewGroup containerView;

    protected boolean getIsLoadLive() {
        return false;

    }

    @Override
    protected void initView() {
        containerView = (ViewGroup) findViewById(R.id.container_view);
        // The wrap is created before initDataView so subclass setup can already load list data;
        // without container_view it stays null and the guarded forwarding methods do nothing.
        if (containerView != null) {
            pagingListWrap = new PagingListWrap(context, LayoutInflater.from(context), this);
        }
        initDataView();
    }

    @Override
    public ViewGroup getContainerView() {
        return containerView;
    }

    @Override
    public boolean isNeedHeadData() {
        return isNeedHeadData;
    }

    public void updateListView() {
        if(pagingListWrap!=null)pagingListWrap.updateListView();
    }


    @Override
    public void notifyLoadListEnd() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

    }


    /**
     * Unlike the other forwarding methods, this and getAdapter have no null check, so they require
     * a layout with container_view.
     */
    public boolean isFristPage() {
        return pagingListWrap.isFristPage();
    }

    /**
     * 重新加载首页数据
     */
    public void reloadListData() {
        if(pagingListWrap!=null)pagingListWrap.reloadListData();
    }

    /**
     * 加载列表数据
     */
    public void loadListData() {
        if(pagingListWrap!=null)pagingListWrap.loadListData();
    }

    protected void setCanRefresh(boolean isCanRefresh){
        if(pagingListWrap!=null)pagingListWrap.setCanRefresh(isCanRefresh);
    }


    protected boolean isNeedHeadData = false;


    @Override
    public void updateHeadData(CommonResultListBody resultBody) {

    }

    /**
     * 重新加载头部数据
     */
    @Override
    public void reloadHeadData() {
        // Head reloads go to loadHeadData, which does nothing unless a subclass overrides it.
        loadHeadData();
    }

    /**
     * 加载头部数据
     */
    protected void loadHeadData() {

    }

    @Override
    public void updateListData(CommonResultListBody resultBody) {

    }

    @Override
    public int getInterfaceType() {
        return 0;
    }

    public RecyclerView.Adapter getAdapter() {
        return pagingListWrap.getAdapter();
    }


    protected abstract void initDataView();

    /**
     * Every view type gets the same span count, which is 1 unless getItemSpanCount is overridden.
     */
    @Override
    public int getItemSpanCountFormItemType(int viewType) {
        return getItemSpanCount();
    }

    @Override
    public int getItemSpanCount() {
        return 1;
    }


    @Override
    public String getToken() {
        return null;
    }

}
