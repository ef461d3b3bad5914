/*
 * Runs the app's start screen and decides where the user goes next. On first use it shows a
 * user-agreement dialog, and the flow continues only after the user agrees. After that, a launch
 * carrying IM notification messages only shows a toast and closes. Any other launch fetches a
 * start-up ad list and opens the ad screen, or falls through to login when there are no ads or the
 * request fails. Login uses the saved credentials to sign in as an ordinary member, expert or
 * store, and routes to the matching home or setup screen. Without saved credentials it opens the
 * login screen after a delay. The last received intent is kept in a field, so the agreement
 * callback and onNewIntent act on the same intent.
 */
package com.tj.tcm.ui.userGuide;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.utils.permission.PermissionCallBack;
import com.tj.base.utils.permission.PermissionManager;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.businessRole.BusinessMainActivity;
import com.tj.tcm.ui.businessRole.verification.vo.loginVo.BusinessLoginBody;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialistMainActivity;
import com.tj.tcm.ui.specialistRole.bean.LoginResponseBean;
import com.tj.tcm.ui.userGuide.dialog.DialogUserAgreementUitl;
import com.tj.tcm.vo.advertising.AdvertisingDataBody;
import com.tj.tcm.vo.user.UserInfoVo;
import com.tj.tcm.vo.user.UserVoBody;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity implements DialogUserAgreementUitl.DialogAgreementCallBack {

    /**
     * Created on the first check that finds no saved consent, then reused, so repeated onNewIntent
     * checks show the same dialog object instead of building a new one.
     */
    private DialogUserAgreementUitl dialogUserAgreementUitl;
    /**
     * Holds the most recent launch intent: set in initView, replaced in onNewIntent, and read by
     * parseNotifyIntent once consent is known, including from clickAgree after the dialog.
     */
    private Intent mIntent;

    private void goLogin() {
        // Auto login needs both a saved phone and a saved password. If either is empty, for
        // example a phone but an empty password, the delayed manual login screen opens instead.
        if (StringUtil.isEmpty(getSharedPreferencesUtil().getUserLoginPhone()) || StringUtil.isEmpty(getSharedPreferencesUtil().getUserLoginPwd())) {
            manualLogin();
        } else {
            autoLogin();
        }
    }

    //登录请求
    private void autoLogin() {
        // An unset type reads as ordinary. Any value other than ordinary, expert or store falls
        // back to the manual login screen.
        switch (getSharedPreferencesUtil().getUserLoginType()) {
            case SharedPreferencesUtil.USER_TYPE_ORDINARY:
                userLoginOrdinary();
                break;
            case SharedPreferencesUtil.USER_TYPE_EXPERT:
                userLoginExpert();
                break;
            case SharedPreferencesUtil.USER_TYPE_STORE:
                userLoginStore();
                break;
            default:
                manualLogin();
                break;
        }
    }

    //普通用户登录
    private void userLoginOrdinary() {
        // Sends the saved phone and password with passwordType fixed at "1", the same fixed value
        // the expert login sends.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", getSharedPreferencesUtil().getUserLoginPhone());
        bodyMap.put("password", getSharedPreferencesUtil().getUserLoginPwd());
        bodyMap.put("passwordType", "1");
        String url = "/client/memberLogin";
        loadData(url, bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // A login counts as valid only if data is present, result is exactly "1", and
                // member info has a non-empty id. Anything else, such as result "0" or a missing
                // id, opens the login screen at once, with none of manualLogin's delay.
                if (((UserVoBody) body).getData() == null || StringUtil.isEmpty(((UserVoBody) body).getData().getResult()) || !"1".equals(((UserVoBody) body).getData().getResult()) ||
                        ((UserVoBody) body).getData().getMemberInfo() == null ||
                        StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getId())) {
                    //登录信息失效
                    enterPage(UserLoginActivity.class);
                    finish();
                } else {//登录成功,之前已经注册过
                    // Saved credentials are replaced only when the server returns both password
                    // and phone. Marking the type ordinary here makes the next launch's autoLogin
                    // take this same branch.
                    if (!StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getPassword()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getMobilePhone())) {
                        getSharedPreferencesUtil().setUserTypeOrdinary();
                        getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody) body).getData().getMemberInfo().getPassword());
                        getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody) body).getData().getMemberInfo().getMobilePhone());
                    }

                    // The checks run in order: profile fields, then tags, then IM. Missing any of
                    // age group, sex or identity sends the user to profile registration with only
                    // the id. A complete profile without tags goes to label selection, carrying
                    // the profile values under the keys spelled as they stand.
                    if (StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getAgeGroup()) || StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getSex()) ||
                            StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getIdentityInfo())) {//如果没有注册个人信息，从新注册
                        Bundle bundle = new Bundle();
                        bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());
                        enterPage(UserRegistInfoActivity.class, bundle);
                        finish();
                    } else {//注册过个人信息，判断是否选择标签
                        if (StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getTags())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());
                            bundle.putString("sex", ((UserVoBody) body).getData().getMemberInfo().getSex());
                            bundle.putString("age", ((UserVoBody) body).getData().getMemberInfo().getAgeGroup());
                            bundle.putString("indentity", ((UserVoBody) body).getData().getMemberInfo().getIdentityInfo());
                            enterPage(UserLabelSelectActivity.class, bundle);
                            finish();
                        } else {//注册过标签,判断是否注册、登录网易云通信
                            // IM step: if the consult info says an IM account exists, the app logs
                            // in with its accid and token and reaches the home page only when the
                            // callback's hideLoading runs. Otherwise it goes home directly.
                            UserInfoVo.ConsultBean consult = ((UserVoBody) body).getData().getMemberInfo().getConsult();
                            Boolean isExist = consult.getExist();
                            String memberWyAccid = consult.getMemberWyAccid();
                            String memberWyToken = consult.getMemberWyToken();
                            if (isExist) {
                                ImHelper.getInstance(context).login(memberWyAccid, memberWyToken, new LoadingCallBack() {
                                    @Override
                                    public void startLoading() {

                                    }

                                    @Override
                                    public void hideLoading() {
                                        toHomePage((UserVoBody) body);
                                    }
                                });
                            } else {
                                toHomePage((UserVoBody) body);
                            }
                        }
                    }
                }

            }

            // Each failure callback of the ordinary login, whether network, request or server,
            // sends the user to the login screen and closes this one. The user is never left on
            // the splash.
            @Override
            public void onNetFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onRequestFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onServerFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                enterPage(UserLoginActivity.class);
                finish();
            }
        });
    }

    //商家登录
    private void userLoginStore() {
        // The saved login phone is sent as the store account and the saved password as the store
        // password. The request goes through loadData with an extra true argument and a path that
        // has no leading slash.
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("store_account", getSharedPreferencesUtil().getUserLoginPhone());
        bodyMap.put("store_password", getSharedPreferencesUtil().getUserLoginPwd());
        loadData("o2o_store_login", bodyMap, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Success here means only that datas is present with a non-empty store id. No
                // result code is checked.
                if (((BusinessLoginBody) body).getDatas() == null || StringUtil.isEmpty(((BusinessLoginBody) body).getDatas().getStore_id())) {
                    //登录信息失效
                    enterPage(UserLoginActivity.class);
                    finish();
                } else {//登录成功
                    // Copies the store profile fields into preferences and marks the user type as
                    // store. The saved password is replaced with the store_password the server
                    // returned, and then the business main screen opens.
                    getSharedPreferencesUtil().setStoreUserId(((BusinessLoginBody) body).getDatas().getStore_id());
                    getSharedPreferencesUtil().setStoreUserPhoto(((BusinessLoginBody) body).getDatas().getAvatar());
                    getSharedPreferencesUtil().setStoreUserName(((BusinessLoginBody) body).getDatas().getStore_name());
                    getSharedPreferencesUtil().setStoreUserPhone(((BusinessLoginBody) body).getDatas().getTelephone());
                    getSharedPreferencesUtil().setStoreUserAddress(((BusinessLoginBody) body).getDatas().getAddress());
                    getSharedPreferencesUtil().setStoreUserDescription(((BusinessLoginBody) body).getDatas().getDescription());
                    getSharedPreferencesUtil().setUserTypeStore();
                    getSharedPreferencesUtil().setUserLoginPhone(getSharedPreferencesUtil().getUserLoginPhone());
                    getSharedPreferencesUtil().setUserLoginPwd(((BusinessLoginBody) body).getDatas().getStore_password());
                    enterPage(BusinessMainActivity.class);
                    finish();
                }

            }

            @Override
            public void onNetFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onRequestFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onServerFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                enterPage(UserLoginActivity.class);
                finish();
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                enterPage(UserLoginActivity.class);
                finish();
            }
        });
    }

    //专家登录
    private void userLoginExpert() {


        // Unlike the other two logins, the expert login posts through OkHttpUtil and receives the
        // raw response string, which Gson parses into LoginResponseBean below.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobilephone", getSharedPreferencesUtil().getUserLoginPhone());
        params.put("password", getSharedPreferencesUtil().getUserLoginPwd());
        params.put("passwordType", "1");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/expertLogin?", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                Gson gson = new Gson();
                LoginResponseBean loginResponseBean = gson.fromJson(response, LoginResponseBean.class);
                // A null data block counts as a failed login and opens the login screen.
                LoginResponseBean.DataBean data = loginResponseBean.getData();
                if (data != null) {
                    // Only a checkStatus of exactly "1" lets the expert in. Any other value,
                    // including an empty one, opens the login screen.
                    if (!StringUtil.isEmpty(data.getCheckStatus()) && "1".equals(data.getCheckStatus())) {
                        String id = data.getId();
                        // The WeChat binding status is written only when non-empty, so an empty
                        // response leaves the previously saved value in place.
                        if (!StringUtil.isEmpty(data.getWeixinStatus())) {
                            getSharedPreferencesUtil().setExpertBindWeixinStatus(data.getWeixinStatus());
                        }
                        SharedPreferencesUtil.getInstance(context).setUserId(id);
                        SharedPreferencesUtil.getInstance(context).setUserPhone(getSharedPreferencesUtil().getUserLoginPhone());
                        LoginResponseBean.DataBean.ConsultBean consult = data.getConsult();
                        boolean isExist = consult.isIsExist();
                        String expertWyAccid = consult.getExpertWyAccid();
                        String expertWyToken = consult.getExpertWyToken();
                        // The user type and credentials are saved before the IM login starts, so
                        // they are already stored whether or not the IM callback reaches
                        // hideLoading.
                        getSharedPreferencesUtil().setUserTypeExpert();
                        getSharedPreferencesUtil().setUserLoginPhone(getSharedPreferencesUtil().getUserLoginPhone());
                        getSharedPreferencesUtil().setUserLoginPwd(data.getPassword());
                        // With an existing IM account the expert home screen opens only from
                        // hideLoading. Without one it opens immediately.
                        if (isExist) {
                            ImHelper.getInstance(context).login(expertWyAccid, expertWyToken, new LoadingCallBack() {
                                @Override
                                public void startLoading() {

                                }

                                @Override
                                public void hideLoading() {
                                    enterPage(SpecialistMainActivity.class);
                                    finish();
                                }
                            });
                        } else {
                            enterPage(SpecialistMainActivity.class);
                            finish();
                        }

                    } else {
                        enterPage(UserLoginActivity.class);
                        finish();
                    }
                } else {
                    enterPage(UserLoginActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Any HTTP failure reported by OkHttpUtil falls back to the login screen.
                enterPage(UserLoginActivity.class);
                finish();
            }
        });
    }

    //手动登录
    private void manualLogin() {
        // The 2000 ms delay keeps the start screen visible before the login screen opens and this
        // activity finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enterPage(UserLoginActivity.class);
                finish();
            }
        }, 2000);
    }

    private void toHomePage(UserVoBody body) {
        // Clears the saved user info first, then stores the new login data, so the main screen
        // opens with only this response's user info saved.
        getSharedPreferencesUtil().clearUserInfo();
        getSharedPreferencesUtil().setUserInfo(body.getData());
        enterPage(MainActivity.class);
        finish();
    }

    private void getAdvertisingData() {
        // Requests the start-up ad list with an empty body. Every failure callback below calls
        // goLogin, so an ad error never stops the login flow.
        loadData("/client/getStartAd", new HashMap<String, String>(), new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // A null data block, a null list or an empty list continues to login. Otherwise
                // the list is serialized to JSON and handed to the ad screen, and no login starts
                // from here.
                if ((((AdvertisingDataBody) body).getData() == null || ((AdvertisingDataBody) body).getData().getStartPics() == null || ((AdvertisingDataBody) body).getData().getStartPics().size() <= 0)) {
                    goLogin();
                } else {
                    Gson gson = new Gson();
                    String data = gson.toJson(((AdvertisingDataBody) body).getData().getStartPics());
                    goAdvertisingActivity(data);
                }
            }

            @Override
            public void onNetFail(Activity activity) {
                goLogin();
            }

            @Override
            public void onRequestFail(Activity activity) {
                goLogin();
            }

            @Override
            public void onServerFail(Activity activity) {
                goLogin();
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                goLogin();
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                goLogin();
            }
        });
    }

    private void goAdvertisingActivity(final String data) {
        // Uses the same 2000 ms delay as manualLogin, then passes the JSON list under the
        // "advertising" key and closes this screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bundle bundle = new Bundle();
                bundle.putString("advertising", data);
                enterPage(AdvertisingListActivity.class, bundle);
                finish();
            }
        }, 2000);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_app_start;
    }

    @Override
    protected void initView() {
        // The intent must be stored before the agreement check, because parseNotifyIntent reads
        // this field rather than calling getIntent again.
        mIntent = getIntent();

        ckeckUserAgreement();
    }


    private void ckeckUserAgreement() {
        // With consent already saved the flow goes straight to intent parsing. Otherwise the
        // dialog is shown, and the flow resumes in clickAgree or ends in clickRefuse.
        if (getSharedPreferencesUtil().getUserAgreementAndPrivacy()) {
            parseNotifyIntent(mIntent);
        } else {
            if (dialogUserAgreementUitl == null) {
                dialogUserAgreementUitl = new DialogUserAgreementUitl(context, this);
            }
            dialogUserAgreementUitl.showDialog();
        }
    }


    private void requestPermissionDenied() {
        parseNotifyIntent(mIntent);
    }

    private void requestPermissionGranted() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
    }


    //外部跳转至此

    /**
     * 当应用在前台运行时：
     * 点击通知栏后，系统不会调用onCreate方法，需要在onNewIntent中处理。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the field before re-checking makes the notification payload of the new intent,
        // not the old one, drive the next step.
        mIntent = intent;
        ckeckUserAgreement();
    }

    private void checkPermission() {
        PermissionManager.getInstance().requestEachCombined(this, new PermissionCallBack() {
            @Override
            public void onGranted(String permissionName) {
                requestPermissionDenied();
            }

            @Override
            public void onDenied(String permissionName) {
                ToastTools.showToast(context, "该权限会影响部分功能的使用，请授权该必要权限!");
                requestPermissionGranted();
            }

            @Override
            public void onDeniedWithNeverAsk(String permissionName) {
                DialogCustom.showDoubleDialog(context, "提示", "必要权限申请被拒绝并不在提示，是否进入手机设置修改？", "残忍拒绝", "立即去", new DialogCustom.CustomDialogDouble() {
                    @Override
                    public void rightButtonClicked() {
                        startActivity(getAppDetailSettingIntent());
                        finish();
                    }

                    @Override
                    public void leftButtonClicked() {
                        requestPermissionGranted();
                    }
                });
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void addListener() {
    }

    private Intent getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the settings screen start as its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and later the standard app-details settings action is used with a package: URI.
        // Older versions address the settings component by explicit class name with the package
        // name as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        return localIntent;
    }

    private void parseNotifyIntent(Intent intent) {
        // The IM notification extra, when present, carries the tapped messages as a serialized
        // list. It is cast without a type check.
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A missing or empty list means a normal launch, which goes on to the ad fetch. A
        // non-empty list shows a toast pointing to the consult list and closes without running
        // login.
        if (messages == null || messages.size() < 1) {
            getAdvertisingData();
        } else {
            ToastTools.showToast(context, "请在咨询列表中查看消息");
            finish();
        }
    }


    @Override
    public void clickAgreement() {
        // Opens the agreement page in the web detail screen without finishing this activity, so
        // the user comes back to the start screen after reading it.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.app-site.example/app/private/agreement.html");
        bundle.putString("title", "用户协议");
        enterPage(WebDetailActivity.class, bundle);
    }

    @Override
    public void clickPrivacy() {
        // Same as clickAgreement, but with the privacy-policy page and its title.
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://www.app-site.example/app/private/private.html");
        bundle.putString("title", "隐私保护政策");
        enterPage(WebDetailActivity.class, bundle);
    }

    @Override
    public void clickRefuse() {
        // Closes without saving consent, so the next launch finds no consent and shows the dialog
        // again.
        finish();
    }

    @Override
    public void clickAgree() {
        // Consent is saved before continuing, so later launches and onNewIntent checks skip the
        // dialog. The flow then resumes with whichever intent is currently stored.
        getSharedPreferencesUtil().setUserAgreementAndPrivacy();
        parseNotifyIntent(mIntent);
    }
}
