// Stand-in for the store SDK's login token (com.youzan.androidsdk.YouzanToken).
package com.youzan.androidsdk;

/**
 * No getters here, unlike the SDK's token.
 */
public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCookieKey(String cookieKey) {
        this.cookieKey = cookieKey;
    }

    public void setCookieValue(String cookieValue) {
        this.cookieValue = cookieValue;
    }
}
