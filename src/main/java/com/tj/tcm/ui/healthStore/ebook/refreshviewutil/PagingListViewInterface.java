/*
 * Declares what a screen supplies to the paging list wrapper: page size, item count, view types,
 * the host container, holder creation and binding, and callbacks to load the next page or reload
 * from the start.
 */
package com.tj.tcm.ui.healthStore.ebook.refreshviewutil;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

//GridView或者ListView 的适配器接口
    public interface PagingListViewInterface {
        //设置每页显示的数量
        int getPageSize();
        //获取item的数量
        int getItemCount();

        int getItemViewType(int position);
        //获取显示的容器
        ViewGroup getContainerView();
        // 创建viewholder
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
        // 绑定viewholder
        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
        //加载更多
        void loadMoreData();
        // 重新加载
        void reloadData();
    }
