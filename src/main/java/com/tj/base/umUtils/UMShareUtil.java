/*
 * Builds and launches one share through the ShareAction API and reports the outcome. The
 * constructor stores url, title, description and image url, and startShare(media) picks a remote
 * or bundled image. The two-argument startShare then sends a link card to QQ, QZONE, WEIXIN or
 * WEIXIN_CIRCLE, or text plus image to SINA. WeChat targets are first checked for an installed
 * client and go straight to the failure callback without one. The shareListener field receives the
 * result and forwards it to the ShareUtilCallBack; on success it also posts a share record for the
 * stored user id.
 */
package com.tj.base.umUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.interfaceurl.PlatfromContants;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareUtil extends UmDialog {
    private Activity mAct;
    private String contentUrl;//分享内容链接
    private String title = "";//分享标题
    private String content = "";//分享描述
    private String shareImgUrl;//图片
    private ShareUtilCallBack shareUtilCallBack;
    private List<NetWorkUtil> netWorkUtils = new ArrayList<>();
    private SharedPreferencesUtil sharedPreferencesUtil;

    public UMShareUtil(ShareUtilCallBack shareUtilCallBack ,Activity mAct, String contentUrl, String title, String content, String shareImgUrl) {
        this.shareUtilCallBack = shareUtilCallBack;
        this.mAct = mAct;
        this.contentUrl = contentUrl;
        this.title = title;
        // An empty description falls back to the title: content "" with title "News" gives content
        // "News".
        if (StringUtil.isEmpty(content)) {
            this.content = title;
        } else {
            this.content = content;
        }
        this.shareImgUrl = shareImgUrl;
    }

    /**
     * 所有共享事件都会进入这个共享方法
     *
     * @param mShareMedia 共享平台
     */
    public void shareDialogClick(SHARE_MEDIA mShareMedia) {
        startShare(mShareMedia);
    }

    /**
     * 根据共享平台来处理不同的共享类型
     *
     * @param shareMedia 共享平台
     */
    public void startShare(SHARE_MEDIA shareMedia) {
        // A non-empty url yields a remote UMImage and anything else the bundled share logo, so
        // this path never passes a null image on.
        if (!StringUtil.isEmpty(shareImgUrl)) {
            UMImage uImg = new UMImage(mAct, shareImgUrl);
            startShare(shareMedia, uImg);
        } else {
            UMImage localImage = new UMImage(mAct, R.mipmap.iv_share_logo);
            startShare(shareMedia, localImage);
        }
    }

    public void startShare(SHARE_MEDIA shareMedia, UMImage uImg) {
        ShareAction shaAction = new ShareAction(mAct);
        // Only these five platforms are handled; any other media value falls through with no share
        // started and no callback fired.
        if (shareMedia == SHARE_MEDIA.QQ) {
            UMWeb umweb = new UMWeb(contentUrl);
            umweb.setTitle(title);
            umweb.setDescription(content);
            if (null != uImg) {
                umweb.setThumb(uImg);
            }
            shaAction.setPlatform(SHARE_MEDIA.QQ).withMedia(umweb).setCallback(shareListener).share();
        } else if (shareMedia == SHARE_MEDIA.QZONE) {
            UMWeb umweb = new UMWeb(contentUrl);
            umweb.setTitle(title);
            umweb.setDescription(content);
            if (null != uImg) {
                umweb.setThumb(uImg);
            }
            shaAction.setPlatform(SHARE_MEDIA.QZONE).withMedia(umweb).setCallback(shareListener).share();
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            // When no WeChat client is found, the check has already toasted; the caller then gets
            // shareFailed and no ShareAction is sent.
            if (isWXAppInstalledAndSupported(mAct)){
                UMWeb umweb = new UMWeb(contentUrl);
                umweb.setTitle(title);
                umweb.setDescription(content);
                if (null != uImg) {
                    umweb.setThumb(uImg);
                }
                shaAction.setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umweb).setCallback(shareListener).share();
            }else {
                if(shareUtilCallBack!=null){
                    shareUtilCallBack.shareFailed();
                }
            }
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
            if (isWXAppInstalledAndSupported(mAct)){
                UMWeb umweb = new UMWeb(contentUrl);
                umweb.setTitle(title);
                umweb.setDescription(content);
                if (null != uImg) {
                    umweb.setThumb(uImg);
                }
                shaAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(umweb).setCallback(shareListener).share();
            }else {
                if(shareUtilCallBack!=null){
                    shareUtilCallBack.shareFailed();
                }
            }
        } else if (shareMedia == SHARE_MEDIA.SINA) {
            // Sina gets plain text: title, a newline, then description and url joined with no
            // separator, so "T", "C" and "U" become "T\nCU".
            if (null != uImg) {
                shaAction.setPlatform(SHARE_MEDIA.SINA).withText(title+"\n"+content+contentUrl).withMedia(uImg).setCallback(shareListener).share();
            }else{
                shaAction.setPlatform(SHARE_MEDIA.SINA).withText(title+"\n"+content+contentUrl).setCallback(shareListener).share();
            }
        }
    }

    // 分享结果回调
    UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // All three result paths notify the callback when one is set and then call
        // hideProgressDialog, which does nothing unless a progress dialog was shown; on success
        // the points request is fired first.
        @Override
        public void onResult(SHARE_MEDIA arg0) {
            //分享成功后，请求分享积分接口
            addIntegral();
            if(shareUtilCallBack!=null){
                shareUtilCallBack.shareSuccess();
            }
            hideProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA arg0, Throwable arg1) {
            if(shareUtilCallBack!=null){
                shareUtilCallBack.shareFailed();
            }
            hideProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA arg0) {
            if(shareUtilCallBack!=null){
                shareUtilCallBack.shareCancel();
            }
            hideProgressDialog();
        }
    };


    /**
     * 分享成功后，添加积分
     */
    private void addIntegral(){
        // The preferences helper is fetched once per instance and reused to read the member id on
        // later calls.
        if(sharedPreferencesUtil==null){
            sharedPreferencesUtil = SharedPreferencesUtil.getInstance(mAct);
        }
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId",sharedPreferencesUtil.getUserId());
        // No file and no progress text are passed; the response is parsed again from its raw
        // string, and only suc equal to "1" counts as success, with nothing done otherwise.
        loadData("/client/memberShare", bodyMap, null, null, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                String responseString = body.getResponseString();
                Gson gson = new Gson();
                CommonResultBody commonResultBody = gson.fromJson(responseString, CommonResultBody.class);
                if (commonResultBody.getSuc().equals("1")) {//成功
                    Log.i("============","张三添加积分成功");
                }
            }
        });
    }

    protected void loadData(String url, Map<String, String> params, File file, String progressDes, NetWorkAbstactCallBack callBack) {
        // Each request gets its own NetWorkUtil, which is added to netWorkUtils after the request
        // is started.
        NetWorkUtil netWorkUtil = new NetWorkUtil(mAct);
        netWorkUtil.loadData(url, params, file, progressDes, callBack);
        netWorkUtils.add(netWorkUtil);
    }

    /**
     * 回调结果到分享
     * 防止丢失分享内容。需要重载onActivityResult方法，并调用到此方法
     */
    public void  initActivityResultSsoHandler(int requestCode, int resultCode, Intent data){
        // Forwards to the UMShareAPI instance for this activity, so the SDK receives the results
        // of shares that come back through the activity.
        UMShareAPI.get(mAct).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断微信是否安装并支持当前API
     *
     * @param context 上下文
     * @return 返回结果true/false
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, PlatfromContants.WX_APP_ID);
        // The result is isWXAppInstalled() alone; a false result also shows a toast as a side
        // effect.
        boolean sIsWXAppInstalledAndSupported = wxapi.isWXAppInstalled();
        if (!sIsWXAppInstalledAndSupported){
            ToastTools.showToast(context, "您未安装微信或版本不支持");
        }
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * Dismisses any progress dialog when the activity pauses.
     */
    public void onPause() {
        hideProgressDialog();
    }
}
