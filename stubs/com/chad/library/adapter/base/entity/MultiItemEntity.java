// Stand-in for MultiItemEntity of the BaseRecyclerViewAdapterHelper library (2.x API), which no
// registry serves: an item that names its own row type for BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
