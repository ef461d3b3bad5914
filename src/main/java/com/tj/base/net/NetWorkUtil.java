/*
 * Sends POST requests through OkHttpUtil and turns the outcome into a callback on the thread that
 * built this object. loadData handles the Java and PHP backends and loadEbookData handles the
 * e-book backend. Their OkHttpCallBack adapters parse the JSON reply and post a status code to
 * MyHandler. MyHandler then calls the matching NetWorkCallBackBase method and, through a follow-up
 * REQUEST_END message, closes the progress dialog. All calls on one instance share the dialog,
 * description, callback and handler, and onDestory must be the last call because it disables every
 * later delivery.
 */
package com.tj.base.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;

import com.tj.base.uiBase.dialog.RequestProgressDialogWrap;
import com.tj.base.utils.LogApp;
import com.tj.base.utils.MD5Sign;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.interfaceurl.Constant;
import com.tj.tcm.interfaceurl.InterfaceResultParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 网络请求通用类
 */

public class NetWorkUtil {
    /**
     * Outcome codes carried in Message.what: 1 for success, negative values for each kind of
     * failure.
     */
    private static final int RESULT_SUCCESS = 1;
    private static final int NET_FAIL = -1;
    private static final int REQUEST_FAIL = -2;
    private static final int SERVER_FAIL = -3;
    private static final int SERVER_RESPONSE_FAIL = -4;
    private static final int SERVER_RESULT_FAIL = -5;
    /**
     * Progress codes kept well apart from the outcome codes, so the switch in MyHandler can tell
     * them from results.
     */
    private static final int REQUEST_START = 1001;
    private static final int REQUEST_END = 1010;
    private Activity mActivity;
    /**
     * Read when REQUEST_START is handled; the dialog is shown only if it is non-empty.
     */
    private String mProgressDes;
    /**
     * Created lazily by the first call that has a non-empty description and reused afterwards, so
     * later descriptions do not replace it.
     */
    private ProgressDialog progressDialog;
    /**
     * Overwritten by every request, so a result that arrives after a newer request has started is
     * delivered to the newer callback.
     */
    private NetWorkCallBackBase netWorkCallBack;

    /**
     * Handler's no-argument constructor binds it to the Looper of the constructing thread, so
     * every callback below runs on that thread.
     */
    public NetWorkUtil(Activity activity) {
        this.mActivity = activity;
        this.handler = new MyHandler(this);
    }

    /**
     * 加载
     *
     * @param url
     * @param params
     * @param progressDes
     * @param netWorkCallBack
     */
    public void loadData(String url, Map<String, String> params, File file, String progressDes, NetWorkCallBackBase netWorkCallBack) {
        // Defaults to the Java backend (isPhp false).
        loadData(url, params, file, progressDes, false, netWorkCallBack);
    }

    /**
     * Set to null by onDestory; every send checks for null, so replies that arrive after
     * destruction are dropped.
     */
    private MyHandler handler;

    /**
     * 加载
     *
     * @param url
     * @param params
     * @param progressDes
     * @param netWorkCallBack
     */
    public void loadData(final String url, Map<String, String> params, File file, String progressDes, final boolean isPhp, final NetWorkCallBackBase netWorkCallBack) {
        // Stored on the instance because MyHandler reads them later, when the messages are
        // handled.
        mProgressDes = progressDes;
        this.netWorkCallBack = netWorkCallBack;
        // With an empty description no dialog is created, and REQUEST_START shows nothing.
        if (!StringUtil.isEmpty(mProgressDes) && progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(mActivity, mProgressDes, false);
        }
        String interfaceUrl = "";
        // For the PHP backend the endpoint is fixed and the method name travels as a parameter;
        // for Java it is appended to the base URL.
        if (isPhp) {
            if (params != null) {
                params.put("commend", url);
                // The signature covers the params after commend is added and before authToken is
                // added. Example: {a=1} becomes {a=1, commend=url, authToken=sign({a=1,
                // commend=url})}. With null params neither key is sent.
                String md5Val = MD5Sign.sign(params);
                params.put("authToken", md5Val);
            }
            interfaceUrl = Constant.getPhpDataBaseInterfaceUrl();
        } else {
            interfaceUrl = Constant.getJavaDataBaseInterfaceUrl() + url;
        }
        LogApp.i("NetWorkUtil", "请求地址：" + interfaceUrl + "?" + (params == null ? "" : params.toString()));
        // Each transport callback only posts a status code; all UI work happens later in
        // MyHandler.handleMessage.
        OkHttpUtil.getInstance().postRequest(mActivity, interfaceUrl, params, file, isPhp, new OkHttpCallBack() {
            @Override
            public void onStart() {
                if (handler != null) {
                    handler.sendEmptyMessage(REQUEST_START);
                }
            }

            @Override
            public void onServerFailure() {
                if (handler != null) {
                    handler.sendEmptyMessage(SERVER_FAIL);
                }
            }

            @Override
            public void onNetFailure() {
                if (handler != null) {
                    handler.sendEmptyMessage(NET_FAIL);
                }
            }

            @Override
            public void onFailure() {
                if (handler != null) {
                    handler.sendEmptyMessage(REQUEST_FAIL);
                }
            }

            @Override
            public void onResponse(Response response) {
                LogApp.i("response", "=====response=====" + response.toString());
                // Any non-2xx reply is reported as SERVER_FAIL without reading the body.
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once, so the text is kept and wrapped in a
                        // byte stream for consumers of the result. getBytes uses the platform
                        // default charset.
                        String responseStr = response.body().string();
                        InputStream is = new ByteArrayInputStream(responseStr.getBytes());
                        LogApp.i("response", (isPhp ? "php接口：" : "java接口") + "url==" + url + "==请求参数==" + (params == null ? "" : params.toString()) + "=====response=====" + responseStr);
                        // getString throws when a key is missing, so a reply without code, suc or
                        // message ends in the catch block below as SERVER_RESPONSE_FAIL.
                        JSONObject resultJB = new JSONObject(responseStr);
                        if (isPhp) {
                            // The top-level code must be present and equal the PHP success
                            // constant before the parser sees the reply.
                            if (!StringUtil.isEmpty(resultJB.getString("code"))) {
                                if (resultJB.getString("code").equals(CommonResultBody.RESULT_PHP_CODE_SUCCESS)) {
                                    // The parser receives the method name, so it can build a
                                    // result type specific to that endpoint.
                                    CommonResultBody body = InterfaceResultParser.getPhpResultBody(url, responseStr);
                                    body.setResponseString(responseStr);
                                    body.setStream(is);
                                    if (body != null) {
                                        Message msg = new Message();
                                        // The parsed body's own code decides the outcome. On
                                        // mismatch only its result message is passed on, as a
                                        // String, which SERVER_RESULT_FAIL expects.
                                        if (body.getCode().equals(CommonResultBody.RESULT_PHP_CODE_SUCCESS)) {
                                            msg.what = RESULT_SUCCESS;
                                            msg.obj = body;
                                        } else {
                                            msg.what = SERVER_RESULT_FAIL;
                                            msg.obj = body.getResultMsg();
                                        }
                                        if (handler != null) {
                                            handler.sendMessage(msg);
                                        }
                                    } else {
                                        if (handler != null) {
                                            handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                        }
                                    }
                                } else {
                                    // A non-success code with a non-empty message reaches the
                                    // caller as that message; with an empty one it becomes a
                                    // generic response failure.
                                    if (!StringUtil.isEmpty(resultJB.getString("message"))) {
                                        Message msg = new Message();
                                        msg.what = SERVER_RESULT_FAIL;
                                        msg.obj = resultJB.getString("message");
                                        if (handler != null) {
                                            handler.sendMessage(msg);
                                        }
                                    } else {
                                        if (handler != null) {
                                            handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                        }
                                    }
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                }
                            }
                        } else {
                            // The Java backend reports status in "suc" instead of "code" and is
                            // checked against its own success constant; otherwise the flow matches
                            // the PHP branch.
                            if (!StringUtil.isEmpty(resultJB.getString("suc"))) {
                                if (resultJB.getString("suc").equals(CommonResultBody.RESULT_JAVA_CODE_SUCCESS)) {
                                    CommonResultBody body = InterfaceResultParser.getJavaResultBody(url, responseStr);
                                    body.setResponseString(responseStr);
                                    body.setStream(is);
                                    if (body != null) {
                                        Message msg = new Message();
                                        if (body.getSuc().equals(CommonResultBody.RESULT_JAVA_CODE_SUCCESS)) {
                                            msg.what = RESULT_SUCCESS;
                                            msg.obj = body;
                                        } else {
                                            msg.what = SERVER_RESULT_FAIL;
                                            msg.obj = body.getResultMsg();
                                        }
                                        if (handler != null) {
                                            handler.sendMessage(msg);
                                        }
                                    } else {
                                        if (handler != null) {
                                            handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                        }
                                    }
                                } else {
                                    if (!StringUtil.isEmpty(resultJB.getString("message"))) {
                                        Message msg = new Message();
                                        msg.what = SERVER_RESULT_FAIL;
                                        msg.obj = resultJB.getString("message");
                                        if (handler != null) {
                                            handler.sendMessage(msg);
                                        }
                                    } else {
                                        if (handler != null) {
                                            handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                        }
                                    }
                                }
                            } else {
                                if (handler != null) {
                                    handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Parsing failures, including JSON errors and missing keys, are reported
                        // as SERVER_RESPONSE_FAIL.
                        if (handler != null) {
                            handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                        }
                        e.printStackTrace();
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(SERVER_FAIL);
                    }
                }
            }
        });
    }

    /**
     * 加载电子书的请求
     *
     * @param url             方法
     * @param params          请求参数
     * @param token           token
     * @param progressDes     请求时对话描述
     * @param netWorkCallBack 回调
     */
    public void loadEbookData(final String url, Map<String, String> params, final String token, String progressDes, final NetWorkCallBackBase netWorkCallBack) {
        // Shares the dialog, description and callback fields with loadData, so the same overwrite
        // rules apply.
        mProgressDes = progressDes;
        this.netWorkCallBack = netWorkCallBack;
        if (!StringUtil.isEmpty(mProgressDes) && progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(mActivity, mProgressDes, false);
        }
        // The e-book endpoint is always base URL plus method name, with no signing.
        String interfaceUrl = Constant.getEbookDataBaseInterfaceUrl() + url;
        LogApp.i("NetWorkUtil", "请求地址：" + interfaceUrl + "?" + (params == null ? "" : params.toString()));
        // The token goes to postRequestWithToken separately from the params; no file upload is
        // possible on this path.
        OkHttpUtil.getInstance().postRequestWithToken(mActivity, interfaceUrl, token, params, new OkHttpCallBack() {
            @Override
            public void onStart() {
                if (handler != null) {
                    handler.sendEmptyMessage(REQUEST_START);
                }
            }

            @Override
            public void onServerFailure() {
                if (handler != null) {
                    handler.sendEmptyMessage(SERVER_FAIL);
                }
            }

            @Override
            public void onNetFailure() {
                if (handler != null) {
                    handler.sendEmptyMessage(NET_FAIL);
                }
            }

            @Override
            public void onFailure() {
                if (handler != null) {
                    handler.sendEmptyMessage(REQUEST_FAIL);
                }
            }

            @Override
            public void onResponse(Response response) {
                if (response.isSuccessful()) {
                    try {
                        String responseStr = response.body().string();
                        InputStream is = new ByteArrayInputStream(responseStr.getBytes());
                        LogApp.i("response", "电子书接口" + "url==" + url + "==请求参数==" + (params == null ? "" : params.toString()) + "=====response=====" + responseStr);
                        JSONObject resultJB = new JSONObject(responseStr);
                        if (!StringUtil.isEmpty(resultJB.getString("code"))) {
                            // Checked against the e-book success constant, and the e-book parser
                            // is used.
                            if (resultJB.getString("code").equals(CommonResultBody.RESULT_EBOOK_CODE_SUCCESS)) {
                                CommonResultBody body = InterfaceResultParser.getEbookResultBody(url, responseStr);
                                // Only the stream is attached here; the raw response string is not
                                // set on the body, unlike loadData.
                                body.setStream(is);
                                if (body != null) {
                                    Message msg = new Message();
                                    if (body.getCode().equals(CommonResultBody.RESULT_EBOOK_CODE_SUCCESS)) {
                                        msg.what = RESULT_SUCCESS;
                                        msg.obj = body;
                                    } else {
                                        msg.what = SERVER_RESULT_FAIL;
                                        msg.obj = body.getResultMsg();
                                    }
                                    if (handler != null) {
                                        handler.sendMessage(msg);
                                    }
                                } else {
                                    if (handler != null) {
                                        handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                    }
                                }
                            } else {
                                if (!StringUtil.isEmpty(resultJB.getString("message"))) {
                                    Message msg = new Message();
                                    msg.what = SERVER_RESULT_FAIL;
                                    msg.obj = resultJB.getString("message");
                                    if (handler != null) {
                                        handler.sendMessage(msg);
                                    }
                                } else {
                                    if (handler != null) {
                                        handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                                    }
                                }
                            }
                        } else {
                            if (handler != null) {
                                handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                            }
                        }

                    } catch (Exception e) {
                        if (handler != null) {
                            handler.sendEmptyMessage(SERVER_RESPONSE_FAIL);
                        }
                        e.printStackTrace();
                    }
                } else {
                    if (handler != null) {
                        handler.sendEmptyMessage(SERVER_FAIL);
                    }
                }
            }
        });
    }

    /**
     * 实现消息处理事件
     */
    private static class MyHandler extends Handler {
        /**
         * Held weakly so queued messages do not keep NetWorkUtil, and through it the Activity,
         * reachable.
         */
        private WeakReference<NetWorkUtil> instance;

        public MyHandler(NetWorkUtil netWorkUtil) {
            if (netWorkUtil != null) {
                instance = new WeakReference<NetWorkUtil>(netWorkUtil);
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // Stops handling if the owner has been collected or onDestory has cleared its handler.
            NetWorkUtil netWorkUtil = instance == null ? null : instance.get();
            if (netWorkUtil != null && netWorkUtil.handler != null) {
                switch (msg.what) {
                    case RESULT_SUCCESS:
                        // REQUEST_END is queued, not run now, so the specific callback below runs
                        // first and onServerResultEnd runs afterwards. Each of the six outcome
                        // cases follows this order.
                        netWorkUtil.handler.sendEmptyMessage(REQUEST_END);
                        if (netWorkUtil.netWorkCallBack != null) {
                            // The cast relies on RESULT_SUCCESS always carrying a
                            // CommonResultBody, as the response adapters guarantee.
                            CommonResultBody body = (CommonResultBody) msg.obj;
                            netWorkUtil.netWorkCallBack.onResponseSuccess(body);
                        }
                        break;
                    case SERVER_RESULT_FAIL:
                        netWorkUtil.handler.sendEmptyMessage(REQUEST_END);
                        if (netWorkUtil.netWorkCallBack != null) {
                            // May be null when the parsed body has no result message.
                            String errorMsg = (String) msg.obj;
                            netWorkUtil.netWorkCallBack.onServerResultFail(netWorkUtil.mActivity, errorMsg);
                        }
                        break;
                    case SERVER_RESPONSE_FAIL:
                        netWorkUtil.handler.sendEmptyMessage(REQUEST_END);
                        if (netWorkUtil.netWorkCallBack != null) {
                            netWorkUtil.netWorkCallBack.onServerResponseFail(netWorkUtil.mActivity);
                        }
                        break;
                    case SERVER_FAIL:
                        netWorkUtil.handler.sendEmptyMessage(REQUEST_END);
                        if (netWorkUtil.netWorkCallBack != null) {
                            netWorkUtil.netWorkCallBack.onServerFail(netWorkUtil.mActivity);
                        }
                        break;
                    case NET_FAIL:
                        netWorkUtil.handler.sendEmptyMessage(REQUEST_END);
                        if (netWorkUtil.netWorkCallBack != null) {
                            netWorkUtil.netWorkCallBack.onNetFail(netWorkUtil.mActivity);
                        }
                        break;
                    case REQUEST_FAIL:
                        netWorkUtil.handler.sendEmptyMessage(REQUEST_END);
                        if (netWorkUtil.netWorkCallBack != null) {
                            netWorkUtil.netWorkCallBack.onRequestFail(netWorkUtil.mActivity);
                        }
                        break;
                    case REQUEST_START:
                        if (!StringUtil.isEmpty(netWorkUtil.mProgressDes)) {
                            // Shows the dialog created in loadData or loadEbookData; with an empty
                            // description no dialog was created.
                            RequestProgressDialogWrap.showProgressDialog(netWorkUtil.progressDialog);
                        }
                        break;
                    case REQUEST_END:
                        // Runs once per finished request, after that request's outcome callback.
                        RequestProgressDialogWrap.dismissProgressDialog(netWorkUtil.progressDialog);
                        if (netWorkUtil.netWorkCallBack != null) {
                            netWorkUtil.netWorkCallBack.onServerResultEnd();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Must be the last call on this instance: afterwards the handler is null, so the handleMessage
     * guard ignores any queued or late result.
     */
    public void onDestory() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
        // Cancels requests tied to this Activity in OkHttpUtil.
        OkHttpUtil.getInstance().cancel(mActivity);
        // Removes queued messages before the handler is dropped, so no callback or dialog change
        // reaches a finished Activity.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
