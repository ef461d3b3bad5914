/*
 * Runs the ordinary-user login screen. On entry it wipes any stored phone, password and user info
 * and asks for storage permission. The user then signs in by phone with either a password or an
 * SMS code, or through the QQ, WeChat or Sina login helpers. The phone path (login) and the
 * third-party path (bindUser) both post a form through loadData and route the returned UserVoBody
 * the same way: to label selection, to profile completion, or, after an optional IM login, to the
 * main page through toHomePage. The field second is shared by updateCodeState and handler to drive
 * the code-resend countdown.
 */
package com.tj.tcm.ui.userGuide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.luck.picture.lib.permissions.RxPermissions;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.umUtils.QQLoginUtil;
import com.tj.base.umUtils.SinaLoginUtil;
import com.tj.base.umUtils.WechatLoginUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.vo.user.UserInfoVo;
import com.tj.tcm.vo.user.UserVoBody;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * @类说明： 用户登录页面
 */
public class UserLoginActivity extends BaseActivity {
    /**
     * Tag for the Log lines that print each storage-permission result.
     */
    private static final String TAG = UserLoginActivity.class.getSimpleName();

    private LinearLayout llAutoLogin;
    /**
     * The tv_login_pwd and tv_login_code views act as the two tabs that switch between password
     * and code login; the other views here open registration, business login and expert login.
     */
    private TextView tvLoginPwd, tvLoginCode, tvGetCode, tvRegist, tvLogin, tvBusinessLogin, tvExpertLogin;
    /**
     * etPwd holds either the password or the SMS code, depending on isPwdLogin.
     */
    private EditText etPhone, etPwd;
    private View viewAutoLogin, viewQq, viewWx, viewSina;
    /**
     * Marker views under the two login tabs; changeLoginWay shows exactly one of them.
     */
    private TextView vLoginPwd, vLoginCode;

    /**
     * Storage, camera and fine-location permissions, grouped as the basic set alongside
     * BASIC_PERMISSION_REQUEST_CODE.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * The MPermission annotations below match on this value, so it must stay a compile-time
     * constant (a final field set from a literal).
     */
    private final int BASIC_PERMISSION_REQUEST_CODE = 110;

    /**
     * Decides what etPwd means, the hint and keyboard it shows, and which endpoint login() calls;
     * true means password mode.
     */
    private boolean isPwdLogin = true;//判断密码登录还是验证码登录，默认从密码登录开始
    /**
     * In this class the flag only drives the selected state of viewAutoLogin.
     */
    private boolean isAutoLogin = false;//自动登录 默认不需要
//    third utils
    private UMShareAPI mShareAPI = null;
//    qq
    private QQLoginUtil qqLoginUtil;
//    sina
    private SinaLoginUtil sinaLoginUtil;
//    weixin
    private WechatLoginUtil wechatLoginUtil;

    /**
     * Seconds left on the code-resend countdown: it starts at 60, updateCodeState and handler each
     * lower it by one per tick, and it is reset to 60 once it drops below zero.
     */
    private int second = 60;

    private TextView tv_reset_password;

    /**
     * The message "what" value the countdown handler reacts to; no other message type is handled.
     */
    private final int TIME_MESSAGE = 1001;//验证码倒计时消息
    /**
     * Request code for the registration page; onActivityResult tests the literal 1010 for both the
     * request and the result code, so the two must stay in step.
     */
    private int REQUEST_CODE_REGIST=1010;//注册回调


    /**
     * The "logout" intent extra, read in initView; only the value "user_logout" changes the toast
     * in onBasicPermissionSuccess.
     */
    private String logout=null;

    @Override
    protected void initView() {
        // All lookups resolve against the layout returned by getContentViewId.
        tvLoginPwd = findViewById(R.id.tv_login_pwd);
        tvLoginCode = findViewById(R.id.tv_login_code);
        vLoginPwd = findViewById(R.id.v_login_pwd);
        vLoginCode = findViewById(R.id.v_login_code);
        etPhone = findViewById(R.id.et_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        etPwd = findViewById(R.id.et_pwd);

        llAutoLogin = findViewById(R.id.ll_auto_login);
        viewAutoLogin = findViewById(R.id.view_auto_login);

        tvRegist=findViewById(R.id.tv_regist);//注册
        tvLogin = findViewById(R.id.tv_login);//登录
        tvBusinessLogin = findViewById(R.id.tv_business_login);
        tvExpertLogin = findViewById(R.id.tv_expert_login);
        tv_reset_password=findViewById(R.id.tv_reset_password);

        viewQq = findViewById(R.id.view_qq);
        viewWx = findViewById(R.id.view_wx);
        viewSina = findViewById(R.id.view_sina);


        // Makes the auto-login checkbox match the initial false state.
        viewAutoLogin.setSelected(isAutoLogin);

        // Stored credentials are emptied and the user type is reset to ordinary, so nothing from
        // an earlier session survives while this page is open.
        getSharedPreferencesUtil().setUserLoginPhone("");
        getSharedPreferencesUtil().setUserLoginPwd("");
        getSharedPreferencesUtil().setUserTypeOrdinary();

        // The extra is read before clearUserInfo runs and is kept only to choose a toast text.
        logout=getIntent().getStringExtra("logout");
        getSharedPreferencesUtil().clearUserInfo();//退出登录清除用户缓存信息
        // Storage permission is requested as soon as the page is built, before any button is
        // tapped.
        getPersisson();
    }

    /**
     * Asks for storage read and write through RxPermissions. The result only decides whether a
     * warning toast appears; the screen stays usable whether or not permission is granted.
     */
    private void getPersisson() {
        RxPermissions rxPermission = new RxPermissions(context);
        rxPermission
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)//申请存储读写权限
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.e(TAG, "权限==" + aBoolean);
                        // A false result warns but does not close the page or disable login; the
                        // login button asks again.
                        if (!aBoolean) {
                            Toast.makeText(context, "该权限会影响部分功能的使用，请授权该必要权限!", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in the permission stream is treated like a refusal.
                        Toast.makeText(context, "该权限会影响部分功能的使用，请授权该必要权限!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to MPermission, which calls the methods annotated with a matching
        // request code.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Runs when MPermission reports a grant for code 110. If the page was opened with
     * logout="user_logout", the toast confirms the logout instead of the grant.
     */
    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        if (logout!=null && logout.equals("user_logout")){
            Toast.makeText(this, "已退出", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A plain denial and "never ask again" both end in the same failure toast.
     */
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void addListener() {
        // Each switch to another login type starts that page and finishes this one, so this page
        // is not left on the back stack.
        tvBusinessLogin.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Navigate.startBusinessLoginActivity(UserLoginActivity.this);
                finish();
            }
        });
        tvExpertLogin.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Navigate.startSpecialistLoginActivity(context);
                finish();
            }
        });
        // Registration is opened for a result; onActivityResult closes this page when registration
        // returns result code 1010.
        tvRegist.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                enterPageForResult(UserRegistActivity.class,REQUEST_CODE_REGIST);
            }
        });
        // Checks the phone first and then etPwd. Both are trimmed, so input made only of spaces
        // counts as empty. The second message depends on the mode because etPwd serves both
        // purposes.
        tvLogin.setOnClickListener(new OnClickLimitListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClickLimit(View v) {
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())){
                    ToastTools.showToast(context, "请输入手机号");
                }else if (StringUtil.isEmpty(etPwd.getText().toString().trim())){
                    if (isPwdLogin){
                        ToastTools.showToast(context, "请输入密码");
                    }else{
                        ToastTools.showToast(context, "请输入验证码");
                    }
                }else{
//                    开启存储权限
                    RxPermissions rxPermission = new RxPermissions(context);
                    rxPermission
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)//申请存储读写权限
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(Boolean aBoolean) {
                                    Log.e(TAG, "权限==" + aBoolean);
                                    if (aBoolean) {
                                        login();
                                    }else{
                                        Toast.makeText(context, "该权限会影响部分功能的使用，请授权该必要权限!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Toast.makeText(context, "该权限会影响部分功能的使用，请授权该必要权限!", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                }
            }
        });
        // A tab acts only when it changes the mode. changeLoginWay clears etPwd, so tapping the
        // tab that is already active keeps what was typed.
        tvLoginPwd.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (!isPwdLogin){
                    isPwdLogin = true;
                    changeLoginWay();
                }
            }
        });
        tvLoginCode.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (isPwdLogin){
                    isPwdLogin = false;
                    changeLoginWay();
                }
            }
        });
        // The only check is a non-empty trimmed phone; the phone format is not validated before
        // the code request.
        tvGetCode.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())){
                    ToastTools.showToast(context, "请输入手机号");
                }else{
                    getCode(etPhone.getText().toString().trim());
                }
            }
        });

        // Flips the flag and its checkbox together so they cannot drift apart.
        llAutoLogin.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                isAutoLogin = !isAutoLogin;
                viewAutoLogin.setSelected(isAutoLogin);
            }
        });
        // Each tap builds a new QQLoginUtil on a UMShareAPI that is created once and then reused.
        // The helper is kept in a field so onActivityResult can pass it the returned result.
        viewQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareAPI==null){
                    mShareAPI = UMShareAPI.get(context);
                }
                qqLoginUtil = new QQLoginUtil(context, mShareAPI, new QQLoginUtil.QQLoginCallBack() {
                    @Override
                    public void loginWithQQInfo(String openid, String realName, String userImg, String gender) {
                        // Platform flag "2" marks QQ in the bindUser request.
                        bindUser(openid, realName, userImg, "2", gender);
                    }
                });
                qqLoginUtil.QQLogin();
            }
        });
        viewWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mShareAPI==null){
                    mShareAPI = UMShareAPI.get(context);
                }
                wechatLoginUtil = new WechatLoginUtil(context, mShareAPI, new WechatLoginUtil.WechatLoginCallBack() {
                    @Override
                    public void loginWithWechatInfo(String openid, String realName, String userImg, String gender) {
                        // Platform flag "1" marks WeChat; bindUser also sends the openid as
                        // weixinUnionid for this flag.
                        bindUser(openid, realName, userImg, "1", gender);
                    }
                });
                wechatLoginUtil.WechatLogin();
            }
        });
        viewSina.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (mShareAPI==null){
                    mShareAPI = UMShareAPI.get(context);
                }
                sinaLoginUtil = new SinaLoginUtil(context, mShareAPI, new SinaLoginUtil.sinaLoginCallBack() {
                    @Override
                    public void loginWithsinaInfo(String openid, String realName, String userImg, String gender) {
                        // Platform flag "3" marks Sina.
                        bindUser(openid, realName, userImg, "3", gender);
                    }

                });
                sinaLoginUtil.sinaLogin();
            }
        });

        tv_reset_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterPage(ResetPwdFirstActivity.class);
            }
        });

    }

    /**
     * Applies isPwdLogin to the UI. It swaps the tab marker, shows the get-code button only in
     * code mode, and clears etPwd so a password is never sent as a code or the reverse. Password
     * mode masks the text; code mode uses a numeric keypad with visible digits.
     */
    private void changeLoginWay(){
        if (isPwdLogin){
            vLoginPwd.setVisibility(View.VISIBLE);
            vLoginCode.setVisibility(View.INVISIBLE);

            tvGetCode.setVisibility(View.GONE);
            etPwd.setText("");
            etPwd.setHint("请输入密码");
            // The transformation method is set after the input type, so the masking shown follows
            // the new mode whatever the previous mode left in place.
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            vLoginPwd.setVisibility(View.INVISIBLE);
            vLoginCode.setVisibility(View.VISIBLE);

            tvGetCode.setVisibility(View.VISIBLE);
            etPwd.setText("");
            etPwd.setHint("请输入验证码");
            etPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//明文显示
        }
    }

    /**
     * Requests an SMS code for the "login" purpose with loginType "0". Only onResponseSuccess
     * starts the countdown, so the button stays enabled when the request does not succeed.
     */
    private void getCode(String phone) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", phone);//手机号
        bodyMap.put("type", "login");
        bodyMap.put("loginType","0");//0-客户；1-商家；2-专家

        loadData("/client/getAuthCode", bodyMap, "正在获取验证码……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                updateCodeState();
            }
        });

    }

    /**
     * Starts the countdown. It disables the button, shows "60s后重试", drops second to 59 and
     * schedules the first tick one second later. Trace: the handler then shows 59 down to 0, and
     * on the tick where second has reached -1 it re-enables the button. That makes about 61
     * seconds in all.
     */
    private void updateCodeState(){
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second + "s后重试");
        second--;
        handler.sendEmptyMessageDelayed(TIME_MESSAGE, 1000);
    }

    /**
     * Builds the login form from the trimmed phone and etPwd. Password mode sends the password
     * with passwordType "0" (plain text, per the inline comment) to /client/memberLogin. Code mode
     * sends authCode to /client/authCodeLogin.
     */
    private void login() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", etPhone.getText().toString().trim());//手机号
        String url;
        if (isPwdLogin){
            bodyMap.put("password", etPwd.getText().toString().trim());//密码
            bodyMap.put("passwordType","0");//0,明文 1密文

            url = "/client/memberLogin";
        }else{
            bodyMap.put("authCode", etPwd.getText().toString().trim());//验证码
            url = "/client/authCodeLogin";
        }

        // Success needs non-null data with result "1" and a member id; anything else shows the
        // same failure toast.
        loadData(url, bodyMap, "正在奋力登录中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (((UserVoBody) body).getData() != null && !StringUtil.isEmpty(((UserVoBody) body).getData().getResult()) && "1".equals(((UserVoBody) body).getData().getResult())){//判断是否登录成功，成功后的判断逻辑
                    if (((UserVoBody) body).getData().getMemberInfo() != null && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getId())){
                        // Credentials are stored and the push alias is set only when the server
                        // returns both a password and a phone. Routing below still goes ahead when
                        // either is missing.
                        if (!StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getPassword()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getMobilePhone())){
                            getSharedPreferencesUtil().setUserTypeOrdinary();//缓存当前登录为普通用户
                            getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody) body).getData().getMemberInfo().getPassword());//记录用户密码
                            getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody) body).getData().getMemberInfo().getMobilePhone());//记录用户手机号

                            JPushInterface.resumePush(context);// 恢复推送服务
                            // JPushInterface.setAlias takes a sequence number to tell its calls
                            // apart, so the stored counter is raised and saved before each call.
                            // For example, a stored 4 becomes 5 and is sent with the member id as
                            // alias.
                            int sequence = getSharedPreferencesUtil().getSequence() + 1;
                            getSharedPreferencesUtil().setSequence(sequence);
                            String alias = ((UserVoBody) body).getData().getMemberInfo().getId();
                            JPushInterface.setAlias(getApplicationContext(),sequence, alias);
                        }
                        // A profile counts as complete only when age group, sex and identity info
                        // are all non-empty. Otherwise the user goes to UserRegistInfoActivity
                        // with just the id.
                        if (!StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getAgeGroup()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getSex()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getIdentityInfo())){
                            // With a complete profile but no tags, the user is sent to tag
                            // selection. Note that the identity key is spelled "indentity" as the
                            // receiving page reads it.
                            if (StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getTags())){
                                //返回选择标签页
                                Bundle bundle = new Bundle();
                                bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());//id
                                bundle.putString("sex", ((UserVoBody) body).getData().getMemberInfo().getSex());//性别
                                bundle.putString("age", ((UserVoBody) body).getData().getMemberInfo().getAgeGroup());//年龄
                                bundle.putString("indentity", ((UserVoBody) body).getData().getMemberInfo().getIdentityInfo());//身份信息
                                enterPage(UserLabelSelectActivity.class, bundle);
                                finish();
                            }else{
                                //返回用户的信息
                                //返回首页页面
                                UserInfoVo.ConsultBean consult = ((UserVoBody) body).getData().getMemberInfo().getConsult();
                                // When the consult record reports an existing IM account, the move
                                // home waits for ImHelper's login to call hideLoading. Otherwise
                                // the user goes home at once.
                                Boolean isExist = consult.getExist();
                                String memberWyAccid = consult.getMemberWyAccid();
                                String memberWyToken = consult.getMemberWyToken();

                                if (isExist){
                                    ImHelper.getInstance(context).login(memberWyAccid, memberWyToken, new LoadingCallBack() {
                                        @Override
                                        public void startLoading() {
                                            showProgressDialog("请稍后...");
                                        }

                                        @Override
                                        public void hideLoading() {
                                            hideProgressDialog();
                                            // The progress dialog is closed before navigating, so
                                            // it does not outlive this page.
                                            toHomePage(body);
                                        }
                                    });
                                }else{
                                    toHomePage(body);
                                }

                            }

                        }else{
                            //返回完善信息页面
                            Bundle bundle = new Bundle();
                            bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());//id
                            enterPage(UserRegistInfoActivity.class, bundle);
                            finish();
                        }
                    }else{
                        // Reached when the result is "1" but member info or its id is missing.
                        ToastTools.showToast(context, "登录失败，请重试……");
                    }
                }else{
                    ToastTools.showToast(context, "登录失败，请重试……");
                }
            }
        });
    }

    /**
     * Replaces the cached user info with the login response data. Clearing first means no field
     * from an earlier user remains. It then opens MainActivity and finishes this page.
     */
    private void toHomePage(CommonResultBody body){
        getSharedPreferencesUtil().clearUserInfo();
        getSharedPreferencesUtil().setUserInfo(((UserVoBody) body).getData());
        enterPage(MainActivity.class);
        finish();
    }

    /**
     * Logs in through a third-party openid, with type "1", "2" or "3" naming the platform. If the
     * server knows the account (isExist), the reply is routed as in login(), without the push
     * alias step. If not, the user goes to BindingPhoneActivity carrying the platform profile so a
     * phone can be bound.
     */
    private void bindUser(String openid, String realName, String userImg, String type, String gender) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("platformFlag", type);//第三方平台标识:1微信, 2qq, 3sina
        bodyMap.put("openid", openid);

        if ("1".equals(type)){
            // For flag "1" the openid is also sent as weixinUnionid.
            bodyMap.put("weixinUnionid",openid);
        }

        loadData("/client/thirdPlatformLogin", bodyMap, "正在奋力登录中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // Null data is the only case that ends in failure without checking isExist.
                if (((UserVoBody) body).getData() != null){//判断是否登录成功，成功后的判断逻辑
                    if (((UserVoBody) body).getData().isExist()){//数据库以存在，可直接登录
                        if (!StringUtil.isEmpty(((UserVoBody) body).getData().getResult()) && "1".equals(((UserVoBody) body).getData().getResult())){//成功后的判断逻辑
                            if (((UserVoBody) body).getData().getMemberInfo() != null && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getId())){
                                // As in login(), credentials are cached only when both password
                                // and phone come back.
                                if (!StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getPassword()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getMobilePhone())){
                                    getSharedPreferencesUtil().setUserTypeOrdinary();//缓存当前登录为普通用户
                                    getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody) body).getData().getMemberInfo().getPassword());//记录用户密码
                                    getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody) body).getData().getMemberInfo().getMobilePhone());//记录用户手机号
                                }
                                if (!StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getAgeGroup()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getSex()) && !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getIdentityInfo())){
                                    if (StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getTags())){
                                        //返回选择标签页
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());//id
                                        bundle.putString("sex", ((UserVoBody) body).getData().getMemberInfo().getSex());//性别
                                        bundle.putString("age", ((UserVoBody) body).getData().getMemberInfo().getAgeGroup());//年龄
                                        bundle.putString("indentity", ((UserVoBody) body).getData().getMemberInfo().getIdentityInfo());//身份信息
                                        enterPage(UserLabelSelectActivity.class, bundle);
                                        finish();
                                    }else{
                                        //返回用户的信息
                                        //返回首页页面
                                        UserInfoVo.ConsultBean consult = ((UserVoBody) body).getData().getMemberInfo().getConsult();
                                        Boolean isExist = consult.getExist();
                                        String memberWyAccid = consult.getMemberWyAccid();
                                        String memberWyToken = consult.getMemberWyToken();

                                        if (isExist){
                                            // Going home waits for the IM login callback, as in
                                            // login().
                                            ImHelper.getInstance(context).login(memberWyAccid, memberWyToken, new LoadingCallBack() {
                                                @Override
                                                public void startLoading() {
                                                    showProgressDialog("请稍后...");
                                                }

                                                @Override
                                                public void hideLoading() {
                                                    hideProgressDialog();
                                                    toHomePage(body);
                                                }
                                            });
                                        }else{
                                            toHomePage(body);
                                        }

                                    }

                                }else{
                                    //返回完善信息页面
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());//id
                                    enterPage(UserRegistInfoActivity.class, bundle);
                                    finish();
                                }
                            }else{
                                ToastTools.showToast(context, "登录失败，请重试……");
                            }
                        }else{
                            ToastTools.showToast(context, "登录失败，请重试……");
                        }
                    }else{//跳转至绑定界面进行绑定，绑定成功后返回
                        // Passes every platform field BindingPhoneActivity needs to finish the
                        // binding. The WeChat-only weixinUnionid is added under the same rule as
                        // the request.
                        Bundle bundle = new Bundle();
                        bundle.putString("platformFlag", type);
                        bundle.putString("openid", openid);
                        if ("1".equals(type)){
                            bundle.putString("weixinUnionid",openid);
                        }
                        bundle.putString("nickname", realName);
                        bundle.putString("headerimg", userImg);
                        // Maps the platform gender text to a code: "男" gives "1", "女" gives "2",
                        // and any other or empty value gives "0".
                        if (!StringUtil.isEmpty(gender)){
                            if ("男".equals(gender)){
                                bundle.putString("gender","1");
                            }else if("女".equals(gender)){
                                bundle.putString("gender","2");
                            }else{
                                bundle.putString("gender","0");
                            }
                        }else{
                            bundle.putString("gender","0");
                        }

                        enterPage(BindingPhoneActivity.class, bundle);
                        finish();
                    }
                }else{
                    ToastTools.showToast(context, "登录失败，请重试……");
                }
            }
        });
    }


    /**
     * Countdown ticker. While second is at least 0 it shows the value, lowers it and schedules the
     * next tick one second later. After that it restores the button, resets second to 60 and drops
     * any queued ticks.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == TIME_MESSAGE) {
                if (second >= 0) {
                    tvGetCode.setText(second + "s后重试");
                    second--;
                    handler.sendEmptyMessageDelayed(TIME_MESSAGE, 1000);
                } else {
                    tvGetCode.setEnabled(true);
                    second = 60;//重置倒计时时间
                    // Dropping queued ticks also discards any extra chain, for example a second
                    // one started if updateCodeState ran twice.
                    handler.removeMessages(TIME_MESSAGE);
                    tvGetCode.setText("发送验证码");
                }
            }
        }
    };
    /**
     * Removes the queued tick so the countdown does not touch views after the page is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeMessages(TIME_MESSAGE);
            handler = null;
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout id that the findViewById calls in initView resolve against.
        return R.layout.activity_user_login;
    }


    /**
     * Passes each result to every login helper created so far. A helper stays null until its
     * button has been tapped, hence the null checks.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(sinaLoginUtil != null){
            sinaLoginUtil.onActivityResult(requestCode,resultCode,data);
        }

        if(qqLoginUtil!=null){
            qqLoginUtil.onActivityResult(requestCode,resultCode,data);
        }
        if(wechatLoginUtil!=null){
            wechatLoginUtil.onActivityResult(requestCode,resultCode,data);
        }


        switch (requestCode){
            case 1010:
                // Registration signals completion with result code 1010, which closes the login
                // page as well.
                if(resultCode==1010){
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        // Back from this page does more than pop it: after the default handling it also calls
        // removeALLActivity.
        super.onBackPressed();

        removeALLActivity();

    }
}
