/*
 * Run by ImHelper.getIMPermission only when the permission request reports true.
 */
package com.tj.tcm.im;

/**
 * 权限获取成功的回调接口
 */
public interface PermissionCallBack {

    void onSuccess();

}
