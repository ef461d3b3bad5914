/*
 * Lets an expert reset a forgotten password by phone. The get-code button checks the phone and
 * requests a verification code; when the server confirms, updateCodeState and the Handler run a
 * countdown that keeps the button disabled. The submit button checks the fields in a fixed order
 * and posts phone, new password and code to the reset endpoint. On success it toasts, opens
 * SpecialistLoginActivity only when the incoming bundle's isNeedLogin is true, and closes itself.
 * The countdown value second is shared by updateCodeState and the Handler, and onDestroy drops any
 * pending tick.
 */
package com.tj.tcm.ui.specialistRole.activity;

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
 * 专家忘记密码重置页面，isNeedLogin如果传true重置密码成功，则要跳转到登录页面，如果false则不跳转
 */

public class SpecialResetPwdActivity extends BaseActivity {

    private EditText etPhone;
    private TextView tvGetCode;
    private EditText etCode;
    private EditText etPwd;
    private EditText etSecondPwd;
    private TextView tvRegist;
    /**
     * Read from the launching bundle in initView; stays false when no bundle is given, so a
     * successful reset then only closes this page.
     */
    private boolean isNeedLogin = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_special_reset_pwd;
    }

    @Override
    protected String getViewTitle() {
        return "密码修改";
    }

    @Override
    protected void initView() {
        // Without extras the bundle is null and the flag keeps its default of false.
        if (null != bundle) {
            isNeedLogin = bundle.getBoolean("isNeedLogin");
        }
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etCode = (EditText) findViewById(R.id.et_code);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etSecondPwd = (EditText) findViewById(R.id.et_second_pwd);
        tvRegist = (TextView) findViewById(R.id.tv_regist);

    }

    @Override
    protected void addListener() {
        // Checks run in order (phone, password, confirmation, match, code, password rule) and only
        // the first failure is toasted, so a mismatch is reported before a format problem; every
        // value is trimmed first, so "abc " and "abc" count as equal.
        tvRegist.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // 重置密码
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入手机号");
                } else if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入密码");
                } else if (StringUtil.isEmpty(etSecondPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入确认密码");
                } else if (!etSecondPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "密码不一致");
                } else if (StringUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入验证码");
                } else if (!StringUtil.isPwdConformsToTheRule(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入8到20位数字+字母的密码");
                } else {
                    // Only reached when every check above passed; the same trimmed strings that
                    // were validated are sent.
                    register(etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), etCode.getText().toString().trim());
                }
            }
        });
        // Only the phone's emptiness is checked here; repeat requests are blocked while the
        // countdown has the button disabled.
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
    }

    /**
     * 重置密码，重置成功后如果isNeedLogin的值为true则跳转到登录页面，然后关闭当前页面
     *
     * @param phone
     * @param pwd
     * @param code
     */
    private void register(String phone, String pwd, String code) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", phone);
        bodyMap.put("newPassword", pwd);
        bodyMap.put("authCode", code);
        // Only the success path is overridden here; the progress text is passed to loadData along
        // with the body.
        loadData("/client/expertResetPassword ", bodyMap, "修改中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody b) {
                ToastTools.showToast(context, "修改成功，请用新密码登录");
                // The login page is started before finish so that, when requested, the user lands
                // on it instead of the previous screen.
                if (isNeedLogin) {
                    enterPage(SpecialistLoginActivity.class);
                }
                finish();
            }
        });
    }

    private void getCode(String phone) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", phone);
        bodyMap.put("type", "register");
        loadData("/client/getExpertResetAuthCode ", bodyMap, "正在获取验证码……", new NetWorkAbstactCallBack() {

            @Override
            public void onResponseSuccess(CommonResultBody b) {
                // The countdown starts only after the server accepts the code request, so a failed
                // request leaves the button usable.
                updateCodeState();
            }
        });
    }

    /**
     * 计时器
     */
    private int second = 60;
    /**
     * what code used to tell countdown ticks apart from other messages, and to remove them.
     */
    private final int TIME_MESSAGE = 1001;
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace: updateCodeState shows "60s" and leaves second at 59; ticks then show 59s down
            // to 0s, and the tick after 0s finds second at -1, re-enables the button, resets
            // second to 60 and restores the label, about 61 seconds after the request.
            if (msg.what == TIME_MESSAGE) {
                if (second >= 0) {
                    tvGetCode.setText(second + "s后重试");
                    second--;
                    handler.sendEmptyMessageDelayed(TIME_MESSAGE, 1000);
                } else {
                    tvGetCode.setEnabled(true);
                    second = 60;
                    handler.removeMessages(TIME_MESSAGE);
                    tvGetCode.setText("发送验证码");
                }
            }
        }
    };

    /**
     * Called only from getCode's success; shows the first count at once and hands the rest to the
     * Handler one second later.
     */
    private void updateCodeState() {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second + "s后重试");
        second--;
        handler.sendEmptyMessageDelayed(TIME_MESSAGE, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks stops the Handler from touching tvGetCode after the activity is
        // gone.
        if (null != handler) {
            handler.removeMessages(TIME_MESSAGE);
            handler = null;
        }
    }

}
