/*
 * Checks an HTTP endpoint for a newer build of the running app, shows a dialog that describes it,
 * downloads the APK through the system DownloadManager and opens the package installer. update and
 * forceUpdate call checkUpdate, which runs requestGet and parseUpdate on an AsyncTask worker
 * thread; then, on the main thread, isNeedUpdate decides whether showUpdateDialog runs. The OK
 * button either installs a package that is already downloaded or calls downloadUpdate, which
 * queues the download, stores its id in SharedPreferences and registers a receiver that resolves
 * the finished file and calls installApk. The steps share state through static fields (url, okBtn,
 * uri, filePath) and the "torvevo_update" preferences file. setUpdateServerUrl must be called
 * before any check can run.
 */
package com.torvevo.update;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.torvevo.update.utils.ResUtils;
import com.torvevo.update.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class TorvevoUpdateAgent {

    private static final String TAG = TorvevoUpdateAgent.class.getSimpleName();

    /**
     * Defaults to true, so logDebug writes to logcat until setDebug(false) is called.
     */
    private static boolean isDebug = true;
    /**
     * Stays null until setUpdateServerUrl succeeds, and checkConfig refuses to start a check while
     * it is empty.
     */
    private static String url;
    private static OnUpgradeListener onUpgradeListener;
    private static OnIgnoreListener onIgnoreListener;
    /**
     * Button of the most recently shown dialog. The download receiver and the failure path in
     * downloadUpdate change its text and enabled state after the click handler has returned.
     */
    private static Button okBtn;
    /**
     * Set by the receiver when a download finishes. Once it is non-null, later OK clicks go
     * straight to installApk instead of downloading again.
     */
    private static Uri uri;
    /**
     * Filesystem path resolved from the downloaded content Uri. installApk needs it to build a
     * FileProvider Uri on Android 7 and later.
     */
    private static String filePath = "";

    /**
     * 设置请求超时时间
     */
    private static final int timeout = 30000;

    /**
     * 设置是否在debug模式
     *
     * @param isDebug
     */
    public static void setDebug(boolean isDebug) {
        TorvevoUpdateAgent.isDebug = isDebug;
    }

    /**
     * Uses Log.i so messages appear at info level only while isDebug is set.
     */
    private static void logDebug(String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    /**
     * 设置检测更新的接口地址
     *
     * @param url
     */
    public static void setUpdateServerUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url不能为空");
        }
        // Only the scheme prefix is checked here. A malformed address fails later in requestGet,
        // where the exception is caught, an empty string is returned and parseUpdate yields null.
        if (!url.startsWith("http") && !url.startsWith("https")) {
            throw new IllegalArgumentException("url必须是http或者https协议的接口地址");
        }
        TorvevoUpdateAgent.url = url;
    }


    /**
     * 自动检测更新, 如果有最新的版本将提示更新弹窗
     *
     * @param context
     */
    public static void update(final Context context) {
        // Passing false keeps the "already latest" and "check failed" outcomes silent, which suits
        // automatic checks at startup.
        checkUpdate(context, false);
    }

    /**
     * 强制检测更新
     * @param context
     */
    public static void forceUpdate(Context context) {
        //重置忽略更新的版本
        UpdateConfigKeep.setIgnoreVersionCode(context, 0);
        // Passing true makes onPostExecute report every outcome with a toast, so a manual check
        // always gives feedback.
        checkUpdate(context, true);
    }


    /**
     * 检测配置
     *
     * @return
     */
    private static boolean checkConfig() {
        boolean isOk = true;

        // The URL is the only setting validated, so an empty one logs an error and returns without
        // any network work.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "未调用setUpdateServerUrl配置接口地址, 请在Application里初始化接口地址");
            isOk = false;
        }

        return isOk;
    }

    private final static void checkUpdate(final Context context, final boolean isForceCheck) {
        if (checkConfig()) {
            // doInBackground runs the blocking HTTP call off the main thread, and onPostExecute
            // runs back on the main thread, where Toast and Dialog must be created.
            AsyncTask<Void, Void, UpdateResponse> checkUpdateTask = new AsyncTask<Void, Void, UpdateResponse>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    logDebug("准备检查APP更新...");
                }

                @Override
                protected UpdateResponse doInBackground(Void... params) {

                    UpdateResponse appUpdate = null;

                    try {
                        logDebug("正在获取更新...");
                        // requestGet catches its own errors and returns whatever text it read,
                        // possibly empty. An empty or partial body then makes parseUpdate throw
                        // internally and return null.
                        String json = requestGet(url);
                        logDebug("更新信息：" + json);

                        appUpdate = parseUpdate(json);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Null here means the request or the JSON parsing failed, and onPostExecute
                    // treats that as a failed check.
                    return appUpdate;
                }

                @Override
                protected void onPostExecute(UpdateResponse appUpdate) {
                    super.onPostExecute(appUpdate);

                    // For an automatic check, a null result is dropped silently. Only a forced
                    // check shows the failure toast.
                    if (appUpdate != null) {
                        boolean isNeedUpdate = isNeedUpdate(appUpdate, context);

                        if (isNeedUpdate) {
                            logDebug("发现新版本  versionCode:" + appUpdate.getVersionCode() + "  versionName:" + appUpdate.getVersionName());

                            showUpdateDialog(context, appUpdate);
                        } else {
                            logDebug("不需要更新");
                            if (isForceCheck) {
                                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (isForceCheck) {
                        Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                    }
                }
            };

            checkUpdateTask.execute();
        }

    }

    public static OnUpgradeListener getOnUpgradeListener() {
        return onUpgradeListener;
    }

    public static void setOnUpgradeListener(OnUpgradeListener onUpgradeListener) {
        TorvevoUpdateAgent.onUpgradeListener = onUpgradeListener;
    }

    public static OnIgnoreListener getOnIgnoreListener() {
        return onIgnoreListener;
    }

    public static void setOnIgnoreListener(OnIgnoreListener onIgnoreListener) {
        TorvevoUpdateAgent.onIgnoreListener = onIgnoreListener;
    }

    /**
     * 点击升级
     */
    public interface OnUpgradeListener {
        void onUpgrade();
    }

    /**
     * 点击忽略
     */
    public interface OnIgnoreListener {
        void onIgnore();
    }

    /**
     * Resource ids are looked up by name through ResUtils rather than through generated R
     * constants, and the dialog is built from those ids.
     */
    private final static void showUpdateDialog(final Context context, final UpdateResponse appUpdate) {

        //初始化资源ID
        final int r_layout_torvevo_update_dialog = ResUtils.getLayoutId(context, "torvevo_update_dialog");
        int r_style_torvevo_update_dialog_style = ResUtils.getStyleId(context, "torvevo_update_dialog_style");
        int r_id_torvevo_update_content = ResUtils.getId(context, "torvevo_update_content");
        int r_id_torvevo_update_id_ok = ResUtils.getId(context, "torvevo_update_id_ok");
        int r_id_torvevo_update_id_ignore = ResUtils.getId(context, "torvevo_update_id_ignore");

        final Dialog dialog = new Dialog(context, r_style_torvevo_update_dialog_style);
        dialog.setContentView(r_layout_torvevo_update_dialog);

        TextView updateLogText = (TextView) dialog.findViewById(r_id_torvevo_update_content);
        // With versionName "1.2.0" and versionCode 12, the first line reads "发现新版本 v1.2.0
        // build12", and the server's update log follows after a CRLF.
        updateLogText.setText("发现新版本 v" + appUpdate.getVersionName() + " build" + appUpdate.getVersionCode() +
                "\r\n" +
                appUpdate.getUpdateLog());

        // Kept in a static field so the download receiver can re-enable it and relabel it when the
        // download completes.
        okBtn = (Button) dialog.findViewById(r_id_torvevo_update_id_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified on every OK click, before either the install or the
                // download starts.
                if (onUpgradeListener != null) {
                    onUpgradeListener.onUpgrade();
                }

                //安装
                if (uri != null) {
                    // Reuses the Uri and path resolved by the receiver, so a second click after
                    // dismissing the installer opens it again without downloading.
                    installApk(context, uri, filePath);
                } else {
                    //下载更新
                    if (appUpdate.isForceUpdate()) {
                        //强制更新
                        okBtn.setEnabled(false);
                        // For a forced update the dialog stays open with the button disabled, so
                        // the user cannot leave before the receiver switches the button to
                        // "install".
                        okBtn.setText("正在下载更新...");
                    }else {
                        dialog.dismiss();
                    }
                    // Runs for forced and optional updates alike. For an optional update the
                    // dialog has already been dismissed, so progress shows only in the system
                    // notification.
                    downloadUpdate(context, appUpdate);
                }
            }
        });

        Button ignoreBtn = (Button) dialog.findViewById(r_id_torvevo_update_id_ignore);

        // A forced update hides the ignore button and blocks both outside taps and the cancel
        // gesture, leaving OK as the only way forward.
        if (appUpdate.isForceUpdate()) {  //强制更新
            ignoreBtn.setVisibility(View.GONE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean isIntercept = false;
                    // Only the back key is consumed, and it shows a reminder toast. Returning
                    // false for other keys lets the dialog handle them normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Toast.makeText(context, "该版本需强制升级，请点击立刻升级", Toast.LENGTH_SHORT).show();
                        isIntercept = true;
                    }
                    return isIntercept;
                }
            });

        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            ignoreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onIgnoreListener != null) {
                        onIgnoreListener.onIgnore();
                    }
                    //记录本次忽略的版本号
                    UpdateConfigKeep.setIgnoreVersionCode(context, appUpdate.getVersionCode());
                    // Because the version code was stored, isNeedUpdate skips this exact code on
                    // later automatic checks, until forceUpdate resets the stored value to 0 or
                    // the server publishes a different code.
                    dialog.dismiss();
                }
            });
        }

        dialog.show();

        logDebug("显示提示更新dialog");
    }

    /**
     * Registered on the application context by downloadUpdate. It reacts only to the download
     * whose id matches the one stored in preferences and ignores completions of any other
     * download.
     */
    private static BroadcastReceiver downloadComplateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String action = intent.getAction();

                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    long lastDownloadId = UpdateConfigKeep.getLastDownloadId(context);
                    // Falls back to 0L when the extra is absent. A stored id is always written
                    // before the receiver is registered.
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L);

                    if (lastDownloadId == downloadId) {
                        logDebug("下载完成  downloadId:" + downloadId);
                        // Unregisters before doing any work so a repeated broadcast cannot start a
                        // second install. It uses the application context because that is where
                        // the receiver was registered.
                        context.getApplicationContext().unregisterReceiver(this);
                        uri = getUriForDownloadedFile(context, downloadId);

                        if (uri == null) {
                            Toast.makeText(context, "未找到安装包Uri", Toast.LENGTH_SHORT).show();
                        } else {
                            //根据content://的Uri获取系统路径Uri
                            if (uri.toString().startsWith("content://")) {

                                // filePath is assigned before the empty check, so installApk later
                                // receives the same path that was validated here.
                                String path = Utils.getRealPathFromURI(context, uri);
                                filePath = path;
                                Log.e("TAG",String.valueOf(filePath));
                                if (TextUtils.isEmpty(path)) {
                                    Toast.makeText(context, "未找到安装包路径", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (!path.startsWith("file://")) {
                                    path = "file://" + path;
                                }

                                uri = Uri.parse(path);
                            }
                            logDebug("安装包 " + uri);
                            // Re-enabling the button lets the user reopen the installer if they
                            // back out of the prompt that installApk opens right after this.
                            okBtn.setEnabled(true);
                            okBtn.setText("下载完成,点击安装");
                            installApk(context, uri, filePath);
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }


        }
    };


    /**
     * Queues a visible download into Download/<packageName>/<currentTimeMillis>.apk on public
     * external storage, then waits for the completion broadcast.
     */
    private final static void downloadUpdate(Context context, UpdateResponse appUpdate) {
        try {
            logDebug("准备下载更新包 versionCode:" + appUpdate.getVersionCode());

            String url = appUpdate.getDownloadUrl();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // 设置通知的显示类型，下载进行时显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            // If getAppName fails it returns "", and the notification title is then just "更新包".
            request.setTitle(getAppName(context) + "更新包");
            // 设置是否在下载UI中显示通知
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/vnd.android.package-archive");
            //创建文件名
            String fileName = System.currentTimeMillis() + ".apk";

            //判断应用存储安装包文件夹是否存在
            isFolderExist(context.getPackageName());
            //创建apk文件，存放在下载目录下以包名命名的文件夹中
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, context.getPackageName()+"/"+fileName);

            // The id returned by enqueue is the key the receiver later uses to recognise this
            // download's completion broadcast.
            long downloadId = downloadManager.enqueue(request);

            // Persisted before the receiver is registered, so the broadcast can never arrive
            // before the id it is compared with. A newer enqueue overwrites the id, so only the
            // latest download triggers an install.
            UpdateConfigKeep.setLastDownloadId(context, downloadId);

            logDebug("已添加到下载队列  downloadId:" + downloadId);

            Toast.makeText(context,"正在下载更新包...", Toast.LENGTH_SHORT).show();

            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            // The application context lets the registration outlive the dialog's context.
            context.getApplicationContext().registerReceiver(downloadComplateReceiver, filter);

        }catch (Exception e){
            e.printStackTrace();
            // Re-enabling the button allows a retry. Because uri is still null, the next click
            // calls downloadUpdate again.
            okBtn.setEnabled(true);
            okBtn.setText("下载失败,点击重试");
            Toast.makeText(context, "下载更新包失败", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 获取下载完成安装包的Uri
     *
     * @param context
     * @param lastDownloadId
     * @return
     */
    private static Uri getUriForDownloadedFile(Context context, long lastDownloadId) {
        // Returns the content Uri that DownloadManager records for the finished download. It can
        // be null, which the receiver reports with a toast.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return downloadManager.getUriForDownloadedFile(lastDownloadId);
    }

    /**
     * 安装
     *
     * @param context
     * @param contentUri
     */
    private final static void installApk(Context context, Uri contentUri,String filePath) {
        // Needs a non-empty Uri. On Android 7 and later the Uri actually handed to the installer
        // is rebuilt from filePath instead.
        try {
            if (contentUri != null && !TextUtils.isEmpty(contentUri.toString())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
                    Uri apkUri  = FileProvider.getUriForFile(context, "com.tj.tcm.provider", new File(filePath));
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // setFlags replaces any earlier flags, so the intent ends up with NEW_TASK plus
                // the read and write grants added on the next line. NEW_TASK is needed because the
                // context may not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                context.startActivity(intent);
                logDebug("已弹出安装程序, 点击安装");
            } else {
                Toast.makeText(context, "未找到安装包", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG","安装异常："+e.getMessage());
            Toast.makeText(context, "安装异常："+e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 判断安装是否需要更新
     *
     * @param appUpdate
     * @param context
     * @return
     */
    private static boolean isNeedUpdate(UpdateResponse appUpdate, Context context) {
        // Example: local code 12, ignored code 13, server code 13 and not forced returns false.
        // Server code 14 returns true. A forced 13 bypasses the ignore but still must exceed 12.
        boolean isNeedUpdate = false;

        if (appUpdate != null && context != null) {
            int ignoreVersion = UpdateConfigKeep.getIgnoreVersionCode(context);
            int localAppVersionCode = getVersionCode(context);

            // A forced update bypasses the stored ignored version, but it is still offered only
            // when its code is higher than the installed one.
            if (appUpdate.isForceUpdate() || ignoreVersion != appUpdate.getVersionCode()) {
                if (appUpdate.getVersionCode() > localAppVersionCode) {
                    isNeedUpdate = true;
                }

            } else {
                logDebug("该版本已忽略更新 versionCode:" + ignoreVersion);
            }
        }

        return isNeedUpdate;
    }


    /**
     * 把返回的json转成对应的实体类
     *
     * @param json
     * @return
     */
    private final static UpdateResponse parseUpdate(String json) {
        // Returns an unpopulated object when "version" is null, and returns null on any JSON
        // error.
        UpdateResponse appUpdate = new UpdateResponse();

        try {
            JSONObject root = new JSONObject(json);
            // A null version means none is published: the empty response reads as up to date.
            if (root.isNull("version")) {
                return appUpdate;
            }
            JSONObject object = root.getJSONObject("version");

            // Each of these six keys is required. A missing key or a wrong type throws, and the
            // catch block turns the whole result into null.
            boolean isForceUpdate = object.getBoolean("coerceFlag");
            String updateTime = object.getString("updateTime");
            String updateLog = object.getString("updateLog");
            String downloadUrl = object.getString("downloadUrl");
            int versionCode = object.getInt("versionCode");
            String versionName = object.getString("versionName");


            appUpdate.setDownloadUrl(downloadUrl);
            appUpdate.setForceUpdate(isForceUpdate);
            appUpdate.setUpdateTime(updateTime);
            appUpdate.setUpdateLog(updateLog);
            appUpdate.setVersionCode(versionCode);
            appUpdate.setVersionName(versionName);

        } catch (Exception e) {
            e.printStackTrace();
            appUpdate = null;
        }

        return appUpdate;
    }

    /**
     * 获取本地安装APP的VersionCode
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the package lookup fails, so any server versionCode above 0 then counts
        // as newer.
        int versionCode = 0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * get请求
     *
     * @param url
     * @return
     */
    private static String requestGet(String url) {
        // Never throws. It returns the body read so far with each line ending in CRLF, or "" when
        // the connection fails before any line is read.
        BufferedReader in = null;

        StringBuilder sb = new StringBuilder();

        try {
            URL realUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) realUrl.openConnection();
            conn.setRequestProperty("charset", "UTF-8");

            conn.setRequestMethod("GET");
            // Both limits are 30 seconds, and a timeout lands in the catch block like any other
            // I/O error.
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));

            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append("\r\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return sb.toString();
    }


    /**
     * 获取手机系统下载目录中的apk安装包文件夹，若不存在则创建该文件夹
     * @param folderName
     * @return
     */
    private static boolean isFolderExist(String folderName){
        // Creates Download/<folderName> on public external storage with mkdirs when it does not
        // already exist as a directory. It returns whether the directory exists afterwards.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),folderName);
        if (file.exists() && file.isDirectory()){
            return true;
        }else {
            return file.mkdirs();
        }

    }

    /**
     * 获取应用名称
     */
    private static String getAppName(Context context) {
        // Returns "" on failure so the download title can still be built.
        String appName = "";
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            appName = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
            appName = "";
        }
        return appName;
    }



    /**
     * 配置信息类
     */
    static class UpdateConfigKeep {
        /**
         * Persists download and ignore state in a single private SharedPreferences file named
         * "torvevo_update", so the values survive process restarts between download and
         * completion.
         */
        private static final String sharedPref_file_name = "torvevo_update";
        private static final String key_LastDownloadId = "LastDownloadId";
        private static final String key_IgnoreVersionCode = "IgnoreVersionCode";

        private static boolean isUpdateOnlyWifi = false;

        /**
         * 设置最新下载的downloadId
         *
         * @param context
         * @param lastDownloadId
         */
        private static void setLastDownloadId(Context context, long lastDownloadId) {
            SharedPreferences sp = context.getSharedPreferences(sharedPref_file_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key_LastDownloadId, lastDownloadId);
            // commit writes synchronously, so the value is readable as soon as this method
            // returns, before any broadcast arrives.
            editor.commit();
        }

        /**
         * 获取最新下载的downloadId
         *
         * @param context
         * @return
         */
        private static long getLastDownloadId(Context context) {
            SharedPreferences sp = context.getSharedPreferences(sharedPref_file_name, Context.MODE_PRIVATE);
            // Returns 0L when no download has ever been queued.
            return sp.getLong(key_LastDownloadId, 0L);
        }

        /**
         * 保存本次忽略更新的versionCode
         *
         * @param context
         */
        private static void setIgnoreVersionCode(Context context, int versionCode) {
            SharedPreferences sp = context.getSharedPreferences(sharedPref_file_name, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key_IgnoreVersionCode, versionCode);
            editor.commit();
        }

        /**
         * 获取本次忽略更新的versionCode
         *
         * @param context
         * @return
         */
        private static int getIgnoreVersionCode(Context context) {
            SharedPreferences sp = context.getSharedPreferences(sharedPref_file_name, Context.MODE_PRIVATE);
            // The default of 0 means no version is ignored, unless the server publishes
            // versionCode 0.
            return sp.getInt(key_IgnoreVersionCode, 0);
        }

        public static boolean isUpdateOnlyWifi() {
            return isUpdateOnlyWifi;
        }

        public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
            isUpdateOnlyWifi = updateOnlyWifi;
        }

    }
}
