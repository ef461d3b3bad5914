// Stand-in for the IM SDK's event observer (com.netease.nimlib.sdk.Observer).
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T event);
}
