/*
 * Combined contract for a paged RecyclerView list. The implementer supplies the adapter hooks:
 * view holders, binding, item count, view types and span counts. It also describes the request
 * with a URL, parameters, a token and an interface type of 0, 1 or 2. Finally, it applies list
 * data and optional head data from a CommonResultListBody.
 */
package com.tj.base.pagingList;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tj.base.vo.CommonResultListBody;

import java.util.HashMap;
import java.util.List;

public interface PagingListInterface {
	
	public int getItemSpanCount();

	public int getItemSpanCountFormItemType(int itemType);

	public ViewGroup getContainerView();
	
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

	/**
	 * Payload overload mirroring RecyclerView.Adapter's partial-update binding.
	 */
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
			List<Object> payloads);

	public void updateListData(CommonResultListBody resultBody);

	public void updateHeadData(CommonResultListBody resultBody);

    /**
	 * 返回请求的服务器路径
	 */
	public String getRequestServerUrl();
    
    /**
	 *  返回当前列表绑定的数据源
	 */
	public List getViewListData();
    
    /**
	 * true--需要加载头部数据  false--不需要加载头部数据
	 */
	boolean isNeedHeadData();

    /**
	 * 重新加载头部数据
	 */
	public void reloadHeadData();
    
    /**
	 * 返回接口请求的类型
	 * @return  0--普通接口（页码从0开始）   1--php接口（page/perpage）   2--电子书
	 */
	public int getInterfaceType();

    /**
	 * 返回请求参数包
	 */
	public HashMap<String, String> getRequestBodyMap();

    /**
	 *  返回视图rv的item的数量
	 */
    public int getItemCount();

    /**
	 *  返回列表的当前item类型
	 */
    public int getItemViewType(int position);
    
    /**
	 *  返回请求使用的token
	 */
	public String getToken();

	public void notifyLoadListEnd();
}
