/*
 * Finishes a third-party sign-in by linking a phone number: it reads the platform identity from
 * the launching bundle, requests an SMS code for the entered number, then posts phone, code and
 * identity to the bind endpoint. The bind reply picks the next screen: password setup when no
 * account exists, profile info or tag selection when profile fields are blank, or else the home
 * page, preceded by an IM login when the reply's consult data reports an account. The get-code
 * button starts a countdown driven by delayed messages on the handler, with the second field as
 * state shared between updateCodeState and handleMessage.
 */
package com.tj.tcm.ui.userGuide;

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
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.vo.user.UserInfoVo;
import com.tj.tcm.vo.user.UserVoBody;

import java.util.HashMap;

/**
 * @descrip:第三方登录绑定手机号页面
 */
public class BindingPhoneActivity extends BaseActivity {

    private EditText etPhone;
    private TextView tvGetCode;
    private EditText etCode;
    private TextView tvBinding;
    //记录倒计时
    private int second = 60;
    /**
     * Message code of the countdown tick; onDestroy removes pending messages with this code.
     */
    private final int TIME_MESSAGE = 1001;

    /**
     * Third-party identity values copied from the launching bundle. Each stays null when its
     * bundle value is empty. All are sent with the bind request and passed on to the password
     * page, except weixinUnionid, which goes only when platformFlag is "1".
     */
    private String platformFlag;
    private String openid;
    private String weixinUnionid;
    private String nickname;
    private String headerimg;
    private String gender;
    @Override
    protected void initView() {
        // Values that StringUtil reports as empty are skipped, which leaves the field null.
        if (null != bundle) {
            if (!StringUtil.isEmpty(bundle.getString("platformFlag")))
                platformFlag = bundle.getString("platformFlag");
            if (!StringUtil.isEmpty(bundle.getString("openid")))
                openid = bundle.getString("openid");
            if (!StringUtil.isEmpty(bundle.getString("weixinUnionid")))
                weixinUnionid = bundle.getString("weixinUnionid");
            if (!StringUtil.isEmpty(bundle.getString("nickname")))
                nickname = bundle.getString("nickname");
            if (!StringUtil.isEmpty(bundle.getString("headerimg")))
                headerimg = bundle.getString("headerimg");
            if (!StringUtil.isEmpty(bundle.getString("gender")))
                gender = bundle.getString("gender");
        }
        // Hidden so this step shows no back arrow.
        if (null != ivBack)
            ivBack.setVisibility(View.INVISIBLE);
        etPhone = (EditText) findViewById(R.id.et_phone);
        tvGetCode = (TextView) findViewById(R.id.tv_get_code);
        etCode = (EditText) findViewById(R.id.et_code);
        tvBinding = (TextView) findViewById(R.id.tv_binding);
    }

    @Override
    protected void addListener() {
        // The phone is only trimmed and checked for emptiness before the code request; no format
        // check is made here.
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
                    bindingPhone(etPhone.getText().toString().trim(),etCode.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Builds the bind request from the trimmed inputs and the stored identity values, null ones
     * included, and routes on the reply. The reply body is cast to UserVoBody at every access.
     */
    private void bindingPhone(String phone,String code) {
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone",phone);
        bodyMap.put("authCode",code);
        bodyMap.put("platformFlag",platformFlag);
        bodyMap.put("openid",openid);
        bodyMap.put("nickname",nickname);
        bodyMap.put("headerimg",headerimg);
        bodyMap.put("gender",gender);
        if("1".equals(platformFlag)){
            bodyMap.put("weixinUnionid",weixinUnionid);
        }
        loadData("/client/thirdPlatformBindMobilephone", bodyMap, "正在努力绑定中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if (null!=((UserVoBody) body).getData()){
                    // An isExist of false means no account yet: phone and identity go to
                    // UserPwdSetActivity and this page closes.
                    if (!((UserVoBody) body).getData().isExist()){//如果未注册跳到设置密码页面
                        Bundle bundle = new Bundle();
                        bundle.putString("phone",phone);
                        bundle.putString("platformFlag",platformFlag);
                        bundle.putString("openid",openid);
                        if("1".equals(platformFlag)){
                            bundle.putString("weixinUnionid",weixinUnionid);
                        }
                        bundle.putString("nickname",nickname);
                        bundle.putString("headerimg",headerimg);
                        bundle.putString("gender",gender);
                        enterPage(UserPwdSetActivity.class,bundle);
                        finish();
                    }else {
                        // Only a result of "1" counts as success; any other result, like null
                        // data, ends in the retry toast.
                        if (!StringUtil.isEmpty(((UserVoBody) body).getData().getResult())
                                && "1".equals(((UserVoBody) body).getData().getResult())){
                            // Even with result "1", a missing member or member id is treated as a
                            // failed bind.
                            if (null==((UserVoBody) body).getData().getMemberInfo()
                                    ||StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getId())){
                                ToastTools.showToast(context, "绑定失败，请重试……");
                            }else {
                                //设置登录密码后登录成功
                                if (!StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getPassword())&&
                                        !StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getMobilePhone())){
                                    // Credentials are stored, and the user type set to ordinary,
                                    // only when both password and mobile phone came back.
                                    getSharedPreferencesUtil().setUserTypeOrdinary();
                                    //设置登录密码
                                    getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody) body).getData().getMemberInfo().getPassword());
                                    //设置登录账号
                                    getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody) body).getData().getMemberInfo().getMobilePhone());
                                }
                                // Routing order: if any of age group, sex or identity info is
                                // blank, UserRegistInfoActivity opens with the member id. Only
                                // when all three are present are tags checked; blank tags open
                                // UserLabelSelectActivity with id, sex, age group and identity
                                // info under the keys shown.
                                if(StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getAgeGroup())||StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getSex())
                                        ||StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getIdentityInfo())){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id",((UserVoBody) body).getData().getMemberInfo().getId());
                                    enterPage(UserRegistInfoActivity.class,bundle);
                                    finish();
                                }else {
                                    if (StringUtil.isEmpty(((UserVoBody) body).getData().getMemberInfo().getTags())) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("id", ((UserVoBody) body).getData().getMemberInfo().getId());
                                        bundle.putString("sex", ((UserVoBody) body).getData().getMemberInfo().getSex());
                                        bundle.putString("age", ((UserVoBody) body).getData().getMemberInfo().getAgeGroup());
                                        bundle.putString("indentity", ((UserVoBody) body).getData().getMemberInfo().getIdentityInfo());
                                        enterPage(UserLabelSelectActivity.class, bundle);
                                        finish();
                                    }else{
                                        // With a complete profile, the consult block supplies the
                                        // IM account and token and says whether an IM login should
                                        // run first.
                                        UserInfoVo.ConsultBean consult = ((UserVoBody) body).getData().getMemberInfo().getConsult();
                                        Boolean isExist = consult.getExist();
                                        String memberWyAccid = consult.getMemberWyAccid();
                                        String memberWyToken = consult.getMemberWyToken();
                                        // When consult reports an account, the home page opens
                                        // only from hideLoading, after the IM helper ends its
                                        // loading; otherwise it opens at once.
                                        if(isExist){
                                            //存在，走登陆
                                            ImHelper.getInstance(context).login(memberWyAccid, memberWyToken, new LoadingCallBack() {
                                                @Override
                                                public void startLoading() {
                                                    showProgressDialog("请稍后...");
                                                }

                                                @Override
                                                public void hideLoading() {
                                                    hideProgressDialog();
                                                    toHomePage((UserVoBody) body);
                                                }
                                            });
                                        }else {
                                            //不存在，直接跳转到首页
                                            toHomePage((UserVoBody) body);
                                        }
                                    }
                                }
                            }
                        }else{
                            ToastTools.showToast(context, "绑定失败，请重试……");
                        }
                    }
                }else{
                    ToastTools.showToast(context, "绑定失败，请重试……");
                }
            }
        });
    }

    /**
     * Clears the stored user info, then saves the bind reply's data, then opens MainActivity and
     * closes this page.
     */
    private void toHomePage(UserVoBody body) {
        getSharedPreferencesUtil().clearUserInfo();
        getSharedPreferencesUtil().setUserInfo(body.getData());
        enterPage(MainActivity.class);
        finish();
    }

    /**
     * Requests a code of type bindMobilephone with loginType "0". The countdown starts only in the
     * success callback, so a failed request leaves the button enabled.
     */
    private void getCode(String phone) {
        HashMap<String,String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone",phone);
        bodyMap.put("type","bindMobilephone");
        bodyMap.put("loginType","0");
        loadData("/client/getAuthCode", bodyMap, "正在获取验证码……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                updateCodeState();
            }
        });
    }

    /**
     * Starts the countdown: disables the button, shows the current value and schedules the first
     * tick a second later. Example from 60: it shows "60s后重试" and second becomes 59; ticks then
     * show 59 down to 0, and the tick after 0 resets the button, about 61 seconds after the start.
     */
    private void updateCodeState() {
        tvGetCode.setEnabled(false);
        tvGetCode.setText(second+"s后重试");
        second--;
        handler.sendEmptyMessageDelayed(TIME_MESSAGE,1000);
    }


    /**
     * The handler is created while the activity is constructed, on the main thread, so its ticks
     * can change views directly. Each tick shows second, then decrements it and schedules the next
     * tick. Once second is below zero the button is enabled again, second goes back to 60 for the
     * next request, and no further tick is scheduled.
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
        // Pending ticks are removed and the handler cleared so no delayed message reaches the
        // views after destruction.
        if (handler!=null){
            handler.removeMessages(TIME_MESSAGE);
            handler = null;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected String getViewTitle() {
        return "绑定手机号";
    }
}
