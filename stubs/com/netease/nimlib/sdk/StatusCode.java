// Stand-in for the IM SDK's online states (com.netease.nimlib.sdk.StatusCode): the ones the app
// checks, plus the logged-in and logged-out states the in-memory IM reports, and the kick-out state
// (the account logged in elsewhere).
package com.netease.nimlib.sdk;

public enum StatusCode {
    CONNECTING,
    LOGINING,
    LOGINED,
    LOGOUT,
    KICKOUT
}
