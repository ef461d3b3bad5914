/*
 * Lets the user view and change app settings: cache size and clearing, the push and Wi-Fi-only
 * switches, font size, update checks, feedback and logout. initView fills the screen from stored
 * state through the shared-preferences helper. addListener and the ButterKnife @OnClick handler
 * wire the actions, and each switch writes its preference before swapping its pair of images. The
 * font-size dialog calls back so the size label is re-read after a change. Logout clears stored
 * user data, local notifications, the IM session and the push alias, closes every page and opens
 * the login page.
 */
package com.tj.tcm.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.luck.picture.lib.permissions.RxPermissions;
import com.torvevo.update.TorvevoUpdateAgent;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.ui.businessRole.businessRoleMine.clearCache.DataCleanManager;
import com.tj.tcm.ui.mine.TextSizeSetupDialog;
import com.tj.tcm.ui.userGuide.UserLoginActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * Description:系统设置
 */
public class SettingActivity extends BaseActivity {
    /**
     * Key of the extra handed to the login page on logout, sent with the value "user_logout".
     */
    private String LOGOUT = "logout";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * This image and ivPushmessageColse act as one switch: exactly one is visible, and tapping the
     * visible one flips the stored state.
     */
    @BindView(R.id.iv_pushmessage_open)
    ImageView ivPushmessageOpen;
    @BindView(R.id.iv_pushmessage_colse)
    ImageView ivPushmessageColse;
    @BindView(R.id.cache_date)
    TextView cacheDate;
    @BindView(R.id.cleancache_layout)
    RelativeLayout cleancacheLayout;
    @BindView(R.id.logout_button)
    TextView logoutButton;
    @BindView(R.id.pushmessage)
    RelativeLayout pushmessage;
    /**
     * Same two-image switch pattern as the push pair, backed by the "wifi" preference.
     */
    @BindView(R.id.iv_wifi_open)
    ImageView ivWifiOpen;
    @BindView(R.id.iv_wifi_colse)
    ImageView ivWifiColse;
    @BindView(R.id.download_layout)
    RelativeLayout downloadLayout;
    @BindView(R.id.textSize_set_layout)
    RelativeLayout textSizeSetLayout;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.textSize_set_text)
    TextView textSizeSetText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        try {
            // Computing the size may throw; the catch keeps the old text in cacheDate and lets the
            // rest of the setup run.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            cacheDate.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        switchSelect();
        initTextSizeText();
        // The version name gets a "V" prefix, so a name of 2.1.0 is shown as V2.1.0.
        tvVersion.setText("V" + DeviceInfoUtil.getAppVersionName(context));
    }

    /**
     * 根据保存的状态显示推送和仅WIFI开关
     */
    private void switchSelect() {
        // The displayed switch state comes from preferences each time the view is built, so it
        // matches what onViewClicked last stored.
        boolean push = getSharedPreferencesUtil().getPushmessageState("push");
        if (push) {
            ivPushmessageOpen.setVisibility(View.VISIBLE);
            ivPushmessageColse.setVisibility(View.GONE);
        } else {
            ivPushmessageOpen.setVisibility(View.GONE);
            ivPushmessageColse.setVisibility(View.VISIBLE);
        }
        boolean wifi = getSharedPreferencesUtil().getWifiState("wifi");
        if (wifi) {
            ivWifiOpen.setVisibility(View.VISIBLE);
            ivWifiColse.setVisibility(View.GONE);
        } else {
            ivWifiOpen.setVisibility(View.GONE);
            ivWifiColse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addListener() {
        // The tap target is the size text itself, and nothing is deleted until the user confirms
        // in the two-button dialog.
        cacheDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogCustom.showDoubleDialog(context, "清除缓存", "清除缓存会导致下载的内容删除，是否确定？", "取消", "确定", new DialogCustom.CustomDialogDouble() {
                    @Override
                    public void rightButtonClicked() {
                        DataCleanManager.clearAllCache(SettingActivity.this);
                        try {
                            // The size is measured again after clearing instead of being set to
                            // zero, so whatever could not be removed is still reported.
                            String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
                            cacheDate.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Cancel does nothing and leaves the cache and the label unchanged.
                    @Override
                    public void leftButtonClicked() {

                    }
                });

            }
        });
        textSizeSetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示弹出对话框
                showFontSizeDialog();
            }
        });
        // 检查升级
        rlVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update check runs only after storage permission is resolved, inside
                // checkStoragePermission.
                checkStoragePermission();
            }
        });
    }

    // 申请外部存储权限后检查更新
    private void checkStoragePermission() {
        // A new RxPermissions is built on each tap, and the request emits the user's choice as a
        // Boolean.
        final RxPermissions permissions = new RxPermissions(context);
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // If permission is denied, nothing happens: no toast and no check. Errors
                        // are ignored in onError as well.
                        if (granted) {
                            ToastTools.showToast(context, "正在检查更新");
                            // Called only when permission is granted, right after the "checking"
                            // toast.
                            TorvevoUpdateAgent.forceUpdate(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initTextSizeText() {
        // Defaults to the middle size ("中") when nothing is saved. Only the four dialog sizes have
        // labels; any other value leaves the text unchanged.
        int textZoom = getSharedPreferencesUtil().getUserFontSize(TextSizeSetupDialog.TEXT_ZOOM_DEFAULT);
        switch (textZoom) {
            case TextSizeSetupDialog.TEXT_ZOOM_SMALL:
                textSizeSetText.setText("小");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_MIDDLE:
                textSizeSetText.setText("中");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_LARGE:
                textSizeSetText.setText("大");
                break;
            case TextSizeSetupDialog.TEXT_ZOOM_SUPER_LARGE:
                textSizeSetText.setText("超大");
                break;
        }

    }

    private void showFontSizeDialog() {
        TextSizeSetupDialog dialog = new TextSizeSetupDialog(context);
        // The label is refreshed by re-reading the stored size in initTextSizeText, not by using
        // the textZoom argument.
        dialog.setOnTextSizeSetupChangeListener(new TextSizeSetupDialog.onTextSizeSetupChangeListener() {
            @Override
            public void onTextSizeSetupChange(int textZoom) {
                initTextSizeText();
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//显示在屏幕底部
        dialog.show();
        // The decor padding is cleared after show() so the MATCH_PARENT width set below reaches
        // both screen edges, making a full-width bottom sheet.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected String getViewTitle() {
        return "系统设置";
    }


    /**
     * rl_feedback has no bound field here, so it is reached only through this handler.
     */
    @OnClick({R.id.iv_pushmessage_open, R.id.iv_pushmessage_colse, R.id.iv_wifi_open,
            R.id.iv_wifi_colse, R.id.rl_feedback, R.id.logout_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pushmessage_open://关闭推送
                // Turning push off stores false, swaps the images, then stops the push service.
                // The opposite branch resumes it, in the same order.
                getSharedPreferencesUtil().setPushmessageState("push", false);
                ivPushmessageColse.setVisibility(View.VISIBLE);
                ivPushmessageOpen.setVisibility(View.GONE);
                JPushInterface.stopPush(context); //停止推送服务
                break;
            case R.id.iv_pushmessage_colse://开启推送
                getSharedPreferencesUtil().setPushmessageState("push", true);
                ivPushmessageColse.setVisibility(View.GONE);
                ivPushmessageOpen.setVisibility(View.VISIBLE);
                JPushInterface.resumePush(context); //恢复推送服务
                break;
            // The Wi-Fi switch only stores the flag and swaps images; nothing in this class acts
            // on it.
            case R.id.iv_wifi_open:
                getSharedPreferencesUtil().setWifiState("wifi", false);
                ivWifiOpen.setVisibility(View.GONE);
                ivWifiColse.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_wifi_colse:
                getSharedPreferencesUtil().setWifiState("wifi", true);
                ivWifiOpen.setVisibility(View.VISIBLE);
                ivWifiColse.setVisibility(View.GONE);
                break;

            case R.id.rl_feedback:
                enterPage(OpinionFeedbackActivity.class);
                break;
            case R.id.logout_button://退出登录

                // The alias is removed using the stored sequence, which is read here before the
                // stored user data is cleared below.
                JPushInterface.deleteAlias(context, getSharedPreferencesUtil().getSequence());
                // 删除本地通知信息
                DbMgr.getInstance().getNotificationInfoTblMgr().deleteAll();

                // The profile fields are blanked one by one, then clearUserInfo runs, the role is
                // reset to ordinary and the saved login phone and password are blanked.
                getSharedPreferencesUtil().setUserName("");
                getSharedPreferencesUtil().setUserId("");
                getSharedPreferencesUtil().setUserPhoto("");
                getSharedPreferencesUtil().setUserNickName("");
                getSharedPreferencesUtil().clearUserInfo(); // 本地保存的用户信息
                getSharedPreferencesUtil().setUserTypeOrdinary();// 设置普通型角色
                getSharedPreferencesUtil().setUserLoginPhone("");
                getSharedPreferencesUtil().setUserLoginPwd("");

                // 退出IM账号
                ImHelper.getInstance(context).logout();

                // 关闭所有页面后进入登录页面
                removeALLActivity();
                // The login page is started after every other page has been closed, and finish()
                // then closes this one so back navigation cannot return to settings.
                Intent intent = new Intent(this, UserLoginActivity.class);
                intent.putExtra(LOGOUT, "user_logout");
                startActivity(intent);
                finish();
                break;
        }
    }

}
