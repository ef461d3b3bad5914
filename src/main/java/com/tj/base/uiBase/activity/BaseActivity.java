/*
 * Common base for the app's activities. In onCreate it inflates the layout given by
 * getContentViewId, binds views, reads the "initValues" bundle, wires an optional title bar and
 * then calls the subclass hooks initView and addListener. Each instance registers itself with
 * TCMApplication's activity list. Helpers keep one reusable progress dialog, start network
 * requests whose NetWorkUtil objects are torn down in onDestroy, and open other activities under
 * the same "initValues" key. Resume and pause are also reported to Umeng analytics.
 */
package com.tj.base.uiBase.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.uiBase.dialog.RequestProgressDialogWrap;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.TCMApplication;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.x;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * 进度条
     **/
    ProgressDialog progressDialog;

    /**
     * 上下文对象
     **/
    protected Activity context;

    /**
     * Bundle
     **/
    protected Bundle bundle;

    /**
     * 是否需要初始化标题栏
     */
    protected boolean isNeedTitle = true;

    protected TextView tvTitle;

    protected ImageView ivBack;
    protected ImageView ivRight;

    protected TextView tvRight;

    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A subclass returning 0 gets no layout and no ButterKnife or xUtils injection; both
        // binders run after setContentView because they look up views in the inflated layout.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
            ButterKnife.bind(this);
            x.view().inject(this);
        }
        // context must be set before the title bar and subclass hooks run, since getViewTitle, the
        // dialog helpers and loadData all read it.
        context = this;
        // The key matches the one enterPageForResult writes; without it bundle stays null, so
        // subclasses must check before reading.
        if (getIntent().getBundleExtra("initValues") != null) {
            bundle = getIntent().getBundleExtra("initValues");
        }
        // Runs before initView so subclasses can already use tvTitle and the other title views,
        // which are null when the layout lacks them.
        if (isNeedTitle)
            initTitleView();
        initView();
        addListener();
        // Registration happens last, after the subclass hooks; if initView or addListener throws,
        // the activity is never added to the application list.
        exitUse();
    }

    private TCMApplication application;
    private BaseActivity oContext;

    /**
     * application is fetched lazily here; addActivity, removeActivity and removeALLActivity
     * dereference it, so calling them before onCreate reaches this point throws
     * NullPointerException.
     */
    private void exitUse() {
        if (application == null) {
            application = (TCMApplication) getApplication();
        }
        oContext = this;
        addActivity();
    }

    public void addActivity() {
        application.addActivity_(oContext);// 把当前Activity放入到集合中
    }

    public void removeActivity() {
        application.removeActivity_(oContext);// 把当前Activity从集合中移除
    }

    public void removeALLActivity() {
        application.removeALLActivity_();// 把所有的Activity都关闭和清空
    }


    protected abstract void initView();

    protected abstract void addListener();

    protected abstract int getContentViewId();


    /**
     * 友盟统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to Umeng analytics; it is paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Created on first use from context, so it must not be called before onCreate has set context.
     */
    protected SharedPreferencesUtil getSharedPreferencesUtil() {
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = SharedPreferencesUtil.getInstance(context);
        }
        return sharedPreferencesUtil;
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        // Each title view is optional and missing ones are skipped; the back button just finishes
        // this activity.
        if (ivBack != null)
            ivBack.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    BaseActivity.this.finish();
                }
            });

        if (tvTitle != null) {
            tvTitle.setText(getViewTitle());
        }
    }

    /**
     * The default title is the app name; subclasses override this to show their own.
     */
    protected String getViewTitle() {
        return this.context.getResources().getString(R.string.app_name);
    }


    protected void showProgressDialog(int msgId) {
        showProgressDialog(context.getResources().getString(msgId));
    }

    protected void showProgressDialog(int msgId, boolean isCancelable, boolean touchOutSideCancle) {
        showProgressDialog(context.getResources().getString(msgId), isCancelable, touchOutSideCancle);
    }

    protected void showProgressDialog(int msgId, boolean isCancelable, boolean touchOutSideCancle, DialogInterface.OnCancelListener mOnCancelListener) {
        showProgressDialog(context.getResources().getString(msgId), isCancelable, touchOutSideCancle, mOnCancelListener);
    }

    /**
     * The dialog is built once and reused, and its message and cancelable flag apply only at
     * creation. After showProgressDialog("A"), a later showProgressDialog("B") still shows "A"
     * until hideProgressDialog clears it. This variant builds the dialog non-cancelable.
     */
    protected void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(context, msg, false);
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }


    /**
     * Touch-outside cancelling is applied on every call, unlike the message and cancelable flag,
     * which a reused dialog keeps from creation.
     */
    protected void showProgressDialog(String msg, boolean isCancelable, boolean touchOutSideCancle) {
        if (progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(context, msg, isCancelable);
        }
        if (progressDialog != null) {
            progressDialog.setCanceledOnTouchOutside(touchOutSideCancle);
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }

    protected void showProgressDialog(String msg, boolean isCancelable, boolean touchOutSideCancle, DialogInterface.OnCancelListener mOnCancelListener) {
        if (progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(context, msg, isCancelable);
        }
        if (progressDialog != null) {
            progressDialog.setCanceledOnTouchOutside(touchOutSideCancle);
            // The listener replaces any earlier one on the shared dialog.
            progressDialog.setOnCancelListener(mOnCancelListener);
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
            // Nulling the field makes the next show build a fresh dialog with its new message.
            progressDialog = null;
        }
    }

    /**
     * One NetWorkUtil per request, kept so onDestroy can call onDestory on each; the list only
     * shrinks in onDestroy.
     */
    private List<NetWorkUtil> netWorkUtils = new ArrayList<>();

    /**
     * All loadData overloads end here or in the isPhp variant below. Those taking a msgId turn it
     * into the progress text via string resources, and those without one pass null.
     */
    protected void loadData(String url, Map<String, String> params, File file, String progressDes, NetWorkAbstactCallBack callBack) {
        NetWorkUtil netWorkUtil = new NetWorkUtil(context);
        netWorkUtil.loadData(url, params, file, progressDes, callBack);
        netWorkUtils.add(netWorkUtil);
    }

    protected void loadData(String url, Map<String, String> params, File file, String progressDes, boolean isPhp, NetWorkAbstactCallBack callBack) {
        NetWorkUtil netWorkUtil = new NetWorkUtil(context);
        netWorkUtil.loadData(url, params, file, progressDes, isPhp, callBack);
        netWorkUtils.add(netWorkUtil);
    }

    protected void loadData(String url, Map<String, String> params, File file, NetWorkAbstactCallBack callBack) {
        loadData(url, params, file, null, callBack);
    }

    protected void loadData(String url, Map<String, String> params, NetWorkAbstactCallBack callBack) {
        loadData(url, params, null, null, callBack);
    }

    protected void loadData(String url, Map<String, String> params, int msgId, NetWorkAbstactCallBack callBack) {
        loadData(url, params, null, context.getResources().getString(msgId), callBack);
    }

    protected void loadData(String url, Map<String, String> params, String progressDes, NetWorkAbstactCallBack callBack) {
        loadData(url, params, null, progressDes, callBack);
    }

    protected void loadData(String url, Map<String, String> params, File file, int msgId, NetWorkAbstactCallBack callBack) {
        loadData(url, params, file, context.getResources().getString(msgId), callBack);
    }

    protected void loadData(String url, Map<String, String> params, File file, boolean isPhp, NetWorkAbstactCallBack callBack) {
        loadData(url, params, file, null, isPhp, callBack);
    }

    protected void loadData(String url, Map<String, String> params, boolean isPhp, NetWorkAbstactCallBack callBack) {
        loadData(url, params, null, null, isPhp, callBack);
    }

    protected void loadData(String url, Map<String, String> params, int msgId, boolean isPhp, NetWorkAbstactCallBack callBack) {
        loadData(url, params, null, context.getResources().getString(msgId), isPhp, callBack);
    }

    protected void loadData(String url, Map<String, String> params, String progressDes, boolean isPhp, NetWorkAbstactCallBack callBack) {
        loadData(url, params, null, progressDes, isPhp, callBack);
    }

    protected void loadData(String url, Map<String, String> params, File file, int msgId, boolean isPhp, NetWorkAbstactCallBack callBack) {
        loadData(url, params, file, context.getResources().getString(msgId), isPhp, callBack);
    }

    /**
     * Ebook requests follow the same pattern but pass a token to NetWorkUtil.loadEbookData.
     */
    protected void loadEbookData(String url, Map<String, String> params, String token, NetWorkAbstactCallBack callBack) {
        loadEbookData(url, params, token, null, callBack);
    }

    protected void loadEbookData(String url, Map<String, String> params, String token, int msgId, NetWorkAbstactCallBack callBack) {
        loadEbookData(url, params, token, context.getResources().getString(msgId), callBack);
    }

    protected void loadEbookData(String url, Map<String, String> params, String token, String progressDes, NetWorkAbstactCallBack callBack) {
        NetWorkUtil netWorkUtil = new NetWorkUtil(context);
        netWorkUtil.loadEbookData(url, params, token, progressDes, callBack);
        netWorkUtils.add(netWorkUtil);
    }

    /**
     * 跳页
     *
     * @param cla
     */
    public void enterPage(Class<?> cla) {
        if (cla != null)
            enterPage(cla, null);
    }

    /**
     * 跳页
     *
     * @param cla
     * @param bundle
     */
    public void enterPage(Class<?> cla, Bundle bundle) {
        if (cla != null)
            enterPageForResult(cla, bundle, 0);
    }

    /**
     * 跳页
     *
     * @param cla
     * @param requestCode
     */

    public void enterPageForResult(Class<?> cla, int requestCode) {
        if (cla != null) {
            enterPageForResult(cla, null, requestCode);
        }
    }

    /**
     * 跳页
     *
     * @param cla
     * @param bundle
     * @param requestCode
     */
    public void enterPageForResult(Class<?> cla, Bundle bundle, int requestCode) {
        // A requestCode above 0 starts for result, while 0 or a negative code starts a plain
        // activity, which is how enterPage uses 0. The bundle goes under "initValues", the key
        // onCreate reads.
        if (cla != null) {
            Intent intent = new Intent(context, cla);
            if (bundle != null)
                intent.putExtra("initValues", bundle);
            if (requestCode > 0) {
                startActivityForResult(intent, requestCode);
            } else
                startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, then each tracked NetWorkUtil gets onDestory and the list is
        // emptied.
        if (netWorkUtils != null && netWorkUtils.size() > 0) {
            for (int i = 0; i < netWorkUtils.size(); i++) {
                netWorkUtils.get(i).onDestory();
            }
            netWorkUtils.clear();
        }
    }

    /**
     * Generic shortcut for findViewById; the result is cast to whatever type the caller assigns,
     * so a mismatched view type fails with ClassCastException at the call site.
     */
    protected <T extends View> T $(int id){
        return super.findViewById(id);
    }
}
