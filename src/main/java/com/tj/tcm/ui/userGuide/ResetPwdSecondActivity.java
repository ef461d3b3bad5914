/*
 * Second step of a password reset: it takes phone and authCode from the launching bundle, checks
 * the new password on the client, and posts phone, new password and code to the reset endpoint. On
 * success it sets result 1010 and closes, which ResetPwdFirstActivity takes as the signal to close
 * as well.
 */
package com.tj.tcm.ui.userGuide;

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
 * @descrip:重置密码页面--第二步
 */
public class ResetPwdSecondActivity extends BaseActivity {

    private EditText etPwd;
    private EditText etSecondPwd;
    private TextView tvBinding;
    private String phone;
    private String authCode;
    /**
     * Result code sent back on success; it must equal the value ResetPwdFirstActivity checks.
     */
    private int REQUEST_CODE_REGIST = 1010;

    @Override
    protected void initView() {
        // Empty bundle values are skipped, leaving phone or authCode null.
        if (null!=bundle){
            if (!StringUtil.isEmpty(bundle.getString("phone")))
                phone = bundle.getString("phone");
            if (!StringUtil.isEmpty(bundle.getString("authCode")))
                authCode = bundle.getString("authCode");
        }
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etSecondPwd = (EditText) findViewById(R.id.et_second_pwd);
        tvBinding = (TextView) findViewById(R.id.tv_binding);
        tvBinding.setText("完成");
    }

    @Override
    protected void addListener() {
        tvBinding.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Checks run in order: password present, confirmation present, both equal, then
                // StringUtil.isPwdConformsToTheRule; only the first failure is shown. Comparison
                // uses trimmed text, so surrounding spaces do not count, and the trimmed password
                // is what gets sent.
                if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入密码");
                } else if (StringUtil.isEmpty(etSecondPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入确认密码");
                } else if (!etSecondPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "密码不一致");
                } else if(!StringUtil.isPwdConformsToTheRule(etPwd.getText().toString().trim())){
                    ToastTools.showToast(context, "请输入8到20位数字+字母的密码");
                } else {
                    setPwd(etPwd.getText().toString().trim());
                }
            }
        });
    }

    /**
     * The toast, result and finish happen only in the success callback, so a failed request keeps
     * this page open with the entered passwords.
     */
    private void setPwd(String pwd) {
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone",phone);
        bodyMap.put("newPassword",pwd);
        bodyMap.put("authCode",authCode);
        loadData("/client/memberResetPassword", bodyMap, "正在努力设置中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                ToastTools.showToast(context, "设置成功，请用新密码登录");
                setResult(REQUEST_CODE_REGIST);
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pwd_set;
    }

    @Override
    protected String getViewTitle() {
        return "设置密码";
    }
}
