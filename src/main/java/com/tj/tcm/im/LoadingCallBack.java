/*
 * Lets ImHelper show and hide a caller's loading indicator during login.
 */
package com.tj.tcm.im;

/**
 * 用于登录云信
 */
public interface LoadingCallBack {

    void startLoading();

    void hideLoading();

}
