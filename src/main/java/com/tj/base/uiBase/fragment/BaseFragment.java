/*
 * Base fragment that inflates and binds its layout once, then gives subclasses shared helpers for
 * a single progress dialog, network requests and starting activities. onCreateView inflates the
 * layout from getContentViewId, binds ButterKnife and xUtils views, and calls initView only on the
 * first pass; later passes reuse the cached view and only rebind ButterKnife. Each loadData or
 * loadEbookData call builds a new NetWorkUtil, starts it and keeps it in a list, and onDetach
 * calls onDestory on every kept instance before clearing the list. The context field is set in
 * onCreate and on first view creation, and the dialog, request and navigation helpers all depend
 * on it.
 */
package com.tj.base.uiBase.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.NetWorkUtil;
import com.tj.base.uiBase.dialog.RequestProgressDialogWrap;
import com.tj.base.utils.LogApp;
import com.tj.tcm.R;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.x;

/**
 * 页面基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Binding from the latest ButterKnife.bind call; released in onDestroyView and replaced on the
     * next onCreateView.
     */
    private Unbinder unbinder;
    /**
     * Host activity from getActivity(); resource lookups, dialogs, requests and navigation all go
     * through it, so these helpers only work while the fragment is attached.
     */
    protected Activity context;
    protected LayoutInflater mInflater;
    /**
     * Inflated root kept across view destruction, so a rebuilt view gets the same View objects and
     * their state back instead of a fresh inflate.
     */
    protected View fragmentView;
    /**
     * Child with id container_view inside the layout; null when the layout has no such view.
     */
    protected ViewGroup containerView;
    /**
     * Every NetWorkUtil started by this fragment, kept so onDetach can call onDestory on each one.
     */
    private List<NetWorkUtil> netWorkUtils = new ArrayList<NetWorkUtil>();
    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * The one dialog shared by every showProgressDialog overload; set back to null on hide so the
     * next show builds a new one.
     */
    ProgressDialog progressDialog;

    /**
     * 按id查找页面中的控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        // The generic cast lets callers assign to any View subtype without writing a cast; a wrong
        // type fails with ClassCastException at the assignment. Needs fragmentView, so it is only
        // valid after onCreateView.
        return (T) fragmentView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation inflates, looks up the container, binds both injection libraries and
        // calls initView. A repeat call reuses the old view, so initView does not run again; only
        // ButterKnife is bound again because onDestroyView unbound it.
        if (fragmentView == null) {
            LogApp.i("fragment", "fragment创建");
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            fragmentView = inflater.inflate(getContentViewId(), container, false);
            containerView = (ViewGroup) fragmentView.findViewById(R.id.container_view);
            unbinder = ButterKnife.bind(this, fragmentView);
            x.view().inject(this, fragmentView);
            context = getActivity();
            mInflater = LayoutInflater.from(context);
            // initView runs last so subclasses can rely on bound views, context and mInflater.
            initView();
        } else {
            unbinder = ButterKnife.bind(this, fragmentView);
        }

        return fragmentView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        if (mInflater == null) {
            mInflater = LayoutInflater.from(context);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    /**
     * 获取SharedPreferencesUtil
     */
    protected SharedPreferencesUtil getSharedPreferencesUtil() {
        // Created lazily with the current context, so the first call must come after onCreate has
        // set it.
        if (sharedPreferencesUtil == null) {
            sharedPreferencesUtil = SharedPreferencesUtil.getInstance(context);
        }

        return sharedPreferencesUtil;
    }

    protected void showProgressDialog(int strResId) {
        showProgressDialog(context.getResources().getString(strResId));
    }

    protected void showProgressDialog(int strResId, boolean isCancelable, boolean touchOutSideCancle) {
        showProgressDialog(context.getResources().getString(strResId), isCancelable, touchOutSideCancle);
    }

    protected void showProgressDialog(int strResId, boolean isCancelable, boolean touchOutSideCancle,
                                      DialogInterface.OnCancelListener mOnCancelListener) {
        showProgressDialog(context.getResources().getString(strResId), isCancelable, touchOutSideCancle,
                mOnCancelListener);
    }

    protected void showProgressDialog(String str) {
        // An existing dialog is shown again as it is, without the new message:
        // showProgressDialog("A") followed by showProgressDialog("B") with no hideProgressDialog
        // in between still shows A.
        if (progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(context, str, false);
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }

    protected void showProgressDialog(String str, boolean isCancelable, boolean touchOutSideCancle) {
        // Cancel flags are applied only when the dialog is created here; if an earlier call
        // already created one, the flags passed now are ignored.
        if (progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(context, str,
                    isCancelable);

            // Skips configuration if createProgressDialog returned null; the show call below still
            // receives whatever progressDialog holds.
            if (progressDialog != null) {
                progressDialog.setCanceledOnTouchOutside(touchOutSideCancle);
            }
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }

    protected void showProgressDialog(String str, boolean isCancelable, boolean touchOutSideCancle,
                                      DialogInterface.OnCancelListener mOnCancelListener) {
        // As above, the cancel flags and the listener only take effect on a newly created dialog.
        if (progressDialog == null) {
            progressDialog = RequestProgressDialogWrap.createProgressDialog(context, str,
                    isCancelable);
            if (progressDialog != null) {
                progressDialog.setCanceledOnTouchOutside(touchOutSideCancle);
                progressDialog.setOnCancelListener(mOnCancelListener);
            }
        }
        RequestProgressDialogWrap.showProgressDialog(progressDialog);
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            RequestProgressDialogWrap.dismissProgressDialog(progressDialog);
            // Cleared so the next show builds a new dialog with the new text and flags.
            progressDialog = null;
        }
    }

    /**
     * 加载数据，可附带文件
     */
    protected void loadData(String url, Map<String, String> params, File file, String progressDialogMsg, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        // A new NetWorkUtil per request, so concurrent requests have separate instances; adding it
        // to the list ties its lifetime to this fragment.
        NetWorkUtil netWorkUtil = new NetWorkUtil(context);
        netWorkUtil.loadData(url, params, file, progressDialogMsg, netWorkAbstactCallBack);
        netWorkUtils.add(netWorkUtil);
    }

    protected void loadData(String url, Map<String, String> params, File file, String progressDialogMsg, boolean isPhp, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        NetWorkUtil netWorkUtil = new NetWorkUtil(context);
        netWorkUtil.loadData(url, params, file, progressDialogMsg, isPhp, netWorkAbstactCallBack);
        netWorkUtils.add(netWorkUtil);
    }

    /**
     * The shorter overloads fill in null for a missing file or message, or turn a message resource
     * id into text, then delegate to the five-argument loadData.
     */
    protected void loadData(String url, Map<String, String> params, File file, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, file, null, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, null, null, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params, int progressDialogMsgResId, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, null, context.getResources().getString(progressDialogMsgResId), netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params, String progressDialogMsg, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, null, progressDialogMsg, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params,File file, int progressDialogMsgResId, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, file, context.getResources().getString(progressDialogMsgResId), netWorkAbstactCallBack);
    }

    /**
     * The isPhp overloads follow the same pattern but reach the six-argument loadData, which
     * passes the flag on to NetWorkUtil.
     */
    protected void loadData(String url, Map<String, String> params, File file, boolean isPhp, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, file, null, isPhp, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params, boolean isPhp, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, null, null, isPhp, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params, int progressDialogMsgResId, boolean isPhp, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, null, context.getResources().getString(progressDialogMsgResId), isPhp, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params, String progressDialogMsg, boolean isPhp, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, null, progressDialogMsg, isPhp, netWorkAbstactCallBack);
    }

    protected void loadData(String url, Map<String, String> params,File file, int progressDialogMsgResId, boolean isPhp, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadData(url, params, file, context.getResources().getString(progressDialogMsgResId), isPhp, netWorkAbstactCallBack);
    }

    /**
     * 加载电子书数据
     */
    protected void loadEbookData(String url, Map<String, String> params, String token, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadEbookData(url, params, token, null, netWorkAbstactCallBack);
    }

    protected void loadEbookData(String url, Map<String, String> params, String token, int progressDialogMsgResId, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        loadEbookData(url, params, token, context.getResources().getString(progressDialogMsgResId), netWorkAbstactCallBack);
    }

    /**
     * Ebook requests send a token instead of a file and are kept in the same list, so onDetach
     * reaches them too.
     */
    protected void loadEbookData(String url, Map<String, String> params, String token, String progressDialogMsg, NetWorkAbstactCallBack netWorkAbstactCallBack) {
        NetWorkUtil netWorkUtil = new NetWorkUtil(context);
        netWorkUtil.loadEbookData(url, params, token, progressDialogMsg, netWorkAbstactCallBack);
        netWorkUtils.add(netWorkUtil);
    }

    public void enterPage(Class<?> cla) {
        if (cla != null) {
            enterPage(cla, null);
        }
    }

    /**
     * Goes through enterPageForResult with request code 0, which starts the activity without
     * asking for a result.
     */
    public void enterPage(Class<?> cla, Bundle b) {
        if (cla != null) {
            enterPageForResult(cla, b, 0);
        }
    }

    public void enterPageForResult(Class<?> cla, int requestCode) {
        if (cla != null) {
            enterPageForResult(cla, null, requestCode);
        }
    }

    public void enterPageForResult(Class<?> cla, Bundle b, int requestCode) {
        if (cla != null) {
            Intent intent = new Intent(context, cla);
            if (b != null) {
                // The bundle is nested under the key initValues rather than merged into the
                // extras, so the target activity must read it by that key.
                intent.putExtra("initValues", b);
            }
            // 继续下一级页面
            if (requestCode > 0) {
                context.startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detach calls onDestory on every request started through loadData or loadEbookData, then
        // clears the list so a later attach starts empty.
        if (netWorkUtils != null && netWorkUtils.size() > 0) {
            for (int i = 0; i < netWorkUtils.size(); i++) {
                netWorkUtils.get(i).onDestory();
            }
            netWorkUtils.clear();
        }
    }
}
