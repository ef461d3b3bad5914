/*
 * Decides which circle screen to open for the current user. It posts the stored user id and the
 * circle id to the circle info endpoint. On a success reply it opens the content screen if the
 * user has already joined, and the join screen otherwise. A progress dialog is shown when the
 * request starts and dismissed on every outcome. Failures are reported by toast, except server
 * failures and replies whose success code does not match, which end silently.
 */
package com.tj.base.manage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import com.tj.base.net.OkHttpCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.dialog.RequestProgressDialogWrap;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ThreadUtils;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.interfaceurl.Constant;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.interactive.circle.activity.JoinCircleActivity;
import com.tj.tcm.ui.interactive.circle.activity.WantSendContentActivity;

import java.util.HashMap;

import okhttp3.Response;

import org.json.JSONObject;

public class CirclePermissionManager {
    private static final String TAG = CirclePermissionManager.class.getSimpleName();
    /**
     * Created on the first getInstance call and then reused; the instance holds no fields of its
     * own.
     */
    private static CirclePermissionManager aIMManager;

    public static CirclePermissionManager getInstance() {
        if (aIMManager == null) {
            aIMManager = new CirclePermissionManager();
        }
        return aIMManager;
    }


    public void loadNet(final Activity mActivity,final String circleId) {
        String content_ = "加载中。。。";
        final ProgressDialog progressDialog = RequestProgressDialogWrap.createProgressDialog(mActivity, content_, false);

        HashMap<String, String> imgMaps = new HashMap<String, String>();
        // memberId is read from shared preferences on each call rather than cached, so it reflects
        // the current stored user.
        imgMaps.put("memberId", SharedPreferencesUtil.getInstance(mActivity).getUserId());
        imgMaps.put("circleId", circleId);
        final String url = "/client/getCircleInfo";
        String requestUrl = Constant.getJavaDataBaseInterfaceUrl() + url;
        OkHttpUtil okHttpInstance = OkHttpUtil.getInstance();
        okHttpInstance.postRequest(mActivity, requestUrl, imgMaps, null, false, new OkHttpCallBack() {
            @Override
            public void onStart() {
                RequestProgressDialogWrap.showProgressDialog(progressDialog);
            }

            @Override
            public void onServerFailure() {
                RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
            }

            @Override
            public void onNetFailure() {
                ToastTools.showToast(mActivity, "网络异常");
                RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
            }

            @Override
            public void onFailure() {
                ToastTools.showToast(mActivity, "请求失败");
                RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
            }

            @Override
            public void onResponse(Response response) {
                RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
                Log.e(TAG, "mainThread==: " + ThreadUtils.isMainThread());
                // An HTTP error status skips all parsing and only shows the request failed toast.
                if (response.isSuccessful()) {
                    try {
                        String responseString = response.body().string();
                        LogApp.i("response", "=====response=====" + responseString);
                        JSONObject jsonObject = new JSONObject(responseString);
                        // getString throws if suc is missing, which reaches the catch and shows
                        // the data error toast; an empty or non-matching suc opens nothing and
                        // shows nothing.
                        String suc = jsonObject.getString("suc");
                        if (!StringUtil.isEmpty(suc)) {
                            if (suc.equals(CommonResultBody.RESULT_JAVA_CODE_SUCCESS)) {
                                // getString returns a nested object as its JSON text, so data may
                                // be an object or a string holding one; for example
                                // {"isHasJoined":true} leads to WantSendContentActivity and false
                                // to JoinCircleActivity.
                                String data = jsonObject.getString("data");
                                boolean isHasJoined = new JSONObject(data).getBoolean("isHasJoined");
                                if(isHasJoined){
                                    Intent intent = new Intent(mActivity, WantSendContentActivity.class);
                                    // Concatenating with an empty string makes the extra a String,
                                    // so a null circleId arrives as the text null.
                                    intent.putExtra("circleId",""+circleId);
                                    mActivity.startActivity(intent);
                                }else{
                                    Intent intent = new Intent(mActivity, JoinCircleActivity.class);
                                    intent.putExtra("circleId",""+circleId);
                                    mActivity.startActivity(intent);
                                }
                            }
                        }
                    } catch (Exception e) {
                        ToastTools.showToast(mActivity, "数据异常");
                        e.printStackTrace();
                    }
                } else {
                    ToastTools.showToast(mActivity, "请求失败");
                }
            }
        });
    }
}
