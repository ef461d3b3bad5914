/*
 * Base for list fragments that hands paging to a PagingListWrap and answers its
 * PagingListInterface callbacks with defaults. initView, run once from BaseFragment.onCreateView,
 * builds the wrap with this fragment as the callback. The public load, reset and update methods
 * pass through to the wrap and do nothing while it is still null. Defaults are no head data, one
 * span per item, interface type 0, a null token and empty update hooks.
 */
package com.tj.base.uiBase.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tj.base.pagingList.PagingListInterface;
import com.tj.base.pagingList.PagingListWrap;
import com.tj.base.vo.CommonResultListBody;

import java.util.List;

public abstract class RefreshListBaseFragment extends BaseFragment implements PagingListInterface {

    protected PagingListWrap pagingListWrap;
    protected boolean isNeedHeadData = false;

    @Override
    protected void initView() {
        // Subclasses that override initView must call super, or pagingListWrap stays null and the
        // delegating methods do nothing.
        pagingListWrap = new PagingListWrap(context, mInflater, this);
    }

    /**
     * Unlike the other delegates this has no null check, so initView must have run first.
     */
    public boolean isFristPage() {
        return pagingListWrap.isFristPage();
    }

    public void resetPageVo() {
        if(null != pagingListWrap){
            pagingListWrap.resetPageVo();
        }
    }

    public void reloadListData() {
        if(null != pagingListWrap){
            pagingListWrap.reloadListData();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        
    }

    @Override
    public int getInterfaceType() {
        return 0;
    }

    public void loadListData() {
        if(null != pagingListWrap){
            pagingListWrap.loadListData();
        }
    }

    @Override
    public ViewGroup getContainerView() {
        // Hands the wrap the container_view child found by BaseFragment; null if the layout lacks
        // it.
        return containerView;
    }
    
    @Override
    public void notifyLoadListEnd() {
        
    }

    @Override
    public void updateHeadData(CommonResultListBody body) {
        
    }

    @Override
    public void updateListData(CommonResultListBody body) {
        
    }

    public void updateListView() {
        if(null != pagingListWrap){
            pagingListWrap.updateListView();
        }
    }

    @Override
    public boolean isNeedHeadData() {
        return isNeedHeadData;
    }

    @Override
    public void reloadHeadData() {
        // Reload requests from the wrap go to the loadHeadData hook, which is empty unless
        // overridden.
        loadHeadData();
    }

    protected void loadHeadData() {
        
    }

    @Override
    public String getToken() {
        return null;
    }
    
    @Override
    public int getItemSpanCount() {
        return 1;
    }

    @Override
    public int getItemSpanCountFormItemType(int type) {
        // Every item type gets the same span count unless this is overridden.
        return getItemSpanCount();
    }
}
