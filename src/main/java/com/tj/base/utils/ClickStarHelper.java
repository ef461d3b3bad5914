/*
 * Sends a like request for a discussion or for a comment as a POST that includes the stored user
 * id, then reports the outcome through a StarCallBack. Both methods handle the reply the same way:
 * a parsed count reaches the callback as success, and a network failure or any JSON error reports
 * false with zero.
 */
package com.tj.base.utils;

import android.content.Context;

import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ClickStarHelper {

    /**
     * The discussion id goes out under the key discussId; the callback may be null, and every use
     * of it is guarded.
     */
    public static void zanInvitationOrDisscuss(final Context context, String discussId, final StarCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("discussId", discussId);
        params.put("userId", SharedPreferencesUtil.getInstance(context).getUserId());
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/topDiscuss", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String result) {
                // Response carries the total like count after the operation in data.topCount
                try {
                    JSONObject object = new JSONObject(result);
                    // getString throws JSONException when a key is absent, so a reply missing suc,
                    // message or data lands in the catch and reports false, even though suc is
                    // never checked.
                    String suc = object.getString("suc");
                    String message = object.getString("message");
                    String data = object.getString("data");
                    // data is read as a string and parsed again, so this accepts data sent either
                    // as a nested object or as an encoded JSON string.
                    JSONObject object1 = new JSONObject(data);
                    int topCount = object1.getInt("topCount");
                    if (callBack != null) {
                        callBack.call(true, topCount);
                    }
                    // The toast comes after the callback and is shown only when parsing succeeded.
                    ToastTools.showToast(context, message);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.call(false, 0);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBack != null) {
                    // Network failures report false and zero but show no toast; msg is dropped.
                    callBack.call(false, 0);
                }
            }
        });
    }

    /**
     * Despite the parameter name, the id is sent under the key commentId to a different endpoint.
     */
    public static void zanContentOrReply(final Context context, String discussId, final StarCallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("commentId", discussId);
        params.put("userId", SharedPreferencesUtil.getInstance(context).getUserId());
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/addTopDataComment", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String result) {
                // Response carries the total like count after the operation in data.topCount
                try {
                    JSONObject object = new JSONObject(result);
                    String suc = object.getString("suc");
                    String message = object.getString("message");
                    String data = object.getString("data");
                    JSONObject object1 = new JSONObject(data);
                    int topCount = object1.getInt("topCount");
                    if (callBack != null) {
                        callBack.call(true, topCount);
                    }
                    ToastTools.showToast(context, message);

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.call(false, 0);
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBack != null) {
                    callBack.call(false, 0);
                }
            }
        });
    }
}
