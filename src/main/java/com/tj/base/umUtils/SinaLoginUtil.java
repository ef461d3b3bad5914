/*
 * Runs Sina Weibo authorization through UMShareAPI and hands the profile to a sinaLoginCallBack.
 * sinaLogin starts getPlatformInfo, and the listener shows a progress dialog on start. It hides
 * that dialog again on every completion, error or cancel. On completion it resolves an id from the
 * map and forwards it with name, icon url and gender. The host activity forwards onActivityResult,
 * which is skipped when no api was given, and onPause.
 */
package com.tj.base.umUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 新浪微博授权登录
 */
public class SinaLoginUtil extends UmDialog{
    private UMShareAPI mShareAPI = null;
    private Activity mAct;
    private sinaLoginCallBack callback;

    public SinaLoginUtil(Activity context,UMShareAPI shareAPI, sinaLoginCallBack callback) {
        mAct = context;
        this.callback = callback;
        mShareAPI = shareAPI;
    }

    // 登录授权方法
    public void sinaLogin() {
        mShareAPI.getPlatformInfo(mAct, SHARE_MEDIA.SINA, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog(mAct,R.string.progress_dialog_tip_type3);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if(data!=null){
                //授权成功
                String openid = null;
                // Three-step fallback: uid, then openid, then id, each taken only if non-empty and
                // nothing earlier matched; {uid:null, openid:"", id:"77"} yields "77", and all
                // empty yields null.
                if (!TextUtils.isEmpty(data.get("uid"))) {
                    openid = data.get("uid");
                }
                if (TextUtils.isEmpty(openid) && !TextUtils.isEmpty(data.get("openid"))) {
                    openid = data.get("openid");
                }
                if (TextUtils.isEmpty(openid) && !TextUtils.isEmpty(data.get("id"))) {
                    openid = data.get("id");
                }
                String realName = data.get("name");
                String userImg = data.get("iconurl");
                String gender = data.get("gender");

                ToastTools.showToast(mAct,"授权成功");
                // The callback must be non-null; it runs only when the map is non-null, and before
                // the progress dialog is hidden.
                callback.loginWithsinaInfo(openid, realName, userImg,gender);
            }else{
                ToastTools.showToast(mAct,"获取授权信息失败");
            }
            hideProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权失败
            ToastTools.showToast(mAct,"授权失败");
            hideProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消
            ToastTools.showToast(mAct,"授权取消");
            hideProgressDialog();
        }
    };

    public void  onActivityResult(int requestCode, int resultCode, Intent data){
        // A null api, possible because the constructor accepts any value, turns this into a no-op.
        if (mShareAPI != null) {
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    public interface sinaLoginCallBack{
        void loginWithsinaInfo(String openid, String realName, String userImg,String gender);
    }

    public void onPause() {
        hideProgressDialog();
    }
}
