/*
 * Transport outcomes that OkHttpUtil reports to NetWorkUtil's request adapters.
 */
package com.tj.base.net;

import okhttp3.Response;

public interface OkHttpCallBack {
    public void onStart();
    public void onServerFailure();
    public void onNetFailure();
    public void onFailure();
    public void onResponse(Response response);
}
