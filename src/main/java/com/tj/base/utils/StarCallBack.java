package com.tj.base.utils;

/**
 * 星，回调
 *
 */

public interface StarCallBack {
    /**
     * 星回调
     * @param isSuccess 是否选择成功
     * @param startNum  选中星的数量
     */
    void call(boolean isSuccess,int startNum);
}
