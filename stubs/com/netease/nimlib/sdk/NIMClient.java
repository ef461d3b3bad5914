// Stand-in for the IM SDK's service access (com.netease.nimlib.sdk.NIMClient). The IM lives in
// memory: the login-state service keeps its observers and tells them each state the in-memory
// login reports (see NimUIKit).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

    private static final AuthServiceObserver authServiceObserver = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                if (!statusObservers.contains(observer)) {
                    statusObservers.add(observer);
                }
            } else {
                statusObservers.remove(observer);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthServiceObserver.class) {
            return (T) authServiceObserver;
        }
        throw new IllegalArgumentException("no service " + clazz.getName());
    }

    /** Tells the registered observers the new login state. */
    public static void reportStatus(StatusCode code) {
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(code);
        }
    }
}
