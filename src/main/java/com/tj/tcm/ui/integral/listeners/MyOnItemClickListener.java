/*
 * Callback for a tap on a list item, given the view and position.
 */
package com.tj.tcm.ui.integral.listeners;

import android.view.View;

public interface MyOnItemClickListener {
    void onItemClick(View view, int position);
}
