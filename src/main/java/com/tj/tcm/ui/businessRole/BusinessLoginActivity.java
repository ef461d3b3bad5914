/*
 * Signs a store account in. The login tap checks that phone and password are not blank, then
 * login() sends the account and an MD5 hash of the password through loadData under the
 * "o2o_store_login" action. A reply that carries a store id is copied into the shared preferences,
 * which BusinessMainActivity and its screens later read, before this screen hands over and closes.
 * Two links switch to the specialist or the ordinary-user login screen and finish this one.
 */
package com.tj.tcm.ui.businessRole;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.BuildConfig;
import com.tj.base.utils.MD5Sign;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.businessRole.verification.vo.loginVo.BusinessLoginBody;

import java.util.HashMap;

public class BusinessLoginActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_expert_login)
    TextView tvExpertLogin;
    @BindView(R.id.tv_user_login)
    TextView tvUserLogin;

    @Override
    protected void initView() {
        // Debug builds prefill both fields so a login can be tried without typing.
        if (BuildConfig.DEBUG) {
            etPhone.setText("13900000000");
            etPwd.setText("PASSWORD_PLACEHOLDER");
        }
    }

    @Override
    protected void addListener() {
        tvLogin.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // Both checks use trimmed text, so input that is only spaces counts as empty. The
                // phone is checked first and returns early, so at most one toast appears per tap.
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context,"请输入手机号");
                    return;
                } else if(StringUtil.isEmpty(etPwd.getText().toString().trim())){
                    ToastTools.showToast(context,"请输入密码");
                    return;
                }
                login();
            }
        });
    }

    /**
     * Builds the request body from the current field values and stores the session only when the
     * reply carries a store id.
     */
    private void login() {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("store_account", etPhone.getText().toString().trim());
        // The password goes out as the MD5 hash of the trimmed input, not as typed text.
        bodyMap.put("store_password", MD5Sign.getMD5(etPwd.getText().toString().trim()));
        loadData("o2o_store_login", bodyMap, "正在奋力登录中……", true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody resultBody) {
                // The cast assumes loadData returns a BusinessLoginBody for this action.
                BusinessLoginBody businessLoginBody = (BusinessLoginBody) resultBody;
                // Success needs a non-null data block and a non-empty store id. Otherwise nothing
                // is saved, and this code shows no message while the screen stays open.
                if (businessLoginBody.getDatas() != null && !StringUtil.isEmpty(businessLoginBody.getDatas().getStore_id())) {
                    getSharedPreferencesUtil().setStoreUserId(((BusinessLoginBody) resultBody).getDatas().getStore_id());
                    getSharedPreferencesUtil().setStoreUserPhoto(((BusinessLoginBody) resultBody).getDatas().getAvatar());
                    getSharedPreferencesUtil().setStoreUserName(((BusinessLoginBody) resultBody).getDatas().getStore_name());
                    getSharedPreferencesUtil().setStoreUserPhone(((BusinessLoginBody) resultBody).getDatas().getTelephone());
                    getSharedPreferencesUtil().setStoreUserAddress(((BusinessLoginBody) resultBody).getDatas().getAddress());
                    getSharedPreferencesUtil().setStoreUserDescription(((BusinessLoginBody) resultBody).getDatas().getDescription());
                    // Marks the session as a store user. Logout in BusinessRoleMineFragment clears
                    // these same keys and sets the ordinary type back.
                    getSharedPreferencesUtil().setUserTypeStore();
                    getSharedPreferencesUtil().setUserLoginPhone(etPhone.getText().toString().trim());
                    // The saved phone is the typed one, but the saved password is the value from
                    // the reply, not the local hash.
                    getSharedPreferencesUtil().setUserLoginPwd(((BusinessLoginBody) resultBody).getDatas().getStore_password());
                    enterPage(BusinessMainActivity.class);
                    // Finishing here keeps Back from returning to the login form once signed in.
                    finish();
                }
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_business_login;
    }



    /**
     * Each switch closes this screen after opening the other login, so the login screens replace
     * each other and do not stack.
     */
    @OnClick({R.id.tv_expert_login, R.id.tv_user_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_expert_login:
                Navigate.startSpecialistLoginActivity(context);
                finish();
                break;
            case R.id.tv_user_login:
                Navigate.startUserLoginActivity(context);
                finish();
                break;
        }
    }
}
