/*
 * Expert sign-in screen. It checks that phone and password are filled, posts them to the expert
 * login endpoint, and branches on the returned checkStatus: "0" shows an under-review dialog, "1"
 * stores the id, phone, returned password, expert user type and WeChat binding status in shared
 * preferences and opens SpecialistMainActivity, and any other value toasts a rejection. When the
 * response's consult block says the account exists, the main page opens only after ImHelper's IM
 * login reports it has finished loading. Other buttons lead to registration, password reset, or
 * the regular-user and business login screens, the last two closing this one.
 */
package com.tj.tcm.ui.specialistRole.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.specialistRole.bean.LoginResponseBean;
import com.tj.tcm.ui.userGuide.dialog.DialogSpecialAuditUitl;

import java.util.HashMap;

public class SpecialistLoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_regist)
    TextView tvRegist;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;
    @BindView(R.id.tv_nor_login)
    TextView tvNorLogin;
    @BindView(R.id.tv_bussion)
    TextView tvBussion;
    /**
     * Created on the first under-review response and reused for later ones.
     */
    private DialogSpecialAuditUitl dialogSpecialAuditUitl;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_specialist_login;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void addListener() {
        // Only emptiness of the trimmed phone and password is checked here; no format rule is
        // applied before the request.
        tvLogin.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // 登录
                if (StringUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入手机号");
                } else if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入密码");
                } else {
                    login();
                }
            }
        });
        tvRegist.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // 注册
                enterPage(SpecialRegistFirstActivity.class);
            }
        });
        // Opened without a bundle, so the reset page's isNeedLogin stays false and after a
        // successful reset it just closes, returning here.
        tvChangePwd.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                // 更改密码
                enterPage(SpecialResetPwdActivity.class);
            }
        });
    }

    private void login() {

        // Values are trimmed, matching what the click handler validated.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        loginForNet(phone, pwd);

    }

    /**
     * Both role switches finish this screen, so back does not return to expert login.
     */
    @OnClick({R.id.tv_nor_login, R.id.tv_bussion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nor_login://普通用户登录

                Navigate.startUserLoginActivity(context);
                finish();
                break;
            case R.id.tv_bussion:

                Navigate.startBusinessLoginActivity(context);
                finish();
                break;

        }
    }

    /**
     * 专家登录，审核通过则保存登录信息并跳转到专家首页
     */
    private void loginForNet(final String mobilephone, String password) {

        HashMap<String, String> params = new HashMap<>();
        params.put("mobilephone", mobilephone);
        params.put("password", password);
        showProgressDialog("正在登录中……");
        // The progress dialog shown above is hidden at the start of both the success and failure
        // callbacks.
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/expertLogin?", params, new HttpCallback<String>() {

            @Override
            public void onSucce(String result) {
                hideProgressDialog();
                Gson gson = new Gson();
                LoginResponseBean loginResponseBean = gson.fromJson(result, LoginResponseBean.class);
                LoginResponseBean.DataBean data = loginResponseBean.getData();
                // A missing data block or empty checkStatus is treated as a failed login and the
                // server's message is toasted instead.
                if (data != null && !StringUtil.isEmpty(data.getCheckStatus())) {
                    if ("0".equals(data.getCheckStatus())) { //审核中弹框
                        showAuditDialog();
                    } else if ("1".equals(data.getCheckStatus())) { //审核通过跳转页面
                        // Status "1" path: account data is written to preferences before any
                        // navigation, so the main page can read it.
                        String id = data.getId();
                        //保存账号和微信的绑定状态
                        if (!StringUtil.isEmpty(data.getWeixinStatus())) {
                            getSharedPreferencesUtil().setExpertBindWeixinStatus(data.getWeixinStatus());
                        }

                        getSharedPreferencesUtil().setExpertBindWeixinStatus(data.getWeixinStatus());
                        SharedPreferencesUtil.getInstance(context).setUserId(id);
                        SharedPreferencesUtil.getInstance(context).setUserPhone(mobilephone);
                        LoginResponseBean.DataBean.ConsultBean consult = data.getConsult();
                        boolean isExist = consult.isIsExist();

                        String expertWyAccid = consult.getExpertWyAccid();
                        String expertWyToken = consult.getExpertWyToken();
                        getSharedPreferencesUtil().setUserTypeExpert();

                        getSharedPreferencesUtil().setUserLoginPhone(mobilephone);
                        // The stored password is the one returned in the response data, not the
                        // text typed in etPwd.
                        getSharedPreferencesUtil().setUserLoginPwd(data.getPassword());

                        // isExist true means the account already has IM credentials, which are
                        // used to log into the IM service first; false goes straight to the main
                        // page.
                        if (isExist) {//老账号，直接云信登录

                            // Navigation happens in hideLoading, so the main page opens only once
                            // ImHelper calls it back.
                            ImHelper.getInstance(context).login(expertWyAccid, expertWyToken, new LoadingCallBack() {
                                @Override
                                public void startLoading() {
                                    showProgressDialog("请稍后...");
                                }

                                @Override
                                public void hideLoading() {
                                    hideProgressDialog();
                                    enterPage(SpecialistMainActivity.class);
                                    finish();
                                }
                            });

                        } else {
                            enterPage(SpecialistMainActivity.class);
                            finish();
                        }

                    } else {//审核失败
                        // Reached for any checkStatus other than "0" or "1".
                        ToastTools.showToast(context, "您申请的专家入驻未通过审核，请重新申请");

                    }
                } else {
                    ToastTools.showToast(context, loginResponseBean.getMessage());
                }
            }

            @Override
            public void onFailure(String msg) {
                hideProgressDialog();
                ToastTools.showToast(context, msg);
            }
        });

    }

    /**
     * 展示弹框
     */
    private void showAuditDialog() {

        if (null == dialogSpecialAuditUitl) {
            // The second constructor argument is passed as null.
            dialogSpecialAuditUitl = new DialogSpecialAuditUitl(context, null);
        }
        dialogSpecialAuditUitl.showDialog();
    }

}
