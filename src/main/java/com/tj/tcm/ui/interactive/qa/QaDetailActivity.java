/*
 * Shows one common-question entry in a WebView. initView reads the entry id from the bundle, sets
 * up the WebView and requests the entry from the server. On success the entry is kept as JSON and
 * a local asset page is loaded. When that page finishes, Java calls the page's setBody and pushes
 * the font size, and page script can read the JSON through getBody on the bridge named "java". A
 * like goes through onClickTop, which checks the stored like flag, posts the like and then tells
 * the page to raise its count. Every failure turns the loading text into a retry button that
 * requests the data again.
 */
package com.tj.tcm.ui.interactive.qa;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.JSTool;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.mine.TextSizeSetupDialog;
import com.tj.tcm.vo.DetailBody;
import com.tj.tcm.vo.DetailVo;

import java.util.HashMap;

public class QaDetailActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_loading)
    TextView tvLoading;

    /**
     * Created in initWebView, which has to run before any invokeJs call below.
     */
    private JSBridgeInterface jsBridge;
    /**
     * JSON of the last fetched entry, which getBody hands to the page. It stays null until a fetch
     * succeeds.
     */
    private String content;
    /**
     * Set by onReceivedError and cleared only by the retry tap, so that onPageFinished leaves the
     * retry text showing after a failed load.
     */
    private boolean isError = false;
    /**
     * Entry id from the launching bundle. When the bundle has none, initView finishes the activity
     * instead of loading.
     */
    private String id = "";
    /**
     * Parsed entry kept for the like calls, which read its id.
     */
    private DetailVo detailVo = null;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qa_detail;
    }

    @Override
    protected String getViewTitle() {
        return "详情";
    }

    @Override
    protected void initView() {

        if (ivRight != null) {
            ivRight.setBackgroundResource(R.mipmap.ic_qa_help);
        }

        if (bundle != null && !StringUtil.isEmpty(bundle.getString("id"))) {
            id = bundle.getString("id");
            initWebView();
            getDeatilData();
        } else {
            ToastTools.showToast(context, "没有获取到数据");
            finish();
        }
    }

    private void initWebView() {

        // Disabled while loading, so taps on the text do nothing until a failure enables it as a
        // retry button.
        tvLoading.setEnabled(false);

        jsBridge = new JSBridgeInterface(context, webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);//设置是否显示或者隐藏缩放控件
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        // Needed for the bridge calls in both directions: invokeJs into the page and page calls
        // into JSBridgeInterface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);

        webview.setWebViewClient(new WebViewClient() {
            // Asset pages load in this same WebView; a link to an outside site opens in the
            // browser, away from the bridge.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("file:///android_asset/")) {
                    webview.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true keeps the WebView from following the link itself. Asset links are
                // loaded by the explicit loadUrl above.
                tvLoading.setVisibility(View.GONE);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load. Until a retry, this block is
                // then skipped, so the retry text stays visible.
                if (!isError) {
                    tvLoading.setVisibility(View.GONE);
                    jsBridge.invokeJs("setBody", "");
                    jsFontSize();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is not loaded: cancel stops the request.
                handler.cancel();
            }
        });

        webview.setWebChromeClient(new WebChromeClient());
        // Makes the @JavascriptInterface methods of the bridge callable from page script as
        // window.java.
        webview.addJavascriptInterface(jsBridge, "java");

    }

    @Override
    protected void addListener() {

        tvLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first lets the next onPageFinished hide the text and fill the
                // page again.
                isError = false;
                tvLoading.setText("正在全力加载中……");
                tvLoading.setEnabled(false);
                getDeatilData();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.help-portal.example/app/more_Help/moreHelp.html");
                bundle.putString("title", "帮助");
                enterPage(WebDetailActivity.class, bundle);
            }
        });
    }

    /**
     * Posts the entry id and the current user id. A non-null data field reloads the asset page. A
     * null data field or any failure callback shows the retry text and enables it.
     */
    private void getDeatilData() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("id", id);
        bodyMap.put("userId", getSharedPreferencesUtil().getUserId());

        loadData("/client/getCommonProblem", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((DetailBody) body).getData() != null) {
                    // Set before loadUrl, so the JSON is ready whenever the page asks for it
                    // through getBody.
                    content = new Gson().toJson(((DetailBody) body).getData());
                    detailVo = ((DetailBody) body).getData();
                    // Reloading the page on each success, including retries, repeats the
                    // onPageFinished setup with the new content.
                    webview.loadUrl("file:///android_asset/machine_answer/machine_answer_detail.html");
                } else {
                    tvLoading.setText("加载失败,稍后点击重试……");
                    tvLoading.setEnabled(true);
                }
            }

            @Override
            public void onNetFail(Activity activity) {
                super.onNetFail(activity);
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }

            @Override
            public void onRequestFail(Activity activity) {
                super.onRequestFail(activity);
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }

            @Override
            public void onServerFail(Activity activity) {
                super.onServerFail(activity);
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                super.onServerResponseFail(activity);
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                super.onServerResultFail(activity, resultMsg);
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }
        });
    }

    /**
     * Posts a like for the loaded entry. On success it shows a toast, records the like locally so
     * later taps are refused, and tells the page to raise its displayed count.
     */
    private void detailZan() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("realId", detailVo.getId());
        bodyMap.put("contentType", "12");
        bodyMap.put("userId", getSharedPreferencesUtil().getUserId());
        loadData("/client/addTopDataByContent", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(QaDetailActivity.this.context, "点赞成功");
                // Records the like with the same "7" key and entry id that getIsZan checks in
                // updateZanState and onClickTop.
                SharedPreferencesUtil.getInstance(QaDetailActivity.this).isZan("7", detailVo.getId());
                jsDetailZanClick();
            }

        });
    }

    private void jsDetailZanClick() {
        jsBridge.invokeJs("addTopCount", "");
    }

    /**
     * Called from getBody, so every time the page fetches its content it is also told to show the
     * liked state if a like is stored for this entry.
     */
    private void updateZanState() {
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getIsZan("7", detailVo.getId()))) {
            jsBridge.invokeJs("changeContentToTop", "");
        }
    }

    private void jsFontSize() {
        // Maps the stored text zoom to the page's size levels 1 to 4; the default zoom is used when
        // nothing is stored. Any other value sends nothing, so the page keeps its own size.
        int textZoom = getSharedPreferencesUtil().getUserFontSize(TextSizeSetupDialog.TEXT_ZOOM_DEFAULT);
        switch (textZoom) {
            case TextSizeSetupDialog.TEXT_ZOOM_SMALL://小号
                jsBridge.invokeJs("setPageFontSize", "1");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_MIDDLE://中号
                jsBridge.invokeJs("setPageFontSize", "2");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_LARGE://大号
                jsBridge.invokeJs("setPageFontSize", "3");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_SUPER_LARGE://超大号
                jsBridge.invokeJs("setPageFontSize", "4");
                break;
        }
    }

    public class JSBridgeInterface extends JSTool {

        public JSBridgeInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        @JavascriptInterface
        public String getBody() {
            // Runs before the content is returned, so the liked marker is sent while the page is
            // loading its body.
            updateZanState();
            return content;
        }

        @JavascriptInterface
        public void onClickTop(String id) {

            // Checks the flag for the id passed in by the page. When a flag is already stored, no
            // second like request is sent.
            if (!StringUtil.isEmpty(getSharedPreferencesUtil().getIsZan("7", id))) {
                ToastTools.showToast(QaDetailActivity.this, "已经点过赞了");
            } else {
                detailZan();
            }
        }
    }
}
