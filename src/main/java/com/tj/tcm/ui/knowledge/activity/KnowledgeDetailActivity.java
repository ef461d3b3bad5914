/*
 * Shows one knowledge article. The article is fetched from the server by `contentId`, turned into
 * JSON and shown in a bundled HTML page inside a WebView. `initView` checks the launch bundle and
 * sets up the WebView first, then `getDeatilData` sends the request. On success the response
 * records reading history, updates the comment badge and collect icon, stores the JSON in
 * `content` and loads the asset page. When the page finishes loading, `onPageFinished` calls
 * `invokeJs("setBody")` and applies the stored font size. The page talks back through
 * `JSBridgeInterface`, registered as "java". Its calls (body, likes, replies, links, images) reach
 * the private helpers, which call the server and push results back with `invokeJs`. `detailVo` and
 * `content` are shared between the response callback, the click listeners and the bridge, and stay
 * null until a response with data arrives.
 */
package com.tj.tcm.ui.knowledge.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.umUtils.DialogShare;
import com.tj.base.umUtils.ShareUtilCallBack;
import com.tj.base.utils.JSTool;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.mine.HistoryMessageEvent;
import com.tj.tcm.ui.mine.TextSizeSetupDialog;
import com.tj.tcm.vo.DetailBody;
import com.tj.tcm.vo.DetailVo;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 知识库详情
 */

public class KnowledgeDetailActivity extends BaseActivity implements ShareUtilCallBack {

    /**
     * Created in `initWebView` and used both as the page's "java" object and to call into the
     * page. It is null until `initWebView` runs, which is why `onPause` and `onDestroy` check it.
     */
    private JSBridgeInterface jsBridge;
    /**
     * Set by `onReceivedError` and cleared only by tapping the retry label. While true,
     * `onPageFinished` neither hides the label nor pushes the body.
     */
    private boolean isError = false;
    /**
     * Taken from the launch bundle; `initView` finishes the activity when it is missing or empty.
     */
    private String contentId = "";
    /**
     * Stays "0" unless the bundle carries a non-empty value. It is sent with the detail request
     * and stored with history and collect rows.
     */
    private String fromFlag="0";

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_loading)
    TextView tvLoading;

    @BindView(R.id.ll_publish_comment)
    LinearLayout llPublishComment;
    @BindView(R.id.rl_comment)
    LinearLayout rlComment;
    @BindView(R.id.view_collect)
    View viewCollect;
    @BindView(R.id.view_share)
    View viewShare;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * JSON of the last received `DetailVo`, handed to the page by `getBody`; null before the first
     * successful response.
     */
    private String content;
    /**
     * Null until the detail response arrives. The click listeners check for null, but the bridge
     * methods and like helpers use it directly.
     */
    private DetailVo detailVo = null;
    private DialogShare dialogShare;
    /**
     * Request code for the reply screen. `onActivityResult` does not test it; it forwards every
     * result to the share dialog.
     */
    private final int REQUEST_COMMENT_CODE = 1001;
    /**
     * Time of the last accepted or ignored collect tap, used for the one-second debounce.
     */
    private long firstTime=0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override
    protected String getViewTitle() {
        return "";
    }

    @Override
    protected void initView() {
        // Without an id nothing can be loaded, so a missing bundle or empty `contentId` shows a
        // toast and finishes. The return keeps `initWebView` and the request from running.
        if (bundle == null || StringUtil.isEmpty(bundle.getString("contentId"))) {
            ToastTools.showToast(context, "没有获取到数据");
            finish();
            return;
        }
        contentId = bundle.getString("contentId");
        if(!StringUtil.isEmpty(bundle.getString("fromFlag"))){
            fromFlag=bundle.getString("fromFlag");
        }

        // The WebView must have its client and bridge in place before the request, because the
        // success callback loads the page straight away.
        initWebView();

        getDeatilData();

    }

    private void initWebView() {

        // The label stays disabled while loading so taps cannot start a second request. The error
        // paths re-enable it to serve as a retry button.
        tvLoading.setEnabled(false);

        jsBridge = new JSBridgeInterface(this.context, this.webview);
        WebSettings webSettings = webview.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSaveFormData(true);
        webSettings.setSavePassword(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only bundled asset URLs load in this WebView; any other non-empty URL opens in
                // `WebDetailActivity`. Returning true in every case stops the WebView navigating
                // on its own, and a null or empty URL is simply dropped.
                if (url != null && url.startsWith("file:///android_asset/")) {
                    webview.loadUrl(url);
                } else if (!StringUtil.isEmpty(url)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    enterPage(WebDetailActivity.class, bundle);
                }
                tvLoading.setVisibility(View.GONE);
                return true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    tvLoading.setVisibility(View.GONE);
                    // `content` is assigned before `loadUrl` in the response callback, so it is
                    // already filled when the page reads it back through `getBody`.
                    jsBridge.invokeJs("setBody", "");
                    jsFontSize();

                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The flag stays set until the retry label is tapped, so a later `onPageFinished`
                // for the failed load does not hide the error text.
                isError = true;
                tvLoading.setText("加载失败,稍后点击重试……");
                tvLoading.setEnabled(true);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        webview.setWebChromeClient(new WebChromeClient());
        // Exposes the bridge's `@JavascriptInterface` methods to page script under the name
        // "java".
        webview.addJavascriptInterface(jsBridge, "java");


    }


    @Override
    protected void addListener() {
        tvLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The error flag is cleared before re-requesting so that the next `onPageFinished`
                // can push the body. Here the label only returns to its loading text; the page
                // callbacks hide it.
                isError = false;
                tvLoading.setText("正在全力加载中……");
                tvLoading.setEnabled(false);
                getDeatilData();
            }
        });

        //发表评论
        llPublishComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the detail arrives there is no id to comment on, so the tap is ignored.
                if (detailVo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("contentId",detailVo.getId());
                // Content type "1" is the value this screen uses for its own content in comments,
                // replies and likes alike.
                bundle.putString("contentType","1");
                enterPage(PublishCommentActivity.class,bundle);
            }
        });

        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailVo == null) {
                    return;
                }
                Navigate.enterCommentActivity(context,detailVo.getId(),"1");
            }
        });


        viewCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 1000 ms of the previous one is ignored but still moves the
                // timestamp. For example, taps at 0, 600 and 1300 ms toggle only once, because
                // 1300 is just 700 ms after 600.
                if (System.currentTimeMillis() - firstTime < 1000) {
                    firstTime=System.currentTimeMillis();
                    return;
                }
                firstTime=System.currentTimeMillis();
                // The database row for this article and user decides the direction, not the icon's
                // selected state.
                boolean isCollect= DbMgr.getInstance().getHistoryTblMgr().isCollectArticle(contentId,getSharedPreferencesUtil().getUserId());
                if(isCollect){
                    DbMgr.getInstance().getHistoryTblMgr().deleteCollectArticle(contentId,getSharedPreferencesUtil().getUserId());
                    viewCollect.setSelected(false);
                    ToastTools.showToast(context,"已取消收藏");
                    HistoryMessageEvent historyMessageEvent=new HistoryMessageEvent();
                    historyMessageEvent.setHistoryMessageType(HistoryMessageEvent.HISTORY_MESSAGE_TYPE_ARTICLE);
                    // Only cancelling posts an article HistoryMessageEvent; saving a collection
                    // posts nothing.
                    EventBus.getDefault().post(historyMessageEvent);

                }else if (detailVo != null) {
                    // Saving needs the title, image and counts from `detailVo`, so before the
                    // response arrives a tap on an uncollected article does nothing.
                    DbMgr.getInstance().getHistoryTblMgr().saveArticleCollect(
                            contentId, getSharedPreferencesUtil().getUserId(),detailVo.getTitle(),detailVo.getListImgUrl(),detailVo.getPlayCount(),detailVo.getTopCount(),fromFlag);
                    viewCollect.setSelected(true);
                    ToastTools.showToast(context,"收藏成功");
                }

            }
        });

        viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on first use and reused. This activity is its callback,
                // whose three share methods are empty.
                if(dialogShare==null){
                    dialogShare=new DialogShare(context,KnowledgeDetailActivity.this);
                }
                if(detailVo!=null){
                    // The title is passed for both the share title and the description.
                    dialogShare.showDialog(detailVo.getTitle(),detailVo.getTitle(),detailVo.getShareUrl(),detailVo.getListImgUrl());
                }
            }
        });

    }

    private void getDeatilData() {
        // The request sends the article id, the source flag and the current user id as `memberId`.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("contentId", contentId);
        bodyMap.put("fromFlag", fromFlag);
        bodyMap.put("memberId",getSharedPreferencesUtil().getUserId());

        loadData("/client/getImageTextContentById", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The body is cast to `DetailBody`, so this endpoint's response must come back as
                // that type.
                if (((DetailBody) body).getData() != null) {
                    Gson gson = new Gson();
                    content = gson.toJson(((DetailBody) body).getData());
                    detailVo=((DetailBody) body).getData();
                    if(detailVo!=null) {
                        // History is keyed by `detailVo.getContentId()`, while collect uses the
                        // activity's `contentId` from the bundle.
                        DbMgr.getInstance().getHistoryTblMgr().saveArticleHistory(
                                detailVo.getContentId(), getSharedPreferencesUtil().getUserId(),detailVo.getTitle(),detailVo.getListImgUrl(),detailVo.getPlayCount(),detailVo.getTopCount(),fromFlag);

                        // The badge changes only when a count string is present; otherwise it
                        // keeps its layout state.
                        if(!StringUtil.isEmpty(detailVo.getCommentCount())){
                            int commentCount=StringUtil.string2int(detailVo.getCommentCount());
                            updateCommentNum(commentCount);
                        }

                        // The collect icon is resynced from the database on every successful load,
                        // retries included.
                        viewCollect.setSelected(DbMgr.getInstance().getHistoryTblMgr().isCollectArticle(contentId,getSharedPreferencesUtil().getUserId()));
                    }
                    // The page is reloaded after each successful response, which runs
                    // `onPageFinished` again and re-pushes the body and font size.
                    webview.loadUrl("file:///android_asset/news/news_detail.html");

                } else {
                    // A response without data is treated like a failure and turns the label into
                    // the same retry button.
                    tvLoading.setText("加载失败,稍后点击重试……");
                    tvLoading.setEnabled(true);
                }
            }

            @Override
            public void onNetFail(Activity activity) {
                super.onNetFail(activity);
                // Each failure callback runs the base handling first, then turns the label into a
                // retry button.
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


    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void shareCancel() {

    }

    @Override
    protected void onPause() {
        if (jsBridge != null) {
            // Stopping page media on both pause and destroy means playback in the page ends once
            // the screen leaves the foreground.
            jsBridge.invokeJs("stopMedia", "");
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (jsBridge != null) {
            jsBridge.invokeJs("stopMedia", "");
        }
        super.onDestroy();
    }


    /**
     * 更新评论数量显示
     *
     * @param commentCount
     */
    private void updateCommentNum(int commentCount) {
        if (tvComment != null) {
            // 150 shows "99+", 42 shows "42" and 0 hides the badge. Negative counts match no
            // branch and leave the badge as it was.
            if (commentCount > 99) {
                tvComment.setText("99+");
                tvComment.setVisibility(View.VISIBLE);
            } else if (commentCount > 0 && commentCount <= 99) {
                tvComment.setText(commentCount + "");
                tvComment.setVisibility(View.VISIBLE);
            } else if (commentCount == 0) {
                tvComment.setVisibility(View.GONE);
            }
        }
    }

    // js 调用详情的点赞
    private void jsDetailZanClick() {
        // Called only after the server accepts a like on the article.
        jsBridge.invokeJs("detailToClicked", "");
    }

    /**
     * 查看本地是否有点赞状态
     */
    private void updateZanState() {
        // A non-empty local like record for type "1" and this id makes the page show the liked
        // state. It runs from `getBody`, so it repeats on every body fetch.
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getIsZan("1", detailVo.getId()))) {
            jsBridge.invokeJs("changeContentToTop", "");
        }
    }

    // js 调用评论的点赞
    private void jsCommentZanClick(String id) {
        jsBridge.invokeJs("changeToClicked", id);
    }


    /**
     * 设置字号
     */
    private void jsFontSize() {
        // The stored zoom maps to page sizes small→1, middle→2, large→3 and super large→4, with the
        // default zoom used when nothing is stored. Any other value sends nothing, so the page
        // keeps its own size.
        int textZoom = getSharedPreferencesUtil().getUserFontSize(TextSizeSetupDialog.TEXT_ZOOM_DEFAULT);
        switch (textZoom) {
            case TextSizeSetupDialog.TEXT_ZOOM_SMALL:// 小
                jsBridge.invokeJs("setPageFontSize", "1");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_MIDDLE:// 中
                jsBridge.invokeJs("setPageFontSize", "2");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_LARGE:// 大
                jsBridge.invokeJs("setPageFontSize", "3");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_SUPER_LARGE:// 特大
                jsBridge.invokeJs("setPageFontSize", "4");
                break;

        }
    }

    private void detailZan(String isToped){
        // `isToped` arrives from the page as a string, and only exactly "true" counts as already
        // liked. Anything else sends the like request, and the page is updated only on success.
        if(isToped.equals("true")){
            ToastTools.showToast(context, "已经点过赞了");
        }else {
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("realId", detailVo.getId());
            bodyMap.put("contentType", "1");
            bodyMap.put("userId", SharedPreferencesUtil.getInstance(context).getUserId());

            loadData("/client/addTopDataByContent", bodyMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    ToastTools.showToast(context, "点赞成功");
                    jsDetailZanClick();
                }
            });
        }
    }

    private void commentZan(final String id,String isToped){
        // `id` is final because the success callback uses it to mark the same comment in the page.
        if(isToped.equals("true")){
            ToastTools.showToast(context, "已经点过赞了");
        }else {
            HashMap<String, String> bodyMap = new HashMap<>();
            bodyMap.put("commentId", id);
            bodyMap.put("userId", SharedPreferencesUtil.getInstance(context).getUserId());

            loadData("/client/addTopDataComment", bodyMap, new NetWorkAbstactCallBack() {
                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    ToastTools.showToast(context, "点赞成功");
                    jsCommentZanClick(id);
                }
            });
        }
    }

    /**
     * Page script calls these methods through the "java" object. Android runs them on a WebView
     * thread rather than the main thread.
     */
    public class JSBridgeInterface extends JSTool {

        public JSBridgeInterface(Activity activity, WebView webview) {
            super(activity, webview);

        }

        /**
         * 详情
         */
        @JavascriptInterface
        public String getBody() {
            // Besides returning the JSON, each call refreshes the page's like state from local
            // storage.
            updateZanState();
            return content;
        }

        /**
         * 查看更多评论
         */
        @JavascriptInterface
        public void gotoCommentList() {
            // Reads `detailVo` without a null check, so it depends on the detail having loaded, as
            // it has once the page is showing the body.
            Navigate.enterCommentActivity(context,detailVo.getId(),"1");
        }

        /**
         * 回复
         *
         * @param id
         */
        @JavascriptInterface
        public void reply(String id) {
            Bundle bundle = new Bundle();
            bundle.putString("parentId", id);
            bundle.putString("realId", detailVo.getId());
            bundle.putString("contentType", "1");
            // Opens the reply screen for comment `id` under this article; its result goes to
            // `onActivityResult`, which only forwards it to the share dialog.
            enterPageForResult(PublishReplyCommentActivity.class, bundle, REQUEST_COMMENT_CODE);
        }

        /**
         * 点击广告 跳转activity
         */
        @JavascriptInterface
        public void clickADs(String url) {
            if (!StringUtil.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                enterPage(WebDetailActivity.class, bundle);

            }
        }

        /**
         * 内容中点击文字链接
         */
        @JavascriptInterface
        public void onClickContentLink(String id, String originalId, String contentType) {
            // Codes 1, 2, 3, 5 and 6 open the article, column, live, video-on-demand and audio
            // screens. Any other code, including 4 or empty, does nothing.
            if (!StringUtil.isEmpty(contentType)) {
                if ("1".equals(contentType)) {
                    Navigate.startKnowledgeDetailActivity(context, id);
                } else if ("2".equals(contentType)) {
                    Navigate.startColumnDetailActivity(context, id);
                } else if ("3".equals(contentType)) {
                    Navigate.startKnowledgeLiveActivity(context, id);
                } else if ("5".equals(contentType)) {
                    Navigate.startKnowledgeVodActivity(context, id);
                } else if ("6".equals(contentType)) {
                    Navigate.startKnowledgeAudioActivity(context, id);
                }
            }
        }

        /**
         * 点赞
         *
         * @param contentId
         */
        @JavascriptInterface
        public void zanContent(String contentId,String id, String isToped) {
            // The three-argument overload is the article like; it ignores both id arguments and
            // likes `detailVo`'s id. The two-argument overload below handles comment likes.
            detailZan(isToped);

        }

        /**
         * 评论点赞
         */
        @JavascriptInterface
        public void zanContent(final String id, String isToped) {
            commentZan(id,isToped);
        }


        /**
         * 查看文章中的图片
         */
        @JavascriptInterface
        public void onClickImage(String imgsJsonArray, String url, String position) {
            ArrayList<String> imgList = new ArrayList<>();
            if (!TextUtils.isEmpty(imgsJsonArray)) {
                // The JSON array text is flattened by stripping brackets and quotes and splitting
                // on commas, so `["a.jpg","b.jpg"]` becomes a.jpg and b.jpg.
                String[] imgs = imgsJsonArray.replace("[", "").
                        replace("]", "").replace("\"", "").replace("\"", "").split(",");
                for (int i = 0; i < imgs.length; i++) {
                    imgList.add(imgs[i]);
                }
            } else {
                // With no array, the tapped image alone is shown.
                imgList.add(url);
            }

            Bundle bundle = new Bundle();
            // `position` is converted from the page's string to an int index into the list.
            bundle.putInt("position", StringUtil.string2int(position));
            bundle.putStringArrayList("list", imgList);
            enterPage(PictureListActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            // Results reach the share dialog only if it has been created by a share tap.
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }
}
