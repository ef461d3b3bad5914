/*
 * Two-way result callback: a failure message, or typed success data.
 */
package com.tj.base.net;

public interface HttpCallback<T>{
	void onFailure(String msg);
    void onSucce(T data);
}
