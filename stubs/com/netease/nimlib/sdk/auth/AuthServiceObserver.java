// Stand-in for the IM SDK's login-state service (com.netease.nimlib.sdk.auth
// .AuthServiceObserver); NIMClient.getService hands out the in-memory one.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
