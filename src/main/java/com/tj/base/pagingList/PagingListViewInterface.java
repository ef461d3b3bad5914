/*
 * Operations a paged list view exposes to its host. reloadData and loadMoreData start loads, and
 * getPageSize reports the page size. The rest are the RecyclerView adapter and span hooks also
 * declared in PagingListInterface.
 */
package com.tj.base.pagingList;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public interface PagingListViewInterface {
	
	public void reloadData();

	public void loadMoreData();
	
	public int getItemSpanCount();

	public int getItemSpanCountFormItemType(int itemType);

	public ViewGroup getContainerView();
	
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position,
			List<Object> payloads);

	public int getPageSize();
	
	public int getItemCount();

	public int getItemViewType(int position);
}
