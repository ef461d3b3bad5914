package com.tj.base.utils.permission;

/**
 * Exactly one of these methods fires per permission result, with the permission name.
 */
public interface PermissionCallBack {

	/**
	 * 权限被取消，并选择了不在提醒。
	 * @param permissionName 权限名
	 */
	void onDeniedWithNeverAsk(String permissionName);

	/**
	 * 没有权限，但没有对不在提醒进行操作。
	 * @param permissionName 权限名
	 */
	void onDenied(String permissionName);

	/**
	 * 用户给权限
	 * @param permissionName 权限名
	 */
	void onGranted(String permissionName);

}
