package com.tj.tcm.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 接收微信授权登录
 */
public class WXEntryActivity extends WXCallbackActivity {
}
