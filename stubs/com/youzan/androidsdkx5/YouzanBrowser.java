// Stand-in for the store SDK's web shell (com.youzan.androidsdkx5.YouzanBrowser): a plain
// WebView that keeps the login token synced to it.
package com.youzan.androidsdkx5;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.youzan.androidsdk.YouzanToken;

public class YouzanBrowser extends WebView {
    private YouzanToken token;

    public YouzanBrowser(Context context) {
        super(context);
    }

    public YouzanBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void sync(YouzanToken token) {
        this.token = token;
    }

    public boolean pageCanGoBack() {
        return canGoBack();
    }
}
