// Stand-in for the share SDK's WeChat callback screen (com.umeng.socialize.weixin.view
// .WXCallbackActivity). No WeChat reply ever arrives here, so it closes as soon as it opens.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
