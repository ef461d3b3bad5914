/*
 * Collects a phone number, a verification code and a password entered twice, checks them along
 * with an agreement toggle, and posts them to a registration endpoint through loadData. A
 * successful send-code request starts a one-second countdown run by the handler field, which keeps
 * the code button disabled until the counter falls below zero. A registration response with a
 * non-empty id stores user details in shared preferences, sets result code 1010 for the calling
 * screen, opens UserRegistInfoActivity with that id and closes this screen. The two link texts
 * open WebDetailActivity with a url and a title.
 */
package com.tj.tcm.ui.userGuide;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.vo.user.UserVoBody;

import java.util.HashMap;

/**
 * 用户注册页面
 */
public class UserRegistActivity extends BaseActivity {

    private EditText etPhone, etCode, etPwd, etSecondPwd;

    private TextView tvGetCode, tvRegist;

    private LinearLayout llAgree;

    private View viewAgree;

    private TextView tvAgreement, tvPrivacy;

    /**
     * Starts false, so registration is refused until the agree row has been tapped once; initView
     * copies it into the view's selected state.
     */
    private boolean isAgreement = false;

    /**
     * Seconds left in the code countdown. updateCodeState and the handler decrement it, and the
     * handler puts it back to 60 once it drops below zero.
     */
    private int second = 60;

    /**
     * The only message code the handler reacts to; it is also used to cancel pending ticks.
     */
    private final int TIME_MESSAGE = 1001;

    /**
     * Passed to setResult after a successful registration so the screen that started this one can
     * recognise the outcome.
     */
    private int RESULT_CODE_LOGIN = 1010;

    @Override
    protected void initView() {
        etPhone = findViewById(R.id.et_phone);
        tvGetCode = findViewById(R.id.tv_get_code);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        etSecondPwd = findViewById(R.id.et_second_pwd);
        tvRegist = findViewById(R.id.tv_regist);
        llAgree = findViewById(R.id.ll_agree);
        viewAgree = findViewById(R.id.view_agree);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvPrivacy = findViewById(R.id.tv_privacy);
        viewAgree.setSelected(isAgreement);
    }

    @Override
    protected void addListener() {
        tvRegist.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Checks run in a fixed order and stop at the first failure, each showing one
                // toast: agreement, phone, password, confirmation, match, code, then the password
                // rule. Because the rule check comes last, a badly formed password is reported
                // only once the code has been filled in.
                if (!isAgreement) {
                    ToastTools.showToast(context, "请阅读并同意使用条款和隐私政策");
                } else {
                    if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                        ToastTools.showToast(context, "请输入手机号");
                    } else {
                        if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                            ToastTools.showToast(context, "请输入密码");
                        } else {
                            if (StringUtil.isEmpty(etSecondPwd.getText().toString().trim())) {
                                ToastTools.showToast(context, "请输入确认密码");
                            } else {
                                // Both sides are trimmed before the comparison, so passwords that
                                // differ only in leading or trailing spaces count as equal.
                                if (!etSecondPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                                    ToastTools.showToast(context, "密码不一致");
                                } else {
                                    if (StringUtil.isEmpty(etCode.getText().toString().trim())) {
                                        ToastTools.showToast(context, "请输入验证码");
                                    } else {
                                        if(!StringUtil.isPwdConformsToTheRule(etPwd.getText().toString().trim())) {
                                            ToastTools.showToast(context, "请输入8到20位数字+字母的密码");
                                        }else{
                                            register(etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), etCode.getText().toString().trim());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        tvGetCode.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Only emptiness is checked here; the phone format is left to the server.
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入手机号");
                } else {
                    getCode(etPhone.getText().toString().trim());
                }
            }
        });
        llAgree.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Each tap flips the flag and the view's selected state together, keeping the
                // visible tick and the check in step.
                isAgreement = !isAgreement;
                viewAgree.setSelected(isAgreement);
            }
        });
        tvAgreement.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app.example/app/private/agreement.html");
                bundle.putString("title", "用户协议");
                enterPage(WebDetailActivity.class, bundle);
            }
        });
        tvPrivacy.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app.example/app/private/private.html");
                bundle.putString("title", "隐私保护政策");
                enterPage(WebDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 注册
     */
    private void register(String etPhone, String etPwd, String etCode) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", etPhone);
        bodyMap.put("password", etPwd);
        bodyMap.put("authCode", etCode);
        // The map becomes the request body, and the third argument is the text shown while the
        // request runs. The callback casts the result to UserVoBody, so it relies on loadData
        // having parsed this endpoint into that type.
        loadData("/client/memberRegister", bodyMap, "注册中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                if (((UserVoBody) resultBody).getData() != null && !StringUtil.isEmpty(((UserVoBody) resultBody).getData().getId())) {

                    // Login credentials are saved only when the member info carries both a
                    // password and a phone. Otherwise registration still goes ahead with just the
                    // id stored.
                    if(((UserVoBody) resultBody).getData().getMemberInfo() != null
                            && !StringUtil.isEmpty(((UserVoBody) resultBody).getData().getMemberInfo().getPassword())
                            && !StringUtil.isEmpty(((UserVoBody) resultBody).getData().getMemberInfo().getMobilePhone())){
                        getSharedPreferencesUtil().setUserTypeOrdinary();
                        getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody) resultBody).getData().getMemberInfo().getPassword());
                        getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody) resultBody).getData().getMemberInfo().getMobilePhone());
                    }
                    // setResult runs before finish so the caller receives the code when this
                    // screen closes.
                    setResult(RESULT_CODE_LOGIN);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", ((UserVoBody) resultBody).getData().getId());
                    getSharedPreferencesUtil().setUserId(((UserVoBody) resultBody).getData().getId());
                    enterPage(UserRegistInfoActivity.class, bundle);
                    finish();
                } else {
                    // Reached when the response has no data or an empty id.
                    ToastTools.showToast(context, "注册失败，请重试");
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode(String etPhone) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", etPhone);
        bodyMap.put("type", "register");
        bodyMap.put("loginType", "1");
        loadData("/client/getAuthCode", bodyMap, "正在获取验证码……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button enabled.
                updateCodeState();
            }
        });
    }

    /**
     * Shows 60 at once and schedules the first tick. The handler then shows 59 down to 0, one per
     * second, and on the tick after 0 (second is -1) re-enables the button, so the button stays
     * disabled for about 61 seconds.
     */
    private void updateCodeState() {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second + "s后重试");
        second--;
        handler.sendEmptyMessageDelayed(TIME_MESSAGE, 1000);
    }

    /**
     * Created on the activity's thread, so its text updates run on the UI thread. Each tick
     * reschedules itself until second goes negative.
     */
    public Handler handler = new android.os.Handler() {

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
                    second = 60;
                    // Clears any tick still queued so the countdown cannot go on after the reset.
                    handler.removeMessages(TIME_MESSAGE);
                    tvGetCode.setText("发送验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so that no delayed message reaches handleMessage after the
        // activity is destroyed; the field is then cleared.
        if (handler != null) {
            handler.removeMessages(TIME_MESSAGE);
            handler = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_regist;
    }
}
