/*
 * A single instance, reached through get(), holds one OkHttp client with 30 s connect and 60 s
 * read timeouts that every download shares. download builds a POST request and enqueues it.
 * OkHttp's callback copies the reply body to disk in 8 KB chunks and reports percent progress
 * while it copies. It then calls either onDownloadSuccess or onDownloadFailed.
 */
package com.tj.base.utils;

import com.tj.tcm.interfaceurl.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file from the ebook service. The listener is called on the download thread, so a
 * caller that updates views passes the work to the UI thread itself.
 */
public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /**
         * @param progress percent done, 0 to 100
         */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Made on the first call; synchronized so two threads calling at once cannot build two
     * clients.
     */
    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * Posts params as a form, with the token in the "token" header, to path under
     * Constant.getEbookDataBaseInterfaceUrl(), and saves the reply body as saveDir/fileName. A
     * failed request, a non-2xx reply or a write error ends in onDownloadFailed.
     */
    public void download(String path, String saveDir, final String fileName, Map<String, String> params, String token,
                         final OnDownloadListener listener) {
        // Pairs with a null key or value are skipped so add is never given a null; a null or empty
        // map sends an empty form.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // A null token is still sent, as an empty header value, rather than left out.
        Request request = new Request.Builder()
                .url(Constant.getEbookDataBaseInterfaceUrl() + path)
                .header("token", token == null ? "" : token)
                .post(form.build())
                .build();
        final File dir = new File(saveDir);
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // The response is closed before returning so its connection is released; the
                // message carries the status, e.g. "HTTP 404".
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File file = new File(dir, fileName);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // The folder is made only after the reply is known to be good, so a failed
                    // request creates nothing on disk.
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // contentLength is -1 when the server sends no length; the copy then reports
                    // no progress.
                    long total = body.contentLength();
                    is = body.byteStream();
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Computed in long so large files cannot overflow: with total
                            // 2,000,000 and sum 500,000 this gives 25. It runs after every chunk,
                            // so the same percent can repeat.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // After a read or write error, finally still closes both streams and the
                    // response before this return, and success is not reported.
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    closeQuietly(is);
                    closeQuietly(fos);
                    response.close();
                }
                // When no length was known nothing was reported during the copy, so a single 100
                // comes before success.
                if (body.contentLength() <= 0) {
                    listener.onDownloading(100);
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    /**
     * Close errors are swallowed so cleanup in finally cannot change the outcome already chosen.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
