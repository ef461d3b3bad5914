/*
 * Runs a named JavaScript function in a WebView. It builds a javascript: URL from the name and
 * arguments and loads it on the activity's UI thread.
 */
package com.tj.base.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

/**
 * 在WebView中调用js脚本的工具类
 */

public class JSTool {
	
	private Activity activity;
	private WebView webView;

	public JSTool(Activity activity, WebView webView) {
		super();
		this.activity = activity;
		this.webView = webView;
	}

	/**
	 * 在UI线程中调用js脚本
	 * 
	 * @param action
	 *            js函数名
	 * @param params
	 *            以字符串形式传入的参数
	 */
	public void invokeJs(final String action, final Object... params) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!TextUtils.isEmpty(action)) {
					StringBuffer urlSb = new StringBuffer("javascript:" + action
							+ "(");
					StringBuffer paramsSb = new StringBuffer("");
					if (null != params) {
						// Each argument becomes a single-quoted string. Backslashes are escaped
						// first so that later escapes are not doubled, e.g. invokeJs("show",
						// "it's", 3) gives javascript:show('it\'s','3'), and a null argument
						// becomes 'null'.
						for (int i = 0; i < params.length; i++) {
							Object obj = params[i];
							// 转义参数，避免破坏单引号包裹的js字符串
							String str = String.valueOf(obj).replace("\\", "\\\\")
									.replace("'", "\\'").replace("\n", "\\n")
									.replace("\r", "\\r");
							paramsSb.append("'" + str + "',");
						}
					}
					// Drops the trailing comma. With no arguments the call is just action().
					if (!TextUtils.isEmpty(paramsSb.toString())) {
						urlSb.append(paramsSb
								.deleteCharAt(paramsSb.length() - 1));
					}
					urlSb.append(")");
					if (null != webView) {
						String script = urlSb.toString();
						Log.i("JSTool", "script:" + script);
						webView.loadUrl(script);
					}
				}
			}
		});
	}

}
