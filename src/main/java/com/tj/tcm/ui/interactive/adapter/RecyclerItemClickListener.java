/*
 * Callback interface that reports a click or a long click on a list item by the item's position.
 */
package com.tj.tcm.ui.interactive.adapter;

public interface RecyclerItemClickListener {
    void onItemClickListener(int position);
    void onItemLongClickListener(int position);
}
