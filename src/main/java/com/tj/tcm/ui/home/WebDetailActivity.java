/*
 * Shows a web page given by the bundle's url in a WebView, with a retry label, back navigation
 * through web history and a JavaScript bridge that can open a share dialog. initView requires a
 * non-empty url, otherwise it toasts and finishes; initWebView configures settings and clients,
 * exposes JSBridgeInterface to page scripts as "java" and loads the page. isError is shared
 * between the client callbacks and the retry label, so a failed load keeps the label showing until
 * the user taps it to reload. Links to the starting url's host load in the same WebView, while
 * others are handed to an outside app.
 */
package com.tj.tcm.ui.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.JSTool;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.mine.activity.SettingActivity;

public class WebDetailActivity extends BaseActivity implements ShareUtilCallBack {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_loading)
    TextView tvLoading;

    private JSBridgeInterface jsBridge;

    /**
     * Set by onReceivedError and cleared by the retry tap; while true, onPageFinished leaves the
     * error label visible.
     */
    private boolean isError = false;
    /**
     * Starting page; its host decides which links stay in the WebView, and retry reloads this url
     * rather than the page that failed.
     */
    private String url = "";
    private DialogShare dialogShare;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_web_detail;
    }

    @Override
    protected String getViewTitle() {
        return "详情";
    }

    @Override
    protected void initView() {
        // A missing bundle and an empty url both end the screen before initWebView runs, so the
        // WebView is only set up with a non-empty url.
        if (bundle != null) {

            if (!StringUtil.isEmpty(bundle.getString("url"))) {
                url = bundle.getString("url");

                initWebView();

                if (!StringUtil.isEmpty(bundle.getString("title"))) {
                    if (tvTitle != null)
                        tvTitle.setText(bundle.getString("title"));
                }

            } else {
                ToastTools.showToast(context, "没有获取到数据");
                finish();
            }
        } else {
            ToastTools.showToast(context, "没有获取到数据");
            finish();
        }
    }

    private void initWebView() {

        // Disabled so taps on the label do nothing while loading; onReceivedError enables it to
        // act as a retry button.
        tvLoading.setEnabled(false);
        // Created before addJavascriptInterface below, which registers this same instance.
        jsBridge = new JSBridgeInterface(context, webview);


        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);//不显示放大缩小
        webSettings.setAppCacheEnabled(false); // 不启动HTML5缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置页面布局
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setSaveFormData(true);//设置在WebView中保存表单数据
        webSettings.setSavePassword(false);//不保存密码
        // JavaScript must be on for page scripts to call the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //  同一站点的跳转使用该WebView加载，其他站点交给浏览器打开
                String host = Uri.parse(WebDetailActivity.this.url).getHost();
                // Hosts must match exactly, so a subdomain of the starting host goes to an outside
                // app; a url with no host, such as a mailto link, also goes out, and if the
                // starting url has no host every link does.
                if (host != null && host.equals(Uri.parse(url).getHost())) {
                    webview.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // If no app can open the link the exception is only logged and the page
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
                // The label is hidden even when the link went to another app, and returning true
                // tells the WebView that this method handled the navigation.
                tvLoading.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A failed load still reaches onPageFinished, so this check keeps the error text
                // from being hidden.
                if (!isError) {
                    tvLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;

                //UI 出现错误
                tvLoading.setText("加载失败,稍后点击重试……");
                // Enabling the label lets the retry listener from addListener fire.
                tvLoading.setEnabled(true);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书无效时不加载页面
                handler.cancel();
            }
        });

        webview.setWebChromeClient(new WebChromeClient());
        // Page scripts call the bridge as java.shareToUser(...), and only methods annotated with
        // @JavascriptInterface are reachable from the page.
        webview.addJavascriptInterface(jsBridge, "java");

        webview.loadUrl(url);
    }


    @Override
    protected void addListener() {

        // The settings icon gets an image and a click listener but is hidden here, so it cannot be
        // tapped.
        ivRight.setVisibility(View.GONE);
        ivRight.setImageResource(R.mipmap.icon_mine_centersettting_ic);

        if (ivRight != null) {
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enterPage(SettingActivity.class);
                }
            });
        }

        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar back button works like onBackPressed: it walks back through web
                    // history first and finishes only when there is none.
                    if (webview != null && webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }

                }
            });
        }

        tvLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the error flag first so onPageFinished can hide the label on
                // success, then reloads the starting url.
                isError = false;
                tvLoading.setText("正在全力加载中……");
                tvLoading.setEnabled(false);
                webview.loadUrl(url);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Share results are ignored; these three empty callbacks only satisfy ShareUtilCallBack.
     */
    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void shareCancel() {

    }

    private void share(String url) {

        // The dialog is created on the first share and reused for later ones.
        if (dialogShare == null) {
            dialogShare = new DialogShare(context, this);
        }

        dialogShare.showDialog("我正在使用书香中医，邀请您的加入", "书香中医，中医药在线健康服务平台", url, "");
    }

    /**
     * Inner, non-static class, so its bridge methods can call runOnUiThread and share on the
     * enclosing activity.
     */
    public class JSBridgeInterface extends JSTool {
        public JSBridgeInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void shareToUser(final String url) {

            // An empty url from the page is ignored without any feedback.
            if (!StringUtil.isEmpty(url)) {
                // 桥接方法不在UI线程上运行，分享弹窗要在UI线程上显示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebDetailActivity.this.share(url);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are only forwarded once a share dialog exists, that is after the first
        // shareToUser call with a non-empty url.
        if (dialogShare != null)
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
    }
}
