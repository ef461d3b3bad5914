/*
 * Wraps NIM instant-messaging login for the app: a singleton keeps the most recently passed
 * Context, requests storage, camera and audio permissions, logs in with an account and token, and
 * then opens a one-to-one chat or, in the expert flow, places an audio or video call. Every login
 * method first checks that the network is available, then brackets the asynchronous NimUIKit.login
 * request with the caller's LoadingCallBack. A successful login writes the account to YXCache and
 * the account and token to Preferences, and logout blanks those same three values. Toasts and
 * network checks read the static Context, so getInstance must run before any other method.
 */
package com.tj.tcm.im;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.im.preference.Preferences;
import com.tj.tcm.im.preference.YXCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ImHelper {

    private static final String TAG = ImHelper.class.getSimpleName();
    /**
     * Created lazily by the first getInstance call and shared by all callers afterwards.
     */
    private static ImHelper imHelper;
    /**
     * Static and overwritten on every getInstance call, so toasts and network checks use whichever
     * Context was passed last, even when the instance already existed.
     */
    private static Context mContext;

    private static final String USER_ROLE = "用户角色";
    private static final String BUSINESS_ROLE = "商家角色";
    private static final String SPECIALIST_ROLE = "专家角色";

    /**
     * Requested together in one RxPermissions call, so one result covers all four permissions.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };


    /**
     * Synchronized so two threads cannot both see null and each create an instance; the Context is
     * replaced before the null check, on every call.
     */
    public static synchronized ImHelper getInstance(Context context){
        mContext = context;
        if(imHelper == null){
            imHelper = new ImHelper();
        }
        return imHelper;
    }

    /**
     * 获取存储、相机和录音权限
     * @param activity
     * @param mPermissionCallBack
     */
    public void getIMPermission(Activity activity, final PermissionCallBack mPermissionCallBack){
        RxPermissions permissions = new RxPermissions(activity);
        // The Disposable is not kept. onNext with true runs the caller's onSuccess; false or an
        // error only shows a toast asking for the permission, and the callback is not run.
        permissions.request(BASIC_PERMISSIONS).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(aBoolean){
                    mPermissionCallBack.onSuccess();
                }else {
                    Toast.makeText(mContext,"该权限会影响部分功能的使用，请授权该必要权限!",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Toast.makeText(mContext,"该权限会影响部分功能的使用，请授权该必要权限!",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 网易云信登录
     */
    public void login(final String FromId, final String FromToken, final LoadingCallBack mloadCall){
        // Without network no login is attempted and hideLoading is called even though startLoading
        // was not.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            Toast.makeText(mContext, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            mloadCall.hideLoading();
        } else {
            mloadCall.startLoading();
            LoginInfo loginInfo = new LoginInfo(FromId, FromToken);
            // The result arrives asynchronously. All three outcomes end in hideLoading, which
            // balances the startLoading above.
            NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {

                @Override
                public void onSuccess(LoginInfo param) {
                    LogUtil.i(TAG, "login success");
                    // These three writes are the values logout later blanks.
                    YXCache.setAccount(FromId);
                    Preferences.saveUserAccount(FromId);
                    Preferences.saveUserToken(FromToken);
                    mloadCall.hideLoading();
                }

                // The failure code is ignored here; the ordinary and expert flows turn it into a
                // toast instead.
                @Override
                public void onFailed(int code) {
                    mloadCall.hideLoading();
                }

                @Override
                public void onException(Throwable exception) {
                    exception.printStackTrace();
                    mloadCall.hideLoading();
                }
            });
        }
    }

    /**
     * 正常模式登录
     */

    public void loginAndToChatByOrdinary(final String FromId, final String FromToken, final String toId, final String toToken, final AVChatType avChatType, final String consultId, final String userType, final LoadingCallBack mloadCall){
        // This is the user-side entry. Audio and video consultations are not started from here:
        // the user is told to wait for the expert to call back. Any other type opens the chat
        // session for toId, consultId and userType. Without network, only a toast is shown and the
        // loading callbacks are not touched.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            Toast.makeText(mContext, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        } else {
            mloadCall.startLoading();
            // If NIM already has a session, the login request is skipped and the same choice by
            // chat type is made right away.
            Boolean isLogin = NimUIKit.isLogin();
            if(isLogin){//表示已经登录了
                if (avChatType == AVChatType.AUDIO || avChatType == AVChatType.VIDEO){
                    mloadCall.hideLoading();
                    ToastTools.showToast(mContext,"当前有未结束的咨询，请等待专家回拨！");
                } else {
                    SessionHelper.startP2PSessionByDust(mContext, toId, consultId,userType);
                    mloadCall.hideLoading();
                }

            }else {//表示还没有登录
                // toId and toToken are not part of the login; only the caller's own FromId and
                // FromToken are sent.
                LoginInfo loginInfo = new LoginInfo(FromId, FromToken);
                NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        YXCache.setAccount(FromId);
                        Preferences.saveUserAccount(FromId);
                        Preferences.saveUserToken(FromToken);
                        mloadCall.hideLoading();
                        if (avChatType == AVChatType.AUDIO || avChatType == AVChatType.VIDEO){
                            ToastTools.showToast(mContext,"当前有未结束的咨询，请等待专家回拨！");
                        } else {
                            SessionHelper.startP2PSessionByDust(mContext, toId, consultId,userType);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        // Codes 302 and 404 show the wrong account-or-password toast. Any other
                        // code is appended to a generic login-failed message, so 500, for example,
                        // shows "登录失败: 500".
                        if (code == 302 || code == 404) {
                            Toast.makeText(mContext, "帐号或密码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                        }
                        mloadCall.hideLoading();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(mContext, "聊天账号异常", Toast.LENGTH_LONG).show();
                        mloadCall.hideLoading();
                        exception.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * 专家模式登录，登录后进入聊天或发起音视频通话
     */

    public void loginAndToChatByExpert(final String FromId, final String FromToken, final String toId, final String toToken, final AVChatType avChatType, final String consultId, final String userType, final LoadingCallBack mloadCall){
        // This is the expert-side entry. Audio or video places an outgoing call to toId, labelled
        // with that account's display name, and any other type opens the chat session. The
        // already-logged-in shortcut and the failure toasts match the ordinary flow.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            Toast.makeText(mContext, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
        } else {
            mloadCall.startLoading();
            Boolean isLogin = NimUIKit.isLogin();
            if(isLogin){//表示已经登录了
                if (avChatType == AVChatType.AUDIO || avChatType == AVChatType.VIDEO){
                    String name = UserInfoHelper.getUserDisplayName(toId);
                    // avChatType.getValue() passes the enum's numeric value; consultId links the
                    // call to the consultation.
                    AVChatKit.outgoingCallByDust(mContext, toId, name, avChatType.getValue(), 1,consultId);
                } else {
                    SessionHelper.startP2PSessionByDust(mContext, toId, consultId,userType);
                }
                mloadCall.hideLoading();
            }else {//表示还没有登录
                LoginInfo loginInfo = new LoginInfo(FromId, FromToken);
                NimUIKit.login(loginInfo, new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        LogUtil.i(TAG, "login success");
                        YXCache.setAccount(FromId);
                        Preferences.saveUserAccount(FromId);
                        Preferences.saveUserToken(FromToken);
                        // Loading is hidden before the call or chat screen is opened, unlike the
                        // logged-in branch, which hides it afterwards.
                        mloadCall.hideLoading();

                        Toast.makeText(mContext, "登录云信--成功--开始聊天 ", Toast.LENGTH_SHORT).show();
                        if (avChatType == AVChatType.AUDIO || avChatType == AVChatType.VIDEO){
                            String name = UserInfoHelper.getUserDisplayName(toId);
                            AVChatKit.outgoingCallByDust(mContext, toId, name, avChatType.getValue(), 1,consultId);
                        } else {
                            SessionHelper.startP2PSessionByDust(mContext, toId, consultId,userType);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if (code == 302 || code == 404) {
                            Toast.makeText(mContext, "帐号或密码错误", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                        }
                        mloadCall.hideLoading();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Toast.makeText(mContext, "聊天账号异常", Toast.LENGTH_LONG).show();
                        mloadCall.hideLoading();
                        exception.printStackTrace();
                    }
                });
            }
        }
    }




    /**
     * 清除本地账号信息并注销登录
     */
    public void logout() {
        // The cached account and the saved account and token are blanked first; NIM logout runs
        // last.
        YXCache.setAccount("");
        Preferences.saveUserAccount("");
        Preferences.saveUserToken("");
        NimUIKit.logout();
    }
}
