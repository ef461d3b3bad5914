/*
 * Shows a Youzan shop homepage in a YouzanBrowser and handles leaving it. initView reads an
 * optional access token, cookie key and cookie value from the launching intent. When the token is
 * non-empty it syncs them into the SDK and into the browser, then loads the page. The back icon
 * walks the browser history before closing the screen, while the close text sends a logout request
 * and closes only on a success reply. addListener uses the views that initView looks up, so
 * initView has to run first.
 */
package com.tj.tcm.ui.youZan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.interfaceurl.Constant;
import com.tj.tcm.interfaceurl.PlatfromContants;
import com.tj.tcm.ui.main.bean.YouZanLoginBean;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdkx5.YouzanBrowser;

import java.util.HashMap;

/**
 * 类描述：跳转有赞活动界面
 */
public class YouZanActivity extends BaseActivity {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_close;
    /**
     * Looked up in initView and used there for loading, then again in the back handler.
     */
    private YouzanBrowser youzan_web;
    /**
     * Built once when the instance is created, from the showcase path with the shop id and the
     * shop URL.
     */
    private final String url = Constant.server("/youzan/v2/showcase/homepage?kdt_id=" + PlatfromContants.SHOP_ID, PlatfromContants.SHOP_URL);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_you_zan;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String access_token = intent.getStringExtra("access_token");
        String cookie_key = intent.getStringExtra("cookie_key");
        String cookie_value = intent.getStringExtra("cookie_value");
        youzan_web = findViewById(R.id.youzan_web);
        iv_back = findViewById(R.id.iv_back);
        tv_close = findViewById(R.id.tv_close);
        // An absent or empty token skips the sync and the page loads without it. The cookie key
        // and value are passed on as they came, even if null.
        if (access_token != null && !access_token.equals("")) {
            YouzanToken mYouzanToken = new YouzanToken();
            mYouzanToken.setAccessToken(access_token);
            mYouzanToken.setCookieKey(cookie_key);
            mYouzanToken.setCookieValue(cookie_value);
            YouzanSDK.sync(getApplicationContext(), mYouzanToken);
            youzan_web.sync(mYouzanToken);
        }
        // Called after the optional sync, so the token is already handed to the browser before the
        // page is requested.
        youzan_web.loadUrl(url);
    }

    @Override
    protected void addListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youzan_web.pageCanGoBack()) {
                    youzan_web.goBack();
                } else {
                    finish();
                }
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                youZanUnLogin();
            }
        });
    }

    /**
     * 有赞退出登录
     */
    private void youZanUnLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", PlatfromContants.CLIENT_ID);
        params.put("client_secret", PlatfromContants.CLIENT_SECRET);
        params.put("open_user_id", getSharedPreferencesUtil().getUserId());
        OkHttpUtil.getInstance().loadYouZan(context, Constant.server("/youzan/sso/open/logout", "https://uic.youzan.com/sso/open/logout"), params,
                new HttpCallback<String>() {
                    @Override
                    public void onSucce(String result) {
                        Gson gson = new Gson();
                        YouZanLoginBean youZanLoginBean = gson.fromJson(result, YouZanLoginBean.class);
                        // The screen closes only when code is 0 and the message equals this exact
                        // text. Any other reply leaves it open with no message shown.
                        if (youZanLoginBean.getCode() == 0 && youZanLoginBean.getMsg().equals("登出成功")) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastTools.showToast(context, msg);
                    }
                });
    }
}
