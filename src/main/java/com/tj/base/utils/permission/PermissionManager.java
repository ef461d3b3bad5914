/*
 * Runtime-permission helper kept as one lazily built singleton. Each call builds an RxPermissions
 * for the given activity, subscribes to its results and maps every Permission onto
 * PermissionCallBack. requestEach reports each name separately, while requestEachCombined reports
 * once for the whole set. A null activity or name array ends the call with no callback, and a null
 * callback just drops the results.
 */
package com.tj.base.utils.permission;

import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionManager {

	public static final String TAG = PermissionManager.class.getSimpleName();

	// 静态内部类持有该类的唯一实例，由类加载保证线程安全
	private static class SingletonHolder {
		/**
		 * Created on the first getInstance call, when the holder class is loaded.
		 */
		private static final PermissionManager instance = new PermissionManager();
	}

	// 为了保证单实例，需要用一个私有的构造方法，这样就避免在外部通过这个构造方法进行实例化。
	private PermissionManager() {}

	// 获得单例对象，在这里返回静态内部类里唯一的 instance 实例，保证单例对象唯一。
	public static PermissionManager getInstance() {
		return SingletonHolder.instance;
	}

	/**
	 * 请求权限，每个权限分别回调
	 * @param activity 发起请求的页面
	 * @param permissionCallBack 权限回调
	 * @param permissionNames 可设(多个, 请用逗号分隔)
	 */
	public void requestEach(FragmentActivity activity, final PermissionCallBack permissionCallBack,
							String... permissionNames){
		if(null == activity) return;
		if(permissionNames == null) {
			Log.e(TAG,"permissionNames 不能为空!");
			return;
		}
		RxPermissions rxPermissions = new RxPermissions(activity);
		// Emits one Permission per requested name, so the consumer may run several times per call.
		rxPermissions.requestEach(permissionNames).subscribe(
				new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						// There are three outcomes: granted; denied with the rationale flag set,
						// meaning the dialog can still be shown; or denied with the dialog
						// suppressed, which is reported as never-ask.
						if (permission.granted) {
							// 用户已经同意该权限
							if (permissionCallBack != null)
								permissionCallBack.onGranted(permission.name);
						} else if (permission.shouldShowRequestPermissionRationale) {
							// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
							if (permissionCallBack != null)
								permissionCallBack.onDenied(permission.name);
						} else {
							// 用户拒绝了该权限，并且选中『不再询问』
							if (permissionCallBack != null)
								permissionCallBack.onDeniedWithNeverAsk(permission.name);
						}
					}
				});
	}


	/**
	 * 请求权限，多个权限的结果合并为一次回调
	 * @param activity 发起请求的页面
	 * @param permissionCallBack 权限回调
	 * @param permissionNames 可设(多个, 请用逗号分隔)
	 */
	public void requestEachCombined(FragmentActivity activity, final PermissionCallBack permissionCallBack,
									String... permissionNames){
		if(null == activity) return;
		if(permissionNames == null) {
			Log.e(TAG,"permissionNames 不能为空!");
			return;
		}
		RxPermissions rxPermissions = new RxPermissions(activity);
		// RxPermissions merges all names into a single Permission, which is granted only if every
		// name is granted, and its name joins the requested names.
		rxPermissions.requestEachCombined(permissionNames).subscribe(
				new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						if (permission.granted) {
							// 用户已经同意该权限
							if (permissionCallBack != null)
								permissionCallBack.onGranted(permission.name);
						} else if (permission.shouldShowRequestPermissionRationale) {
							// 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
							if (permissionCallBack != null)
								permissionCallBack.onDenied(permission.name);
						} else {
							// 用户拒绝了该权限，并且选中『不再询问』
							if (permissionCallBack != null)
								permissionCallBack.onDeniedWithNeverAsk(permission.name);
						}
					}
				});
	}

}
