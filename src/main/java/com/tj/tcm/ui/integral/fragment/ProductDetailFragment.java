/*
 * Renders a product's rich detail text in a WebView by loading a bundled HTML template and then
 * calling the page's setContent JavaScript function with the text. onViewCreated restores the text
 * and calls initView, which configures the WebView and starts the template load.
 * MyWebViewClient.onPageFinished then calls setContent, which goes through invokeJs to build a
 * javascript: URL on the UI thread.
 */
package com.tj.tcm.ui.integral.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_product_detail)
public class ProductDetailFragment extends BaseFragment
{
    public static final String huodong_template_uri = "file:///android_asset/assets/activityContent.html";
    @ViewInject(R.id.web_detail)
    private WebView web_detail;
    private String contentText;
    private static final String ARG_DETAIL = "detail";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is filled from the arguments only when it is null, which happens after the
        // system recreates the fragment through its no-argument constructor.
        if (contentText == null && getArguments() != null) {
            contentText = getArguments().getString(ARG_DETAIL);
        }
        initView();
    }

    /**
     * The detail text is kept in the arguments and a field and only pushed to the page after the
     * template has finished loading.
     */
    public static ProductDetailFragment getIInstance(String detail) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        fragment.setArguments(new Bundle());
        fragment.setDetail(detail);
        return fragment;
    }

    /**
     * Calling this after the page has loaded only updates the stored text; the page changes only
     * when setContent runs again or the template reloads.
     */
    public void setDetail(String detail) {
        this.contentText=detail;
        if (getArguments() != null) {
            getArguments().putString(ARG_DETAIL, detail);
        }
    }
    @Override
    protected void initView() {
        WebSettings settings = web_detail.getSettings();
        // JavaScript must be enabled because the content is delivered by calling a function in the
        // template through a javascript: URL.
        settings.setJavaScriptEnabled(true);
        web_detail.setWebViewClient(new MyWebViewClient());
        settings.setSupportZoom(true);          //支持缩放
        settings.setBuiltInZoomControls(true);  //设置出现缩放工具
        settings.setDisplayZoomControls(false); //设置不显示缩放按钮
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        web_detail.loadUrl(huodong_template_uri);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_product_detail;
    }

    class MyWebViewClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(500);
            setContent();
            super.onPageFinished(view, url);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels every navigation the page attempts, so links in the detail
            // content do nothing and the template stays loaded.
            return true;
        }
    }
    /**
     * 设置详情页数据
     */
    public void setContent() {
        invokeJs("setContent", contentText);
    }

    @JavascriptInterface
    public String getContent() {
        return contentText;
    }

    public void invokeJs(final String action, final Object... params) {
        // Posted to the UI thread because WebView.loadUrl must run there. getActivity() is called
        // directly, so this needs the fragment to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(action)) {
                    // Builds a call such as javascript:setContent('it\'s') for
                    // invokeJs("setContent", "it's"). Each parameter becomes its own single-quoted
                    // string, and a null parameter becomes the text null through String.valueOf.
                    StringBuffer urlSb = new StringBuffer("javascript:" + action + "(");
                    StringBuffer paramsSb = new StringBuffer("");
                    if (params != null) {
                        for (int i = 0; i < params.length; i++) {
                            Object obj = params[i];
                            // escape so the value stays inside the single-quoted JS string literal
                            String str = String.valueOf(obj).replace("\\", "\\\\").replace("'", "\\'")
                                    .replace("\n", "\\n").replace("\r", "\\r");
                            paramsSb.append("'" + str + "',");
                        }
                    }
                    // The trailing comma is removed only when at least one parameter was appended;
                    // with no parameters the result is action().
                    if (!TextUtils.isEmpty(paramsSb.toString())) {
                        urlSb.append(paramsSb.deleteCharAt(paramsSb.length() - 1));
                    }

                    urlSb.append(")");
                    // Skips the call when no WebView has been injected.
                    if (web_detail !=null) {
                        String script = urlSb.toString();
                        web_detail.loadUrl(script);
                    }
                }
            }
        });
    }
}
