/*
 * Shows an e-book. It first needs write access to external storage, then looks for a decoded
 * ebook<cId>.epub in the storage root and opens it through the KooReader library service if one is
 * found. Otherwise it requests a token, downloads the encoded file ebook<cId>.tif under a progress
 * popup, XOR-decodes it byte by byte into a .tmp file, renames that to the .epub and opens it. The
 * BookCollectionShadow field is bound on each open path and unbound in onDestroy. The popup's
 * progress views are fields that downloadProgress assigns before any download callback updates
 * them.
 */
package com.tj.tcm.ui.mine.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.koolearn.android.kooreader.KooReader;
import com.koolearn.android.kooreader.libraryService.BookCollectionShadow;
import com.koolearn.kooreader.book.Book;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.DownloadUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTokenBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.KeyGenerator;

import okhttp3.OkHttpClient;

public class EbookReadActivity extends BaseActivity implements View.OnClickListener {

    private WebView ebook_read_web;
    private String readUrl;
    private String ebookName;
    private String unionId;
    private String cId;
    private String isbn;
    private OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Each book lookup goes through bindToService, and getBookByFile is only called inside its
     * callback; onDestroy unbinds it.
     */
    private final BookCollectionShadow myCollection = new BookCollectionShadow();
    private TextView tv_title,tv_right;
    private ImageView iv_back;
    /**
     * Request code that onRequestPermissionsResult checks so it can resume initData after the user
     * grants storage access.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    /**
     * 由字符串生成的key
     */
    Key key;
    /**
     * Static path under the external storage root; the download and decode steps in this class use
     * the storage root itself.
     */
    public static String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/okhttp";
    /**
     * Static, so all instances share it; DecFile uses it to hold each byte in its read loop, where
     * -1 means end of stream.
     */
    private static int dataOfFile =0;
    /**
     * Download progress popup, created by downloadProgress and dismissed when the download
     * succeeds or fails.
     */
    private PopupWindow popupWindow;
    private TextView tv_progress,tv_progress_sum;
    private ProgressBar progressBar;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook_read;
    }

    @Override
    protected void initView() {

        // readUrl, ebookName and unionId are required extras, while cId and isbn are optional; a
        // null cId is concatenated as "null", giving names such as ebooknull.epub.
        if(getIntent() == null || getIntent().getStringExtra("readUrl") == null || getIntent().getStringExtra("ebookName") == null || getIntent().getStringExtra("unionId") == null ){
            finish();
        }else {
            readUrl = getIntent().getStringExtra("readUrl");
            ebookName = getIntent().getStringExtra("ebookName");
            unionId = getIntent().getStringExtra("unionId");
            cId = getIntent().getStringExtra("cId");
            isbn = getIntent().getStringExtra("isbn");
        }

        ebook_read_web = findViewById(R.id.ebook_read_web);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setOnClickListener(this);
        tv_right = findViewById(R.id.tv_right);
        tv_right.setOnClickListener(this);
        tv_title.setText(ebookName);
        // If write permission is already granted, loading starts at once; otherwise
        // onRequestPermissionsResult calls initData after a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initData();
        } else {
            verifyStoragePermissions(this);
        }
    }

    @Override
    protected void addListener() {
    }

    /**
     * Chooses between reading a cached book and downloading one. The decoded file name depends
     * only on cId, so the book with cId 15 is cached as ebook15.epub in the storage root and
     * reused on every later open.
     */
    private void initData() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!file.exists()){
            file.mkdirs();
        }
        File dataFile = new File(file,"ebook"+cId+".epub");
        boolean isFileExit =fileIsExists(dataFile.getPath());
        Log.i("===========",dataFile.getPath());
        if (isFileExit){
            // getBookByFile needs the bound service, so the lookup runs in the bind callback; a
            // null Book shows the retry toast instead of opening.
            myCollection.bindToService(this, new Runnable() {
                Book book;
                @Override
                public void run() {
                    book = myCollection.getBookByFile(dataFile.getPath());
                    Log.e("DDDDDDDDD",dataFile.getAbsolutePath());
                    if (book != null){
                        openBook(book);
                    }else {
                        Toast.makeText(EbookReadActivity.this,"打开失败,请重试",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else {
            getListEbookToken();
        }

    }

    /**
     * Returns true only when the path exists; any exception while building or checking the File
     * gives false.
     */
    public boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists()) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * 获取token
     */
    private void getListEbookToken() {
        // The token request sends the member id and a type flag: login type 2 sends type "1", and
        // every other login type sends "0".
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", getSharedPreferencesUtil().getUserId());
        if (getSharedPreferencesUtil().getUserLoginType() == 2){
            bodyMap.put("type", "1");
        }else {
            bodyMap.put("type", "0");
        }
        // The failure callbacks only defer to the base handlers, so a failed token request shows
        // no popup and starts no download.
        loadData("/client/ebook/getToken", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Only a non-empty token starts the download, and the body is cast to
                // EbookTokenBody, so this request's parser has to produce that type; with a
                // missing token nothing further happens.
                if (body != null && ((EbookTokenBody) body).getData() != null && ! StringUtil.isEmpty(((EbookTokenBody) body).getData().getToken())){
                    String token = ((EbookTokenBody) body).getData().getToken();
                    HashMap<String, String> headerMap = new HashMap<>();
                    headerMap.put("token", token);
                    downFile("/app/exportEpub.jspx",token);
                }
            }

            @Override
            public void onServerResultFail(Activity context, String resultMsg) {
                super.onServerResultFail(context, resultMsg);
            }

            @Override
            public void onServerResponseFail(Activity context) {
                super.onServerResponseFail(context);
            }

            @Override
            public void onServerFail(Activity context) {
                super.onServerFail(context);
            }

            @Override
            public void onRequestFail(Activity context) {
                super.onRequestFail(context);
            }

            @Override
            public void onNetFail(Activity context) {
                super.onNetFail(context);
            }

        });
    }

    /**
     * 下载文件
     */
     public void downFile(String url,String token){
         // The popup is shown before the request because this call assigns progressBar and the two
         // labels that onDownloading updates.
         downloadProgress();
         HashMap<String, String> bodyMap = new HashMap<>();
         // cId and isbn are sent only as a pair; if either is null, neither is sent.
         if (cId != null && isbn != null){
             bodyMap.put("cId", cId);
             bodyMap.put("isbn", isbn);
         }
         final String BookUrl = url;
        // The encoded download is saved as ebook<cId>.tif in the storage root, beside the .epub it
        // is decoded into.
        final String EBookFile = "ebook"+cId+".tif";
        Log.e("FFFFFFFFFFF",Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("FFFFFFFFFFF",Environment.getExternalStorageDirectory().getPath());
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
         DownloadUtil.get().download(BookUrl,path,EBookFile,bodyMap,token, new DownloadUtil.OnDownloadListener() {
             @Override
             public void onDownloadSuccess(final File file) {
                 // The dismissal is posted with runOnUiThread so the popup changes on the UI
                 // thread whichever thread delivers the callback.
                 if (popupWindow != null && popupWindow.isShowing()){
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             popupWindow.dismiss();
                         }
                     });

                 }
                 try {
                     // If decoding throws, the loading dialog that DecFile shows is hidden and a
                     // retry toast appears.
                     DecFile(file,cId,isbn);
                 } catch (Exception e) {
                     e.printStackTrace();
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             hideProgressDialog();
                             Toast.makeText(EbookReadActivity.this,"打开失败,请重试",Toast.LENGTH_SHORT).show();
                         }
                     });
                 }
             }

             @Override
             public void onDownloading(final int progress) {
                 Log.e("============","下载进度=====》"+progress);
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         // Progress is a 0–100 value: 42 sets the bar to 42 and the labels to
                         // "42%" and "42/100".
                         progressBar.setProgress(progress);
                         tv_progress.setText(progress+"%");
                         tv_progress_sum.setText(progress+"/100");
                     }
                 });
             }

             @Override
             public void onDownloadFailed(Exception e) {
                 //下载失败
                 if (popupWindow != null && popupWindow.isShowing()){
                     runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             popupWindow.dismiss();
                         }
                     });

                 }
             }
         });
     }

    /**
     * 下载进度条
     */
    private void downloadProgress() {
        // The popup wraps the inflated layout's rl_view child at 60% opacity. It fills the screen,
        // is not focusable and is centered over the ll_foot view.
        View rootView = LayoutInflater.from(this).inflate(R.layout.ebook_download_item, null);
        View backgroundView = rootView.findViewById(R.id.rl_view);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        tv_progress = (TextView) rootView.findViewById(R.id.tv_progress);
        tv_progress_sum = (TextView) rootView.findViewById(R.id.tv_progress_sum);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        backgroundView.setAlpha(0.6f);

        popupWindow = new PopupWindow(backgroundView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
        //居中显示
        popupWindow.showAtLocation((View) findViewById(R.id.ll_foot),
                Gravity.CENTER, 0, 0);
    }

    /**
     * 如文件夹不存在，则生成
     * 对下载文件解密
     *
     * @param encFile 被加密的文件
     * @param isbn    key
     * @throws Exception 读写失败
     */
    private void DecFile(File encFile, String cId, String isbn) throws Exception {
        // DecFile runs inside the download success callback, so showing the loading dialog is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgressDialog("加载中 请稍等......");
            }
        });
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        if (!file.exists()){
            file.mkdirs();
        }
        // 定义解密文件
        final File decFile = new File(file,"ebook"+cId+".epub");
        // If the encoded file is missing, a message is printed and nothing is decoded or opened.
        if (!encFile.exists()){
            System.out.println("encrypt file not exixt");
        } else {
            // Decoding writes to ebook<cId>.epub.tmp and renames it to the .epub only after both
            // streams are closed, so initData does not find a partly written .epub and treat it as
            // cached.
            final File tmpFile = new File(file,"ebook"+cId+".epub.tmp");
            InputStream fis = new FileInputStream(encFile);
            OutputStream fos = null;
            try {
                fos = new FileOutputStream(tmpFile);
                // The XOR key is the hash of isbn + "2" + cId + a fixed suffix; for isbn "978" and
                // cId "15" the string is "978215docZhongyi". Each byte is XORed with the int key,
                // and write(int) keeps only the low 8 bits, so the effective key is the hash's
                // lowest byte.
                String numOfEncAndDec = isbn+"2"+cId +"docZhongyi";
                int encCode = getEncCode(numOfEncAndDec);
                byte[] encByte = numOfEncAndDec.getBytes();
                // read() returns one byte as 0–255, or -1 at end of stream, so the loop ends
                // exactly at -1.
                while ((dataOfFile = fis.read()) > -1) {
                    fos.write(dataOfFile ^ encCode);
                }
                fos.flush();
            } finally {
                // The nested finally closes the output stream even if closing the input throws.
                try {
                    fis.close();
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
            // A failed rename throws, and the download callback turns that into the retry toast.
            if (!tmpFile.renameTo(decFile)) {
                throw new IOException("rename failed: " + tmpFile.getPath());
            }
            // As in initData, the lookup waits for the service binding; the loading dialog is
            // hidden on both outcomes before the book opens or the failure is reported.
            myCollection.bindToService(this, new Runnable() {
                Book book;
                @Override
                public void run() {
                    book = myCollection.getBookByFile(decFile.getAbsolutePath());
                    if (book != null){
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });

                        openBook(book);
                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });
                        Toast.makeText(EbookReadActivity.this,"打开失败,请重试",Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * 根据字符串生成异或解密码
     */
    public static int getEncCode(String numOfEncAndDec) {
        // Uses String.hashCode, so the same isbn and cId always give the same key.
        return numOfEncAndDec.hashCode();
    }

    /**
     * 生成Key对象
     *
     * @param strKey 密钥
     */
    public void getKey(String strKey) {
        // Seeds a DES KeyGenerator from the string's bytes and stores the generated key in the key
        // field; any failure is rethrown as an unchecked exception.
        try {
            KeyGenerator _generator = KeyGenerator.getInstance("DES");
            _generator.init(new SecureRandom(strKey.getBytes()));
            this.key = _generator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException(
                    "Error initializing SqlMap class. Cause: " + e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; clicks on the title and the right text fall to default
        // and do nothing.
        switch (v.getId()){
            case R.id.iv_back :
                finish();
            break;
            default:
                break;
        }
    }



    /**
     * 打开电子书
     * @param book
     */
    private void openBook(Book book){
        // Opens the reader screen for the Book, then applies a fade transition.
        KooReader.openBookActivity(this, book, null);
        overridePendingTransition(R.anim.tran_fade_in, R.anim.tran_fade_out);
    }

    /**
     * 请求写文件的权限
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {

        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Asks only when write access is missing; the answer comes back through
        // onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * 把assets里的文件copy到cache目录，并在读取
     * @param path
     * @return
     */
    private boolean copyAssetAndWrite(String path) {
        try {
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, path);
            if (!outFile.exists()) {
                boolean res = outFile.createNewFile();
                if (!res) {
                    return false;
                }
            }else {
                // An existing cache file longer than 10 bytes counts as already copied; one of 10
                // bytes or fewer is overwritten from assets.
                if (outFile.length() > 10) {
                    return true;
                }
            }
            InputStream is = getAssets().open(path);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount;
            // Copies in 1 KB chunks and writes only the byteCount bytes actually read.
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
            return true;
        }catch (IOException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again rather than reading grantResults, so loading starts only
        // when write access is actually held.
        if (requestCode == REQUEST_EXTERNAL_STORAGE
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the library-service binding made by initData or DecFile.
        myCollection.unbind();
    }
}
