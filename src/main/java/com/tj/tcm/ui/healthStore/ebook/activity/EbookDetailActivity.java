/*
 * Shows an e-book's detail screen and drives opening it in the reader. initView takes the EbookVo
 * extra, loads the collect state for ordinary users, builds two tab fragments whose
 * recommendations arrive after a token request, and asks the server whether the member is VIP,
 * which sets isTrial and the read button text. Tapping read checks e-book power, then the Wechat
 * binding, then calls ebookData. ebookData opens a cached epub through myCollection, or fetches a
 * token, downloads a zip with a progress popup, unzips it with a password built from isbn and cId,
 * and opens the extracted epub in KooReader. isTrial picks between the "ebookTrial" and "ebook"
 * file names at every step, so the read path depends on isVip having answered first.
 */
package com.tj.tcm.ui.healthStore.ebook.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.koolearn.android.kooreader.KooReader;
import com.koolearn.android.kooreader.libraryService.BookCollectionShadow;
import com.koolearn.kooreader.book.Book;
import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.umUtils.WechatLoginUtil;
import com.tj.base.utils.AESUtils;
import com.tj.base.utils.DownloadUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.utils.ZipUtil;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.healthStore.ebook.adapter.EbookDetailsVpAdapter;
import com.tj.tcm.ui.healthStore.ebook.fragment.EbookDetailFragment;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookListBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookTokenBody;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;
import com.tj.tcm.ui.mine.activity.OpenMemberActivity;
import com.tj.tcm.ui.mine.vo.isCollect.IsCollectVo;
import com.tj.tcm.ui.mine.vo.isVip.IsVipBody;
import com.tj.tcm.ui.mine.vo.isVip.IsVipVo;
import com.tj.tcm.ui.publicBean.isLiveOrEbookPower.IsLiveOrEbookPowerBody;
import com.tj.tcm.vo.user.UserVoBody;
import com.umeng.socialize.UMShareAPI;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.KeyGenerator;

import okhttp3.OkHttpClient;

public class EbookDetailActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ebbok_details_tab)
    TabLayout ebbokDetailsTab;
    @BindView(R.id.ebbok_details_vp)
    ViewPager ebbokDetailsVp;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_editer)
    TextView tvEditer;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_collect)
    TextView tv_collect;

    /**
     * Parallel to fragmentsList: index 0 is the detail tab and index 1 the catalog tab, and
     * getRecommendData relies on both indices existing.
     */
    private ArrayList<String> titlesList = new ArrayList<String>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
    private EbookVo ebookVo;

    /**
     * Mirrors the server's collect flag for this book; the collect click handler reads it to
     * choose between collecting and cancelling.
     */
    private boolean select = false;
    /**
     * Filled by getFirstEbookToken and then passed to loadEbookData in getRecommendData.
     */
    private String ebookToken = "";
    private String isbn;
    private String cId;
    private String readUrl;
    private String ebookName;
    private UMShareAPI mShareAPI = null;
    private WechatLoginUtil wechatLoginUtil;
    private PopupWindow popupWindow;
    /**
     * "1" selects the trial files and the trial download, "0" the full book. Only the isVip
     * callback sets it, for login types 1 and 2, and it stays null until then.
     */
    private String isTrial;

    /**
     * Point into the popup built by downloadProgress and are replaced on each download;
     * onDownloading writes the percentage into them.
     */
    private TextView tv_progress;
    private TextView tv_progress_sum;
    private ProgressBar progressBar;
    private TextView tv_right;
    private TextView tv_title;
    private ImageView iv_back;
    private WebView ebook_read_web;

    private static int dataOfFile = 0;

    private OkHttpClient okHttpClient = new OkHttpClient();
    private String unionId;
    private AESUtils mAes = new AESUtils();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_ebook_detail;
    }

    @Override
    protected void initView() {
        // The activity needs the serialized "ebook" extra; when it is absent the activity is
        // finished.
        if (getIntent() != null && getIntent().getSerializableExtra("ebook") != null) {
            ebookVo = (EbookVo) getIntent().getSerializableExtra("ebook");
        } else {
            finish();
        }

        // Only ordinary users get the collect control and the state query; other users get
        // INVISIBLE, which keeps the control's space in the layout.
        if (getSharedPreferencesUtil().getUserLoginType() == SharedPreferencesUtil.USER_TYPE_ORDINARY) {
            llCollect.setVisibility(View.VISIBLE);
            getCollectStart();
        } else {
            llCollect.setVisibility(View.INVISIBLE);
        }

        // initTabView needs ebookVo, and it ends by starting the token and recommendation chain.
        initTabView();

        // Runs last so the read button text and isTrial follow the member's VIP status.
        isVip();
    }

    private void isVip() {
        // No request is sent when no user id is stored, so isTrial stays null and the read button
        // keeps its layout text.
        HashMap<String, String> bodyMap = new HashMap<>();
        if (this.getSharedPreferencesUtil().getUserId() != null) {
            bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
            this.loadData("/client/isVipMember", bodyMap, new NetWorkAbstactCallBack() {

                @Override
                public void onResponseSuccess(CommonResultBody body) {
                    if (((IsVipBody) body).getData() != null) {
                        IsVipVo isVipVo = ((IsVipBody) body).getData();
                        boolean isVipMember = isVipVo.isIsVipMember();
                        // Login type 1 depends on the VIP flag: a VIP gets "畅读" and "0", anyone
                        // else "试读" and "1". Type 2 always gets "畅读" and "0". Any other type
                        // leaves isTrial untouched.
                        switch (EbookDetailActivity.this.getSharedPreferencesUtil().getUserLoginType()) {
                            case 1:
                                if (isVipMember) {
                                    tvRead.setText("畅读");
                                    isTrial = "0";//正常目录
                                } else {
                                    tvRead.setText("试读");
                                    isTrial = "1";//试读目录
                                }
                                break;
                            case 2:
                                tvRead.setText("畅读");
                                isTrial = "0";//正常目录
                                break;
                        }
                    }
                }
            });
        }
    }


    private void ebookData() {
        // Both the epub and the zip live directly in the root of external storage; the directory
        // is created only if it is missing.
        File dir = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }

        cId = ebookVo.getId();
        isbn = ebookVo.getISBN();
        readUrl = ebookVo.getReadUrl();

        // A missing or empty readUrl ends the method with no message. The URL itself is only
        // checked here and is never used for the download.
        if (readUrl == null || readUrl.equals("")) {
            return;
        }

        File dataFile_epub;
        File dataFile_zip;

        // For example, cId "25" with isTrial "1" gives ebookTrial25.epub and ebookTrial25.zip, and
        // with "0" gives ebook25.epub and ebook25.zip. downFile and DecFile build the same names.
        if (isTrial.equals("1")) {//试读
            dataFile_epub = new File(dir, "ebookTrial" + cId + ".epub");
            dataFile_zip = new File(dir, "ebookTrial" + cId + ".zip");
        } else {
            dataFile_epub = new File(dir, "ebook" + cId + ".epub");
            dataFile_zip = new File(dir, "ebook" + cId + ".zip");
        }

        boolean b_epub = fileIsExists(dataFile_epub.getPath());
        boolean b_zip = fileIsExists(dataFile_zip.getPath());

        Log.i("===========", dataFile_epub.getPath());
        try {
            // getFileSize creates an empty file when none exists, so after these calls both paths
            // exist. The size check below is therefore what tells a real book from a placeholder.
            long fileSize_epub = getFileSize(dataFile_epub);
            long fileSize_zip = getFileSize(dataFile_zip);
            // A non-empty epub from an earlier download is opened directly. getBookByFile runs
            // inside the Runnable because myCollection can only answer once bindToService has
            // connected.
            if (b_epub && fileSize_epub > 0) {//epub没删除，打开epub
                final File file1 = dataFile_epub;
                myCollection.bindToService(this, new Runnable() {
                    @Override
                    public void run() {
                        Book book = myCollection.getBookByFile(file1.getPath());
                        Log.e("DDDDDDDDD", file1.getAbsolutePath());
                        if (book != null) {
                            openBook(book);
                        } else {
                            Toast.makeText(EbookDetailActivity.this, "打开失败,请重试", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // With no usable epub, it fetches a token and downloads the zip again.
                this.getListEbookToken();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 取得文件大小，文件不存在时创建空文件
     *
     * @param f
     * @return
     * @throws Exception
     */
    private static long getFileSize(File f) throws Exception {
        // Takes the size as the stream's available() count right after opening. A missing file
        // gives 0, and as a side effect an empty file is left at that path.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            f.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public boolean fileIsExists(String strFile) {
        // Any exception counts as "missing". For example, a null path makes new File throw
        // NullPointerException, which is caught, and false is returned.
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    private void getListEbookToken() {
        // Uses the same token endpoint and type rule as getFirstEbookToken: login type 2 sends
        // type "1", every other type sends "0".
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        if (this.getSharedPreferencesUtil().getUserLoginType() == 2) {
            bodyMap.put("type", "1");
        } else {
            bodyMap.put("type", "0");
        }
        this.loadData("/client/ebook/getToken", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The download starts only when the body, its data and a non-empty token are all
                // present; otherwise nothing happens and no popup has been shown yet.
                if ((EbookTokenBody) body != null && ((EbookTokenBody) body).getData() != null && !StringUtil.isEmpty(((EbookTokenBody) body).getData().getToken())) {
                    String token = ((EbookTokenBody) body).getData().getToken();
                    HashMap<String, String> keyMap = new HashMap<>();
                    keyMap.put("token", token);
                    downFile("/app/exportEpub.jspx", token);
                }
            }

            // Each failure override only calls super, so failures are handled entirely by
            // NetWorkAbstactCallBack and the read flow stops there.
            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                super.onServerResultFail(activity, resultMsg);
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                super.onServerResponseFail(activity);
            }

            @Override
            public void onServerFail(Activity activity) {
                super.onServerFail(activity);
            }

            @Override
            public void onRequestFail(Activity activity) {
                super.onRequestFail(activity);
            }

            @Override
            public void onNetFail(Activity activity) {
                super.onNetFail(activity);
            }
        });
    }

    public void downFile(String url, String token) {
        // The progress popup is shown before the download request so that onDownloading has views
        // to update.
        downloadProgress();

        HashMap<String, String> bodyMap = new HashMap<>();
        // cId and isbn are sent only when both are non-null, and isTrial only for a trial
        // download. A full download therefore sends no isTrial key at all.
        if (cId != null && isbn != null) {
            bodyMap.put("cId", cId);
            bodyMap.put("isbn", isbn);
            if (isTrial.equals("1")) {//试读
                bodyMap.put("isTrial", isTrial);
            }
        }

        Log.e("FFFFFFFFFFF", Environment.getExternalStorageDirectory().getAbsolutePath());
        Log.e("FFFFFFFFFFF", Environment.getExternalStorageDirectory().getPath());
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String fileName;
        // Must match the zip name ebookData checks, so the downloaded archive sits beside the epub
        // it will produce.
        if (isTrial.equals("1")) {//试读
            fileName = "ebookTrial" + cId + ".zip";
        } else {
            fileName = "ebook" + cId + ".zip";
        }
        // The token goes to DownloadUtil separately from the form fields. The listener callbacks
        // below post their UI work through runOnUiThread, so it runs on the main thread whichever
        // thread they are called on.
        DownloadUtil.get().download(url, absolutePath, fileName, bodyMap, token, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(final File file) {
                // The popup is dismissed before unzipping starts; DecFile uses the cId and isbn
                // fields captured by this download.
                if (popupWindow != null && popupWindow.isShowing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    });
                }
                DecFile(file, cId, isbn);
            }

            @Override
            public void onDownloading(final int progress) {
                Log.e("============", "下载进度=====》" + progress);
                // The progress value is used on a 0 to 100 scale. For example, 42 sets the bar to
                // 42 and the labels to "42%" and "42/100".
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                        tv_progress.setText(progress + "%");
                        tv_progress_sum.setText(progress + "/100");
                        Log.i("========progress", "progress===>" + progress);
                    }
                });
            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Failure only closes the popup; no message is shown from here.
                if (popupWindow != null && popupWindow.isShowing()) {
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

    private void downloadProgress() {
        // 下载进度条展示
        View popView = LayoutInflater.from(this).inflate(
                R.layout.ebook_download_item, null);
        RelativeLayout layout = (RelativeLayout) popView
                .findViewById(R.id.rl_view);
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.ll_foot);
        progressBar = (ProgressBar) popView
                .findViewById(R.id.progressBar);
        tv_progress = (TextView) popView.findViewById(R.id.tv_progress);
        tv_progress_sum = (TextView) popView.findViewById(R.id.tv_progress_sum);

        // The bar's maximum of 100 matches the percentage values that onDownloading sends.
        progressBar.setProgress(0);
        progressBar.setMax(100);

        popupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, false);
        popupWindow.showAtLocation((View) findViewById(R.id.ll_foot),
                Gravity.CENTER, 0, 0);
    }

    private void DecFile(final File encFile, final String cId, final String isbn) {

        // The unzip password joins isbn, a literal "2", cId and a fixed suffix. For example, isbn
        // "A" and cId "25" give "A225docZhongyi". Both sides must be non-null strings for the
        // archive to open.
        String numOfEncAndDec = isbn + "2" + cId + "docZhongyi";
        //解压
        boolean b = ZipUtil.unZip(encFile, numOfEncAndDec, Environment.getExternalStorageDirectory().getAbsolutePath());

        // ZipUtil.unZip reports success as a boolean. On success the epub is looked up under the
        // same name scheme ebookData uses, so a later tap finds it and skips the download.
        if (b) {
            myCollection.bindToService(EbookDetailActivity.this, new Runnable() {
                @Override
                public void run() {
                    File jie_file;
                    if (isTrial.equals("1")) {//试读
                        jie_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ebookTrial" + cId + ".epub");
                    } else {//正常目录
                        jie_file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "ebook" + cId + ".epub");
                    }

                    final Book book = myCollection.getBookByFile(jie_file.getAbsolutePath());

                    if (book != null) {
                        // hideProgressDialog is posted to the UI thread in both branches because
                        // this Runnable is the service-bound callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });
                        openBook(book);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                            }
                        });
                        Toast.makeText(EbookDetailActivity.this, "打开失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            // A failed unzip shows a short message and leaves the downloaded zip on disk.
            ToastTools.showToast(EbookDetailActivity.this, "打开失败");
        }

    }

    public static int getEncCode(String numOfEncAndDec) {
        // Returns String.hashCode, so equal inputs always give the same int.
        return numOfEncAndDec.hashCode();
    }

    /**
     * Holds the DES key produced by the latest getKey call.
     */
    Key key;

    public void getKey(String strKey) {
        // Seeds a DES KeyGenerator with a SecureRandom built from strKey's bytes in the platform
        // default charset, and stores the result in key. Any failure is rethrown as a
        // RuntimeException that wraps the cause's text.
        try {
            KeyGenerator _generator = KeyGenerator.getInstance("DES");
            _generator.init(new SecureRandom(strKey.getBytes()));
            this.key = _generator.generateKey();
        } catch (Exception e) {
            throw new RuntimeException("Error initializing SqlMap class. Cause: " + e);
        }
    }


    /**
     * One service shadow per activity instance. ebookData and DecFile bind it before each lookup,
     * and onDestroy unbinds it.
     */
    private final BookCollectionShadow myCollection = new BookCollectionShadow();

    private void openBook(Book data) {
        // The third argument is passed as null. The fade animation is applied to this launch
        // because it is set right after starting the reader activity.
        KooReader.openBookActivity(this, data, null);
        overridePendingTransition(R.anim.tran_fade_in, R.anim.tran_fade_out);
    }


    /**
     * Request code used when asking for the storage permissions; no result handler for it appears
     * here.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both read and write are requested, but verifyStoragePermissions only checks the write
     * permission to decide whether to ask.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * 工具类，验证存储权限
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // It only starts the request and returns at once, so callers move straight on to ebookData
        // without waiting for the user's answer.
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
    }

    private boolean copyAssetAndWrite(String fileName) {
        // Copies an asset of the same name into the app cache directory once. The 1024-byte buffer
        // streams the asset rather than loading it whole.
        try {
            File cacheDir = getCacheDir();
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File outFile = new File(cacheDir, fileName);
            if (!outFile.exists()) {
                boolean res = outFile.createNewFile();
                if (!res) {
                    return false;
                }
            } else {
                // Any existing copy longer than 10 bytes counts as already written and returns
                // true. For example, a 5-byte leftover file is copied over again.
                if (outFile.length() > 10) {//表示已经写入一次
                    return true;
                }
            }
            InputStream is = getAssets().open(fileName);
            FileOutputStream fos = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int byteCount = 0;
            while ((byteCount = is.read(buffer)) != -1) {
                fos.write(buffer, 0, byteCount);
            }
            fos.flush();
            is.close();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void getCollectStart() {
        // Needs ebookVo and a stored user id. Only suc "1" updates the view; any other result
        // leaves the default unselected look and select false.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        bodyMap.put("ebookId", ebookVo.getId());
        this.loadData("/client/isCollect", bodyMap, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (body.getSuc().equals("1")) {
                    // The payload is cast to IsCollectVo, and its flag sets the icon, the label
                    // and select together, so the next click sends the opposite request.
                    IsCollectVo isCollectVo = (IsCollectVo) body.getData();
                    if (isCollectVo.isIsCollect()) {
                        ivCollect.setImageResource(R.mipmap.ic_ebook_collect_select);
                        tv_collect.setText("取消收藏");
                        select = true;
                    } else {
                        ivCollect.setImageResource(R.mipmap.ic_ebook_collect_unselect);
                        tv_collect.setText("收藏");
                        select = false;
                    }
                }
            }

        });
    }

    @Override
    protected void addListener() {
        // The click sends cancel when select is true and collect otherwise; select changes only
        // after the server confirms.
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select) {
                    cancelCollectRequest();
                } else {
                    collectRequest();
                }
            }
        });

        // Reading always starts with the power check and never goes straight to ebookData.
        tvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isUsePackage();
            }
        });
    }

    private void isUsePackage() {
        // memberType "1" is added only for login type 2; other users send memberId alone.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        if (this.getSharedPreferencesUtil().getUserLoginType() == 2) {
            bodyMap.put("memberType", "1");
        }
        this.loadData("/client/isEbookPower", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if ((IsLiveOrEbookPowerBody) body != null && ((IsLiveOrEbookPowerBody) body).getData() != null) {
                    // With e-book power, login type 1 goes to the member Wechat check and type 2
                    // to the expert check. Other types do nothing.
                    if (((IsLiveOrEbookPowerBody) body).getData().isEbookPower()) {
                        if (EbookDetailActivity.this.getSharedPreferencesUtil().getUserLoginType() == 1) {
                            checkWeixinBind();
                        } else if (EbookDetailActivity.this.getSharedPreferencesUtil().getUserLoginType() == 2) {
                            checkSpecialWeixinBind();
                        }
                    } else {
                        // Without power, the left button "去试读" still enters the bind check and
                        // ebookData with the isTrial that isVip set, while "立即购买" opens
                        // OpenMemberActivity.
                        String content = "购买电子书VIP套餐，畅读全年4000余种正版中医药书籍";
                        DialogCustom.showDoubleDialog(EbookDetailActivity.this.context, "提示", content, "去试读", "立即购买", new DialogCustom.CustomDialogDouble() {
                            @Override
                            public void rightButtonClicked() {
                                enterPage(OpenMemberActivity.class);
                            }

                            @Override
                            public void leftButtonClicked() {
                                if (EbookDetailActivity.this.getSharedPreferencesUtil().getUserLoginType() == 1) {
                                    checkWeixinBind();
                                } else if (EbookDetailActivity.this.getSharedPreferencesUtil().getUserLoginType() == 2) {
                                    checkSpecialWeixinBind();
                                }
                            }
                        });
                    }
                } else {
                    // Shown when the body or its data is null.
                    ToastTools.showToast(EbookDetailActivity.this.context, "服务器异常");
                }
            }
        });
    }

    private void checkSpecialWeixinBind() {
        // An expert counts as bound only when the stored bind status equals "1"; empty or any
        // other value shows the bind dialog.
        if (StringUtil.isEmpty(getSharedPreferencesUtil().getExpertBindWeixinStatus()) || !getSharedPreferencesUtil().getExpertBindWeixinStatus().equals("1")) {
            DialogCustom.showDoubleDialog(context, "提示", "此功能需要绑定微信", "残忍拒绝", "现在绑定", new DialogCustom.CustomDialogDouble() {
                @Override
                public void rightButtonClicked() {
                    // UMShareAPI is fetched once and reused across dialog taps; a new
                    // WechatLoginUtil is created on each tap.
                    if (mShareAPI == null) {
                        mShareAPI = UMShareAPI.get(context);
                    }
                    wechatLoginUtil = new WechatLoginUtil(context, mShareAPI, new WechatLoginUtil.WechatLoginCallBack() {
                        @Override
                        public void loginWithWechatInfo(String openid, String realName, String userImg, String gender) {
                            bindSpecialPhone(openid);
                        }
                    });
                    wechatLoginUtil.WechatLogin();
                }

                // Choosing "残忍拒绝" only closes the dialog, so reading does not start.
                @Override
                public void leftButtonClicked() {

                }
            });
        } else {
            // Already bound, so it goes straight on to the permission request and the read path.
            verifyStoragePermissions(EbookDetailActivity.this);
            ebookData();
        }
    }

    private void bindSpecialPhone(String openid) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("expertId", getSharedPreferencesUtil().getUserId());
        // The Wechat openid is sent as both openid and weixinUnionid.
        bodyMap.put("platformFlag", "1");
        bodyMap.put("openid", openid);
        bodyMap.put("weixinUnionid", openid);
        this.loadData("/client/expertBindThirdPlatform", bodyMap, "正在奋力绑定中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(EbookDetailActivity.this.context, "绑定成功");
                // Storing status "1" locally lets the next checkSpecialWeixinBind skip the dialog;
                // the read path then continues as if the expert had been bound already.
                getSharedPreferencesUtil().setExpertBindWeixinStatus("1");
                verifyStoragePermissions(EbookDetailActivity.this);
                ebookData();
            }
        });
    }

    private void checkWeixinBind() {
        // The three flags default to "" so an empty stored flag can never equal "1".
        String platformFirst = "";
        String platformSecond = "";
        String platformThird = "";
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getUserPlatformflagFirst())) {
            platformFirst = getSharedPreferencesUtil().getUserPlatformflagFirst();
        }
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getUserPlatformflagSecond())) {
            platformSecond = getSharedPreferencesUtil().getUserPlatformflagSecond();
        }
        if (!StringUtil.isEmpty(getSharedPreferencesUtil().getUserPlatformflagThird())) {
            platformThird = getSharedPreferencesUtil().getUserPlatformflagThird();
        }

        // Reading needs any one of the three platform flags to be "1" and a non-empty stored
        // unionid. For example, flags "0", "1", "" with a unionid go straight to reading, while
        // the same flags with no unionid show the bind dialog.
        if (("1".equals(platformFirst) || "1".equals(platformSecond) || "1".equals(platformThird))
                && !StringUtil.isEmpty(getSharedPreferencesUtil().getWeixinUnionid())) {

            verifyStoragePermissions(EbookDetailActivity.this);
            ebookData();
        } else {
            DialogCustom.showDoubleDialog(context, "提示", "此功能需要绑定微信", "残忍拒绝", "现在绑定", new DialogCustom.CustomDialogDouble() {
                @Override
                public void rightButtonClicked() {
                    // Same bind dialog as the expert path, but the result goes to bindUserPhone
                    // with the full profile.
                    if (mShareAPI == null) {
                        mShareAPI = UMShareAPI.get(context);
                    }
                    wechatLoginUtil = new WechatLoginUtil(context, mShareAPI, new WechatLoginUtil.WechatLoginCallBack() {
                        @Override
                        public void loginWithWechatInfo(String openid, String realName, String userImg, String gender) {
                            bindUserPhone(openid, realName, userImg, gender);
                        }
                    });
                    wechatLoginUtil.WechatLogin();
                }

                @Override
                public void leftButtonClicked() {

                }
            });
        }
    }

    private void bindUserPhone(String openid, String realName, String userImg, String gender) {
        // Sends the phone, member id and Wechat profile; as in the expert path, openid fills both
        // openid and weixinUnionid.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", this.getSharedPreferencesUtil().getUserPhone());
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        bodyMap.put("platformFlag", "1");
        bodyMap.put("openid", openid);
        bodyMap.put("nickname", realName);
        bodyMap.put("headerimg", userImg);
        bodyMap.put("gender", gender);
        bodyMap.put("weixinUnionid", openid);
        this.loadData("/client/bindThirdPlatform", bodyMap, "正在奋力绑定中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The stored user info is cleared and replaced with the server's record, so later
                // checkWeixinBind calls read the flags and unionid from the response. The read
                // path then continues.
                if (((UserVoBody) body).getData() != null) {
                    ToastTools.showToast(EbookDetailActivity.this.context, "绑定成功");
                    getSharedPreferencesUtil().clearUserInfo();
                    getSharedPreferencesUtil().setUserInfo(((UserVoBody) body).getData());
                    verifyStoragePermissions(EbookDetailActivity.this);
                    ebookData();
                } else {
                    // A response without data leaves the stored user info as it was, and reading
                    // does not start.
                    ToastTools.showToast(EbookDetailActivity.this.context, "绑定失败，请重试……");
                }
            }
        });
    }

    private void cancelCollectRequest() {
        // Cancelling uses the same endpoint as collecting and sends op "cancel" with the book's
        // id, name and cover URL.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("op", "cancel");
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        bodyMap.put("ebookId", ebookVo.getId());
        bodyMap.put("name", ebookVo.getName());
        bodyMap.put("imgUrl", ebookVo.getTitleImgUrl());
        this.loadData("/client/collectOrCancelEbook", bodyMap, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // select flips to false only when suc is "1", and the server's resultMsg is shown
                // as the toast.
                if (body.getSuc().equals("1")) {
                    if (body != null) {
                        ivCollect.setImageResource(R.mipmap.ic_ebook_collect_unselect);
                        tv_collect.setText("收藏");
                        select = false;
                        ToastTools.showToast(EbookDetailActivity.this, body.getResultMsg());
                    }
                }
            }

        });
    }

    private void collectRequest() {
        // Besides the fields that cancel sends, collecting adds the whole EbookVo serialized by
        // Gson as ebookInfo.
        Gson gson = new Gson();
        String data = gson.toJson(ebookVo);
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("op", "collect");
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        bodyMap.put("ebookId", ebookVo.getId());
        bodyMap.put("name", ebookVo.getName());
        bodyMap.put("imgUrl", ebookVo.getTitleImgUrl());
        bodyMap.put("ebookInfo", data);//实体类
        this.loadData("/client/collectOrCancelEbook", bodyMap, new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (body.getSuc().equals("1")) {
                    if (body != null) {
                        // select flips to true only on suc "1", keeping the icon, the label and
                        // the flag in step with the server.
                        select = true;
                        ivCollect.setImageResource(R.mipmap.ic_ebook_collect_select);
                        tv_collect.setText("取消收藏");
                        ToastTools.showToast(EbookDetailActivity.this, body.getResultMsg());
                    }
                }
            }

        });
    }

    private void getFirstEbookToken() {
        // The dialog opened here is closed in onServerResultEnd, which covers both success and
        // failure.
        showProgressDialog("正在奋力获取中……");
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("memberId", this.getSharedPreferencesUtil().getUserId());
        if (this.getSharedPreferencesUtil().getUserLoginType() == 2) {
            bodyMap.put("type", "1");
        } else {
            bodyMap.put("type", "0");
        }
        this.loadData("/client/ebook/getToken", bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if ((EbookTokenBody) body != null && ((EbookTokenBody) body).getData() != null && !StringUtil.isEmpty(((EbookTokenBody) body).getData().getToken())) {
                    // The token is kept in ebookToken for the recommendation call that follows; no
                    // token means no recommendations are loaded.
                    ebookToken = ((EbookTokenBody) body).getData().getToken();
                    getRecommendData();
                }
            }

            @Override
            public void onServerResultEnd() {
                super.onServerResultEnd();
                hideProgressDialog();
            }
        });
    }


    private void getRecommendData() {
        // Asks for page 1 with page size 3 of the other titles for this cId, sending the token
        // through loadEbookData.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("cId", ebookVo.getId());
        bodyMap.put("pageNo", "1");
        bodyMap.put("pageSize", "3");
        this.loadEbookData("/app/queryOtherList.jspx", bodyMap, ebookToken, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (body != null && ((EbookListBody) body).getData() != null && ((EbookListBody) body).getData().getList() != null && ((EbookListBody) body).getData().getList().size() > 0) {
                    // The same list is handed to both fragments at indices 0 and 1, so this
                    // depends on initTabView having already filled fragmentsList with two entries.
                    for (int i = 0; i < 2; i++) {
                        EbookDetailFragment ebookFragment = (EbookDetailFragment) fragmentsList.get(i);
                        ebookFragment.updateRecommendData(((EbookListBody) body).getData().getList());
                    }
                }
            }
        });
    }

    private void initTabView() {
        // Tab titles in order: "详情" (detail) then "目录" (catalog).
        titlesList.add("详情");
        titlesList.add("目录");

        ivPhoto.setImageUrl(ebookVo.getTitleImgUrl());
        tvName.setText(ebookVo.getName());
        tvEditer.setText(ebookVo.getAuthor());

        fragmentsList.clear();
        // Each fragment gets the same EbookVo; type i + 1 gives 1 for the detail tab and 2 for the
        // catalog tab.
        for (int i = 0; i < 2; i++) {
            EbookDetailFragment ebookDetailFragment = new EbookDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("ebook", ebookVo);
            bundle.putInt("type", i + 1);
            ebookDetailFragment.setArguments(bundle);
            fragmentsList.add(ebookDetailFragment);
        }
        ebbokDetailsTab.setupWithViewPager(ebbokDetailsVp);
        ebbokDetailsVp.setAdapter(new EbookDetailsVpAdapter(getSupportFragmentManager(), titlesList, fragmentsList));
        // Called only after both fragments exist, because its callback chain ends in
        // getRecommendData, which indexes them.
        getFirstEbookToken();
    }

    @Override
    protected String getViewTitle() {
        return "图书详情";
    }

    @Override
    protected void onDestroy() {
        // Releases the service binding made by bindToService in ebookData or DecFile.
        super.onDestroy();
        myCollection.unbind();
    }


    /**
     * 把一个base64位的字符串转换文件
     *
     * @param destPath path
     * @param base64   base64位的字符串
     * @param fileName 文件名
     */
    public static void base64ToFile(String destPath, String base64, String fileName) {
        // Creates the directory if it is missing, then writes the decoded bytes to
        // destPath/fileName.
        String filePath = destPath;
        File file = null;
        File dir = new File(filePath);
        if (!dir.exists() && !dir.isDirectory()) {// 判断文件目录是否存在
            dir.mkdirs();
        }
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        try {
            byte[] bytes = new byte[0];
            // java.util.Base64 is only called on API 26 and up. On older devices bytes stays
            // empty, so the result is a zero-length file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bytes = Base64.getDecoder().decode(base64);
            }
            file = new File(filePath + "/" + fileName);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    private byte[] getBytes(String filePath) {
        // Reads the whole file in 1000-byte chunks into memory. It returns null when the file
        // cannot be opened or read.
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            buffer = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }


    /**
     * 根据byte数组，生成文件
     *
     * @param bfile    bfile数组
     * @param filePath 文件存放路径
     * @param fileName 文件名称
     */
    public static void getFile(byte[] bfile, String filePath, String fileName) {
        // Writes bfile to a file named filePath, a backslash, then fileName, through a buffered
        // stream. Errors are printed and swallowed, and both streams are closed in finally.
        BufferedOutputStream bos = null;
        FileOutputStream fos = null;
        File file = null;
        try {
            File dir = new File(filePath);
            if (!dir.exists() && dir.isDirectory()) {// 判断文件目录是否存在
                dir.mkdirs();
            }
            file = new File(filePath + "\\" + fileName);
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bfile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    private void createFileWithByte(byte[] bytes, String fileName) {
        // Writes into the root of external storage under fileName.
        File file = new File(Environment.getExternalStorageDirectory(), fileName);

        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bos = null;
        try {
            // Replaces any existing file with a new empty one.
            if (file.exists())
                file.delete();
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            bos = new BufferedOutputStream(fileOutputStream);
            // Writes bytes into the file.
            bos.write(bytes);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The raw stream is closed before the buffered one; the flush above has already pushed
            // the bytes through.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
