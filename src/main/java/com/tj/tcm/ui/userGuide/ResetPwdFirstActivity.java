/*
 * First step of a password reset: it requests a resetPassword SMS code for the entered phone,
 * checks the code with the server, then opens ResetPwdSecondActivity with phone and code for a
 * result. A 60-second countdown on the get-code button runs through updateCodeState and the
 * handler, which share the second field. When the second step returns result code 1010 for this
 * request, this page closes as well.
 */
package com.tj.tcm.ui.userGuide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;

import java.util.HashMap;

/**
 * @descrip:重置密码页面--第一步
 */
public class ResetPwdFirstActivity extends BaseActivity {

    private EditText etPhone;
    private TextView tvGetCode;
    private EditText etCode;
    private TextView tvBinding;
    //记录倒计时
    private int second = 60;
    private final int TIME_MESSAGE = 1001;
    /**
     * Used both as the request code and as the expected result code; ResetPwdSecondActivity sets
     * 1010 as its result on success.
     */
    private int REQUEST_CODE_REGIST = 1010;

    @Override
    protected void initView() {
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etCode = (EditText) findViewById(R.id.et_code);
        tvBinding = (TextView) findViewById(R.id.tv_binding);
    }

    @Override
    protected void addListener() {
        tvGetCode.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入手机号");
                } else {
                    getCode(etPhone.getText().toString().trim());
                }
            }
        });

        tvBinding.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // The phone is checked before the code, so with both fields empty only the phone
                // toast shows.
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入手机号");
                } else if (StringUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入验证码");
                } else {
                    verifyCode(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Opens ResetPwdSecondActivity with phone and authCode and waits for its result under
     * REQUEST_CODE_REGIST; the second step sends the code again with the new password.
     */
    private void bindingPhone(String phone,String code) {
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("authCode",code);
        enterPageForResult(ResetPwdSecondActivity.class, bundle, REQUEST_CODE_REGIST);
    }

    private void getCode(String phone) {
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone",phone);
        bodyMap.put("type","resetPassword");
        // Same request shape as other code requests, with type resetPassword and loginType "0";
        // the countdown starts only on success.
        bodyMap.put("loginType","0");
        loadData("/client/getAuthCode", bodyMap, "正在获取验证码……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                updateCodeState();
            }
        });
    }

    /**
     * The second step opens only after the server accepts the code. The values passed on are read
     * again from the fields when the callback runs, not taken from the arguments.
     */
    private void verifyCode(String phone,String authCode) {
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone",phone);
        bodyMap.put("authCode",authCode);
        loadData("/client/authCodeVerify", bodyMap, "正在验证……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                bindingPhone(etPhone.getText().toString().trim(),etCode.getText().toString().trim());
            }
        });
    }

    /**
     * Disables the button, shows the current value and decrements it, then schedules a tick a
     * second later. From 60 the ticks show 59 down to 0, and the tick after 0 restores the button.
     */
    private void updateCodeState() {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second+"s后重试");
        second--;
        handler.sendEmptyMessageDelayed(TIME_MESSAGE,1000);
    }


    /**
     * Each tick shows second and decrements it; below zero it enables the button, resets second to
     * 60 and schedules nothing further.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == TIME_MESSAGE){
                if(second>=0){
                    tvGetCode.setText(second+"s后重试");
                    second--;
                    handler.sendEmptyMessageDelayed(TIME_MESSAGE,1000);
                }else{
                    tvGetCode.setEnabled(true);
                    second = 60;
                    handler.removeMessages(TIME_MESSAGE);
                    tvGetCode.setText("发送验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are dropped so none reaches the views after destruction.
        if (handler!=null){
            handler.removeMessages(TIME_MESSAGE);
            handler = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected String getViewTitle() {
        return "设置密码";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1010, so only the second step's success closes this page as well.
        // A back press from step two returns a canceled result and leaves this page open.
        if (requestCode==REQUEST_CODE_REGIST&&resultCode==REQUEST_CODE_REGIST){
            finish();
        }
    }
}
