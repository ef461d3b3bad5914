/*
 * Lets a user who signed in through a third-party platform set a password, then sends them to the
 * next setup step. initView copies phone, platform flag, openid, union id, nickname, avatar and
 * gender from the bundle and hides the back icon. The button handler validates the two password
 * fields and calls setPwd. setPwd posts everything to the server and routes on the reply. A
 * missing age group, sex or identity leads to UserRegistInfoActivity, and empty tags lead to
 * UserLabelSelectActivity. Otherwise an optional IM login runs first, then toHomePage stores the
 * user and opens MainActivity.
 */
package com.tj.tcm.ui.userGuide;

import android.os.Bundle;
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
 * 密码设置页
 */
public class UserPwdSetActivity extends BaseActivity {
    private EditText etPwd, etSecondPwd;
    private TextView tvBinding;

    /**
     * Filled from the bundle only when non-empty; a missing value stays null and is still put into
     * the request map in setPwd.
     */
    private String phone, openid, nickname, headerimg, gender, weixinUnionid;
    /**
     * Only the value "1" adds the weixinUnionid field in setPwd.
     */
    private String platformFlag;

    @Override
    protected void initView() {
        if (bundle != null) {
            if (!StringUtil.isEmpty(bundle.getString("phone"))) {
                phone = bundle.getString("phone");
            }
            if (!StringUtil.isEmpty(bundle.getString("platformFlag"))) {
                platformFlag = bundle.getString("platformFlag");
            }
            if (!StringUtil.isEmpty(bundle.getString("openid"))) {
                openid = bundle.getString("openid");
            }

            if (!StringUtil.isEmpty(bundle.getString("weixinUnionid"))) {
                weixinUnionid = bundle.getString("weixinUnionid");
            }

            if (!StringUtil.isEmpty(bundle.getString("nickname"))) {
                nickname = bundle.getString("nickname");
            }
            if (!StringUtil.isEmpty(bundle.getString("headerimg"))) {
                headerimg = bundle.getString("headerimg");
            }
            if (!StringUtil.isEmpty(bundle.getString("gender"))) {
                gender = bundle.getString("gender");
            }
        }
        // Guarded in case the base screen has no back icon; hiding it removes the back control on
        // this page.
        if (ivBack != null) {
            ivBack.setVisibility(View.INVISIBLE);
        }
        etPwd = (EditText) findViewById(R.id.et_pwd);
        etSecondPwd = (EditText) findViewById(R.id.et_second_pwd);
        tvBinding = (TextView) findViewById(R.id.tv_binding);

    }

    @Override
    protected void addListener() {
        tvBinding.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View view) {
                // Checks run in order and stop at the first failure: empty password, empty
                // confirmation, mismatch, then the format rule from isPwdConformsToTheRule. Both
                // fields are trimmed, so surrounding spaces are ignored in every check.
                if (StringUtil.isEmpty(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入密码");
                } else if (StringUtil.isEmpty(etSecondPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入确认密码");
                } else if (!etSecondPwd.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "密码不一致");
                } else if (!StringUtil.isPwdConformsToTheRule(etPwd.getText().toString().trim())) {
                    ToastTools.showToast(context, "请输入8到20位数字+字母的密码");
                } else {
                    // The trimmed text is what gets sent, e.g. " abc12345 " is submitted as
                    // "abc12345".
                    setPwd(etPwd.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 设置密码
     *
     * @param pwd
     */
    private void setPwd(String pwd) {
        HashMap<String, String> bodyMap = new HashMap<>();
        bodyMap.put("mobilephone", phone);
        bodyMap.put("password", pwd);
        bodyMap.put("platformFlag", platformFlag);
        bodyMap.put("openid", openid);
        bodyMap.put("nickname", nickname);
        bodyMap.put("headerimg", headerimg);
        bodyMap.put("gender", gender);
        // For any other platformFlag, weixinUnionid is left out even if the bundle carried one.
        if ("1".equals(platformFlag)) {
            bodyMap.put("weixinUnionid", weixinUnionid);
        }
        loadData("/client/thirdPlatformSetPassword", bodyMap, "正在奋力设置中……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody result) {
                // Success needs a result of exactly "1" and a member with a non-empty id. Failing
                // either shows the same retry toast and leaves the user on this page.
                if (((UserVoBody) result).getData() != null && !StringUtil.isEmpty(((UserVoBody) result).getData().getResult()) && "1".equals(((UserVoBody) result).getData().getResult())) {
                    if (((UserVoBody) result).getData().getMemberInfo() != null && !StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getId())) {
                        //保存登录方式
                        if (!StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getPassword()) && !StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getMobilePhone())) {
                            //更改用户登录类型为普通用户
                            getSharedPreferencesUtil().setUserTypeOrdinary();
                            // Saved only together with the phone below, since the enclosing check
                            // requires both to be non-empty in the reply.
                            getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody) result).getData().getMemberInfo().getPassword());
                            getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody) result).getData().getMemberInfo().getMobilePhone());
                        }
                        // Any one of age group, sex or identity being empty sends the user to the
                        // profile page with just the member id. Tags are checked only once all
                        // three are present.
                        if (StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getAgeGroup()) || StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getSex()) || StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getIdentityInfo())) {
                            //跳转个人信息完善页
                            Bundle bundle = new Bundle();
                            bundle.putString("id", ((UserVoBody) result).getData().getMemberInfo().getId());
                            enterPage(UserRegistInfoActivity.class, bundle);
                            finish();
                        } else {
                            //判断是否需要跳转选择标签页
                            if (StringUtil.isEmpty(((UserVoBody) result).getData().getMemberInfo().getTags())) {
                                //跳转标签选择页
                                Bundle bundle = new Bundle();
                                // These keys — id, sex, age and indentity, spelled as shown — are
                                // the ones UserLabelSelectActivity reads from its bundle.
                                bundle.putString("id", ((UserVoBody) result).getData().getMemberInfo().getId());
                                bundle.putString("sex", ((UserVoBody) result).getData().getMemberInfo().getSex());
                                bundle.putString("age", ((UserVoBody) result).getData().getMemberInfo().getAgeGroup());
                                bundle.putString("indentity", ((UserVoBody) result).getData().getMemberInfo().getIdentityInfo());
                                enterPage(UserLabelSelectActivity.class, bundle);
                                finish();
                            } else {
                                //判断是否需要登录IM,并跳转首页
                                UserInfoVo.ConsultBean consultBean = ((UserVoBody) result).getData().getMemberInfo().getConsult();
                                // With an IM account, navigation waits for the login helper's
                                // hideLoading callback; without one, toHomePage runs at once.
                                Boolean exist = consultBean.getExist();
                                String wyAccID = consultBean.getMemberWyAccid();
                                String wyToken = consultBean.getMemberWyToken();
                                if (exist) {
                                    //需要登录IM
                                    ImHelper.getInstance(context).login(wyAccID, wyToken, new LoadingCallBack() {
                                        @Override
                                        public void startLoading() {
                                            showProgressDialog("请稍后...");
                                        }

                                        @Override
                                        public void hideLoading() {
                                            hideProgressDialog();
                                            //跳转首页
                                            toHomePage((UserVoBody) result);
                                        }
                                    });
                                } else {
                                    //直接跳转首页
                                    toHomePage((UserVoBody) result);
                                }
                            }
                        }
                    } else {
                        ToastTools.showToast(context, "设置失败，请重试……");
                    }
                } else {
                    ToastTools.showToast(context, "设置失败，请重试……");
                }
            }
        });
    }

    /**
     * 去首页
     *
     * @param result
     */
    private void toHomePage(UserVoBody result) {
        //保存当前信息
        getSharedPreferencesUtil().clearUserInfo();
        // Login phone and password are not stored here, because setPwd already saves them when the
        // reply has both. The stored user info is cleared before the new data is written.
        getSharedPreferencesUtil().setUserInfo(result.getData());
        enterPage(MainActivity.class);
        // finish removes this screen, so going back from MainActivity does not return to password
        // setup.
        finish();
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
