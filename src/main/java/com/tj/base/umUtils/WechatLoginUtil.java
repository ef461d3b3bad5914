/*
 * Runs WeChat authorization through UMShareAPI and passes the profile to a WechatLoginCallBack.
 * WechatLogin starts getPlatformInfo with the listener field, which shows a progress dialog on
 * start. The listener hides that dialog again on every completion, error or cancel. On completion
 * the id is uid when non-empty, else openid, and it is delivered with name, icon url and gender.
 * The host activity forwards onActivityResult and onPause.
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
 * 微信授权登录
 */
public class WechatLoginUtil extends UmDialog{
    private UMShareAPI mShareAPI = null;
    private Activity mAct;
    private WechatLoginCallBack callback;

    public WechatLoginUtil(Activity mAct, UMShareAPI shareAPI,WechatLoginCallBack callback) {
        this.mAct = mAct;
        this.callback = callback;
        mShareAPI = shareAPI;
    }

    // 登录授权方法
    public void WechatLogin() {
        mShareAPI.getPlatformInfo(mAct, SHARE_MEDIA.WEIXIN, umAuthListener);
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showProgressDialog(mAct,R.string.progress_dialog_tip_type3);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                //授权成功
                String openid = null;
                // With {uid:"", openid:"o9"} the id is "o9"; if both are empty the callback gets
                // null.
                if (!TextUtils.isEmpty(data.get("uid"))) {
                    openid = data.get("uid");
                }
                if (TextUtils.isEmpty(openid) && !TextUtils.isEmpty(data.get("openid"))) {
                    openid = data.get("openid");
                }
                String realName = data.get("name");
                String userImg = data.get("iconurl");
                String gender = data.get("gender");
                // Here the callback runs before the success toast and before the progress dialog
                // is hidden; a null map skips it.
                callback.loginWithWechatInfo(openid, realName, userImg, gender);
                ToastTools.showToast(mAct, "授权成功");
            } else {
                ToastTools.showToast(mAct, "获取授权信息失败");
            }
            hideProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideProgressDialog();
            //授权失败
            ToastTools.showToast(mAct, "授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            //授权取消
            ToastTools.showToast(mAct, "授权取消");
            hideProgressDialog();
        }
    };

    public void  onActivityResult(int requestCode, int resultCode, Intent data){
        // The api given to the constructor must be non-null for this forward.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    public interface WechatLoginCallBack{
        void loginWithWechatInfo(String openid,String realName, String userImg,String gender);
    }

    /**
     * Clears a progress dialog left over from onStart when the activity pauses.
     */
    public void onPause() {
        hideProgressDialog();
    }
}
