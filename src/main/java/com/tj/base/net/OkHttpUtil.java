package com.tj.base.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tj.base.utils.LogApp;
import com.tj.tcm.R;
import com.tj.tcm.interfaceurl.Constant;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's POST requests with one shared OkHttp client. Fields go as a form, or as a
 * multipart body with the file in the part "file" when a file is given. Each call is tagged with
 * the Context that sent it, so cancel(context) drops its calls, and a cancelled call reports
 * nothing.
 * <p>
 * Results reach the main thread: the body is read on the network thread and handed on already
 * buffered, so OkHttpCallBack.onResponse and HttpCallback may update views. onStart runs on the
 * calling thread before the request goes out.
 */
public class OkHttpUtil {

    private static final String TAG = "OkHttpUtil";
    private static final String FILE_PART = "file";
    private static final String TOKEN_HEADER = "token";
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");

    private static OkHttpUtil instance;

    private final OkHttpClient client;

    private OkHttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpUtil getInstance() {
        if (instance == null) {
            instance = new OkHttpUtil();
        }
        return instance;
    }

    /**
     * Posts params (and file, if not null) to url. isPhp only marks the request in the log: the
     * PHP fields, command and signature included, are already in params.
     */
    public void postRequest(Context context, String url, Map<String, String> params, File file, boolean isPhp, OkHttpCallBack callBack) {
        LogApp.i(TAG, (isPhp ? "php " : "java ") + url);
        Request request = new Request.Builder()
                .url(url)
                .tag(context)
                .post(buildBody(params, file))
                .build();
        send(request, callBack);
    }

    /**
     * Posts params as a form to url, with the ebook service's token in the "token" header.
     */
    public void postRequestWithToken(Context context, String url, String token, Map<String, String> params, OkHttpCallBack callBack) {
        Request request = new Request.Builder()
                .url(url)
                .tag(context)
                .header(TOKEN_HEADER, token == null ? "" : token)
                .post(buildBody(params, null))
                .build();
        send(request, callBack);
    }

    /**
     * Posts params to the Java service: path is appended to Constant.getJavaDataBaseInterfaceUrl().
     * A 2xx reply hands its whole body text to onSucce, whatever its "suc"; a failed connection or
     * any other status gives onFailure a message to show.
     */
    public void loadDataByPost(Context context, String path, Map<String, String> params, HttpCallback<String> callback) {
        String url = Constant.getJavaDataBaseInterfaceUrl() + path;
        LogApp.i(TAG, "java " + url + "?" + (params == null ? "" : params.toString()));
        Request request = new Request.Builder()
                .url(url)
                .tag(context)
                .post(buildBody(params, null))
                .build();
        send(request, stringCallBack(context, callback));
    }

    /**
     * Posts params as a form to the store service's full url and answers as loadDataByPost does.
     */
    public void loadYouZan(Context context, String url, Map<String, String> params, HttpCallback<String> callback) {
        Request request = new Request.Builder()
                .url(url)
                .tag(context)
                .post(buildBody(params, null))
                .build();
        send(request, stringCallBack(context, callback));
    }

    /**
     * Cancels every queued or running call sent with this context.
     */
    public void cancel(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private RequestBody buildBody(Map<String, String> params, File file) {
        if (file == null) {
            FormBody.Builder builder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        builder.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        builder.addFormDataPart(FILE_PART, file.getName(), RequestBody.create(FILE_TYPE, file));
        return builder.build();
    }

    /**
     * Failed connections (unknown host, refused, timed out) go to onNetFailure, other I/O errors to
     * onFailure, a 5xx status to onServerFailure, and every other reply to onResponse.
     */
    private void send(Request request, final OkHttpCallBack callBack) {
        callBack.onStart();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (call.isCanceled()) {
                    return;
                }
                LogApp.e(TAG, call.request().url() + " failed: " + e);
                final boolean netFail = e instanceof UnknownHostException || e instanceof ConnectException
                        || e instanceof SocketTimeoutException;
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        if (netFail) {
                            callBack.onNetFailure();
                        } else {
                            callBack.onFailure();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                if (response.code() >= 500) {
                    response.close();
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onServerFailure();
                        }
                    });
                    return;
                }
                final Response buffered;
                try {
                    ResponseBody body = response.body();
                    byte[] bytes = body == null ? new byte[0] : body.bytes();
                    MediaType type = body == null ? null : body.contentType();
                    buffered = response.newBuilder().body(ResponseBody.create(type, bytes)).build();
                } catch (final IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                postToMain(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(buffered);
                    }
                });
            }
        });
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private OkHttpCallBack stringCallBack(final Context context, final HttpCallback<String> callback) {
        return new OkHttpCallBack() {
            @Override
            public void onStart() {
            }

            @Override
            public void onServerFailure() {
                callback.onFailure(context.getString(R.string.server_fail));
            }

            @Override
            public void onNetFailure() {
                callback.onFailure(context.getString(R.string.net_fail));
            }

            @Override
            public void onFailure() {
                callback.onFailure(context.getString(R.string.request_fail));
            }

            @Override
            public void onResponse(Response response) {
                if (!response.isSuccessful()) {
                    callback.onFailure(context.getString(R.string.server_fail));
                    return;
                }
                String result;
                try {
                    result = response.body().string();
                } catch (IOException e) {
                    callback.onFailure(context.getString(R.string.request_fail));
                    return;
                }
                LogApp.i(TAG, response.request().url() + " =====response=====" + result);
                callback.onSucce(result);
            }
        };
    }
}
