/*
 * Callback contract for PagingListDataWrap. The wrap pulls the request URL, parameters, token and
 * interface type (0, 1 or 2) from the implementer. It then reports each load as success or as one
 * of four failure kinds.
 */
package com.tj.base.pagingList;

import com.tj.base.vo.CommonResultListBody;

import java.util.HashMap;
import java.util.List;

public interface PagingListDataInterface {

	/**
	 * 返回请求的服务器路径
	 */
	public String getRequestServerUrl();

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
	 *  返回当前列表绑定的数据源
	 */
	public List getViewListData();

	/**
	 *  返回请求使用的token
	 */
	public String getToken();

	public void notifyLoadListEnd();

	/**
	 * Called after the wrap has updated its total page count from resultBody; isLoadMore is true
	 * while the wrap is in load-more mode.
	 */
	public void onResponseSuccess(CommonResultListBody resultBody, boolean isLoadMore);

	/**
	 * errorMsg receives the code string that the network callback passed to the wrap.
	 */
	public void onServerResultFail(String errorMsg, boolean isLoadMore);

	public void onServerResponseFail(boolean isLoadMore);

	public void onServerFail(boolean isLoadMore);

	public void onNetError(boolean isLoadMore);
}
