/*
 * Callback that receives three picked area strings: pro, city and county.
 */
package com.tj.tcm.ui.integral.listeners;

public interface OnAreaPickedListener {
    void getPickedArea(String pro, String city, String county);
}
