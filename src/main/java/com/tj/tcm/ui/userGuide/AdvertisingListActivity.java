/*
 * Shows a swipeable set of advertisements passed in as a JSON string, with one indicator dot per
 * ad, and then tries to sign the user back in before leaving for the right home screen. initView
 * turns the "advertising" bundle string into list, builds the pager and dots, and keeps the
 * highlighted dot index in selectPosition. The jump button and ad taps both call goLogin, which
 * uses the stored phone and password to choose a delayed move to the login screen or autoLogin.
 * autoLogin picks one of three network logins by stored user type. Each failure branch of those
 * logins opens UserLoginActivity and finishes this activity.
 */
package com.tj.tcm.ui.userGuide;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.im.LoadingCallBack;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.businessRole.BusinessMainActivity;
import com.tj.tcm.ui.businessRole.verification.vo.loginVo.BusinessLoginBody;
import com.tj.tcm.ui.main.MainActivity;
import com.tj.tcm.ui.publicBanner.AdvertisingViewPagerAdapter;
import com.tj.tcm.ui.specialistRole.activity.SpecialistMainActivity;
import com.tj.tcm.ui.specialistRole.bean.LoginResponseBean;
import com.tj.tcm.vo.advertising.AdvertisingVo;
import com.tj.tcm.vo.user.UserInfoVo;
import com.tj.tcm.vo.user.UserVoBody;

import java.util.HashMap;
import java.util.List;

/**
 * Implements ItemClickCallBack and passes itself to the adapter, so ad taps in the pager reach
 * itemClick with the tapped ad's index.
 */
public class AdvertisingListActivity extends BaseActivity implements AdvertisingViewPagerAdapter.ItemClickCallBack {

    private ViewPager vpList;
    private TextView tvJump;
    private LinearLayout llPoint;
    private AdvertisingViewPagerAdapter bannerVpAdapter;
    private List<AdvertisingVo> list;
    /**
     * Index of the dot that is currently highlighted, or -1 before any page has been handled.
     * onPageSelected reads it to clear the old dot, and initView sets it to 0 for the first page.
     */
    private int selectPosition=-1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_advertising_list;
    }

    @Override
    protected void initView() {
        // With no bundle or an empty advertising string there is nothing to show, so it goes
        // straight to login. The return skips all view setup and leaves list null, which is why
        // addListener returns early on a null list.
        if(bundle==null|| StringUtil.isEmpty(bundle.getString("advertising"))){
            enterPage(UserLoginActivity.class);
            finish();
            return;
        }else {
            Gson gson=new Gson();
            // The TypeToken subclass keeps the generic List<AdvertisingVo> type at runtime so Gson
            // can build AdvertisingVo items rather than plain maps.
            list = gson.fromJson(bundle.getString("advertising"),new TypeToken<List<AdvertisingVo>>(){}.getType());
        }
        tvJump = (TextView) findViewById(R.id.tv_jump);
        vpList = (ViewPager) findViewById(R.id.vp_list);
        llPoint = (LinearLayout) findViewById(R.id.ll_points);
        bannerVpAdapter = new AdvertisingViewPagerAdapter(context, list,this);
        vpList.setAdapter(bannerVpAdapter);

        // Clears any old dots and then inflates one dot per ad. Dot i therefore matches ad i, and
        // the selection code indexes llPoint with ad indexes.
        llPoint.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoint.addView(point);
        }
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position is reduced modulo the list size so that any pager position maps
                // onto an ad index. With 3 ads, position 4 gives index 1. Nothing happens when the
                // index is the same as the one already highlighted.
                if (selectPosition != (position % list.size())) {
                    // The jump button is shown only on the last ad. With 3 ads that is index 2,
                    // and every other index hides it again.
                    if ((position % list.size()) == (list.size() - 1)) {
                        tvJump.setVisibility(View.VISIBLE);
                    } else {
                        tvJump.setVisibility(View.GONE);
                    }
                    // Highlights the new dot before clearing the old one. The >= 0 guard skips the
                    // clear while selectPosition is still -1.
                    llPoint.getChildAt(position % list.size()).setSelected(true);
                    if (selectPosition >= 0) {
                        llPoint.getChildAt(selectPosition).setSelected(false);

                    }
                    selectPosition = position % list.size();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page-change listener is not called for the page shown at start, so the first dot and
        // the jump button are set here by hand. With a single ad, index 0 is also the last index,
        // so the jump button is visible straight away.
        selectPosition=0;
        if(selectPosition==list.size()-1){
            tvJump.setVisibility(View.VISIBLE);
        }else {
            tvJump.setVisibility(View.GONE);
        }
        llPoint.getChildAt(selectPosition).setSelected(true);
    }

    @Override
    protected void addListener() {
        // list is null when initView went straight to login, and in that case the jump button is
        // never wired.
        if (list == null) {
            return;
        }
        // Tapping the jump button runs the same login decision as tapping an ad, but it saves no
        // ad data first.
        tvJump.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                goLogin();
            }
        });
    }

    @Override
    public void itemClick(int position) {
        // Expert and store logins may not open ad content, so those users only get a toast saying
        // ordinary user login is required. Any other type saves the tapped ad as JSON in shared
        // preferences and then goes to login.
        if(getSharedPreferencesUtil().getUserLoginType()==SharedPreferencesUtil.USER_TYPE_EXPERT||getSharedPreferencesUtil().getUserLoginType()==SharedPreferencesUtil.USER_TYPE_STORE){
            ToastTools.showToast(context,"该内容需要普通用户登录后查看");
        }else {
            SharedPreferencesUtil.getInstance(context).setStartAdvertisingData(new Gson().toJson(list.get(position)));
            goLogin();
        }
    }

    private void goLogin(){
        // If either the stored phone or the stored password is empty, no automatic login is tried.
        if(StringUtil.isEmpty(getSharedPreferencesUtil().getUserLoginPhone())||StringUtil.isEmpty(getSharedPreferencesUtil().getUserLoginPwd())){
            manualLogin();
        }else {
            autoLogin();
        }
    }

    private void autoLogin(){
        // Dispatches on the saved login type. An unknown type falls back to the delayed manual
        // login.
        switch (getSharedPreferencesUtil().getUserLoginType()){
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

    /**
     * Posts the stored phone and password with passwordType "1". The response counts as a success
     * only when data is present, result equals "1" and memberInfo has a non-empty id. Anything
     * else opens the login screen.
     */
    private void userLoginOrdinary() {
        HashMap<String,String> bodyMap=new HashMap<>();
        bodyMap.put("mobilephone",getSharedPreferencesUtil().getUserLoginPhone());
        bodyMap.put("password",getSharedPreferencesUtil().getUserLoginPwd());
        bodyMap.put("passwordType","1");
        String url="/client/memberLogin";
        loadData(url, bodyMap, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(final CommonResultBody body) {
                if(((UserVoBody)body).getData()!=null&&!StringUtil.isEmpty(((UserVoBody)body).getData().getResult())&&"1".equals(((UserVoBody)body).getData().getResult())
                        &&((UserVoBody)body).getData().getMemberInfo()!=null&& !StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getId())){
                    // The returned password and phone replace the stored ones only when both are
                    // non-empty. Otherwise the old credentials stay as they were.
                    if(!StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getPassword())
                            &&!StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getMobilePhone())){
                        getSharedPreferencesUtil().setUserTypeOrdinary();
                        getSharedPreferencesUtil().setUserLoginPwd(((UserVoBody)body).getData().getMemberInfo().getPassword());
                        getSharedPreferencesUtil().setUserLoginPhone(((UserVoBody)body).getData().getMemberInfo().getMobilePhone());
                    }
                    // Order of checks: if age group, sex or identity is missing, the user goes to
                    // registration info with only the id. If those are all set but tags are empty,
                    // the user goes to label selection with all four values. Only a complete
                    // profile reaches the home page.
                    if(StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getAgeGroup())||StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getSex())||StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getIdentityInfo())){
                        Bundle bundle=new Bundle();
                        bundle.putString("id",((UserVoBody)body).getData().getMemberInfo().getId());
                        enterPage(UserRegistInfoActivity.class,bundle);
                        finish();
                    }else {
                        if(StringUtil.isEmpty(((UserVoBody)body).getData().getMemberInfo().getTags())){
                            Bundle bundle=new Bundle();
                            bundle.putString("id",((UserVoBody)body).getData().getMemberInfo().getId());
                            bundle.putString("sex",((UserVoBody)body).getData().getMemberInfo().getSex());
                            bundle.putString("age",((UserVoBody)body).getData().getMemberInfo().getAgeGroup());
                            bundle.putString("indentity",((UserVoBody)body).getData().getMemberInfo().getIdentityInfo());
                            enterPage(UserLabelSelectActivity.class,bundle);
                            finish();
                        }else {
                            // consult is used without a null check, and isExist is unboxed from a
                            // Boolean in the if below.
                            UserInfoVo.ConsultBean consult = ((UserVoBody) body).getData().getMemberInfo().getConsult();
                            Boolean isExist = consult.getExist();
                            String accid = consult.getMemberWyAccid();
                            String token = consult.getMemberWyToken();
                            if (isExist) {
                                // hideLoading is treated as the end of the IM login step, so the
                                // home page opens only after ImHelper calls it back.
                                ImHelper.getInstance(context).login(accid, token, new LoadingCallBack() {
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
                }else {
                    enterPage(UserLoginActivity.class);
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

    /**
     * Store accounts use the stored phone as store_account. A response counts as a success only
     * when datas carries a non-empty store_id.
     */
    private void userLoginStore() {
        HashMap<String,String> bodyMap=new HashMap<>();
        bodyMap.put("store_account",getSharedPreferencesUtil().getUserLoginPhone());
        bodyMap.put("store_password",getSharedPreferencesUtil().getUserLoginPwd());
        loadData("o2o_store_login", bodyMap, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                if(((BusinessLoginBody)body).getDatas()!=null&&!StringUtil.isEmpty(((BusinessLoginBody)body).getDatas().getStore_id())){
                    // Copies the store profile into preferences and marks the login type as store.
                    // The stored phone is written back unchanged, and the password is replaced
                    // with the store_password returned by the server.
                    getSharedPreferencesUtil().setStoreUserId(((BusinessLoginBody)body).getDatas().getStore_id());
                    getSharedPreferencesUtil().setStoreUserPhoto(((BusinessLoginBody)body).getDatas().getAvatar());
                    getSharedPreferencesUtil().setStoreUserName(((BusinessLoginBody)body).getDatas().getStore_name());
                    getSharedPreferencesUtil().setStoreUserPhone(((BusinessLoginBody)body).getDatas().getTelephone());
                    getSharedPreferencesUtil().setStoreUserAddress(((BusinessLoginBody)body).getDatas().getAddress());
                    getSharedPreferencesUtil().setStoreUserDescription(((BusinessLoginBody)body).getDatas().getDescription());
                    getSharedPreferencesUtil().setUserTypeStore();
                    getSharedPreferencesUtil().setUserLoginPhone(getSharedPreferencesUtil().getUserLoginPhone());
                    getSharedPreferencesUtil().setUserLoginPwd(((BusinessLoginBody)body).getDatas().getStore_password());
                    enterPage(BusinessMainActivity.class);
                    finish();
                }else {
                    enterPage(UserLoginActivity.class);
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

    /**
     * Unlike the other two logins, this one posts through OkHttpUtil directly and parses the raw
     * response string with Gson into LoginResponseBean. Only checkStatus "1" counts as accepted.
     */
    private void userLoginExpert() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobilephone", getSharedPreferencesUtil().getUserLoginPhone());
        params.put("password", getSharedPreferencesUtil().getUserLoginPwd());
        params.put("passwordType", "1");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/expertLogin?", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String data) {
                LoginResponseBean loginResponseBean = new Gson().fromJson(data, LoginResponseBean.class);
                LoginResponseBean.DataBean dataBeans = loginResponseBean.getData();
                if (dataBeans != null) {
                    if(!StringUtil.isEmpty(dataBeans.getCheckStatus())&&"1".equals(dataBeans.getCheckStatus())) {
                        String id = dataBeans.getId();
                        // The WeChat bind status is saved only when the server returns one, so an
                        // empty value leaves the old saved status in place.
                        if(!StringUtil.isEmpty(dataBeans.getWeixinStatus())){
                            getSharedPreferencesUtil().setExpertBindWeixinStatus(dataBeans.getWeixinStatus());
                        }
                        SharedPreferencesUtil.getInstance(context).setUserId(id);
                        SharedPreferencesUtil.getInstance(context).setUserPhone(getSharedPreferencesUtil().getUserLoginPhone());
                        LoginResponseBean.DataBean.ConsultBean consult = dataBeans.getConsult();
                        boolean isExist = consult.isIsExist();
                        String accid = consult.getExpertWyAccid();
                        String token = consult.getExpertWyToken();
                        // The user type and credentials are saved before the IM login starts, so
                        // they are already in place whether SpecialistMainActivity is opened from
                        // the callback or directly.
                        getSharedPreferencesUtil().setUserTypeExpert();
                        getSharedPreferencesUtil().setUserLoginPhone(getSharedPreferencesUtil().getUserLoginPhone());
                        getSharedPreferencesUtil().setUserLoginPwd(dataBeans.getPassword());
                        if (isExist) {
                            ImHelper.getInstance(context).login(accid, token, new LoadingCallBack() {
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
                    }else {
                        enterPage(UserLoginActivity.class);
                        finish();
                    }
                } else {
                    enterPage(UserLoginActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailure(String msg) {
                enterPage(UserLoginActivity.class);
                finish();
            }
        });
    }

    /**
     * Waits 2000 ms before opening the login screen, which keeps the ad pager visible for two
     * seconds. The Handler is bound to the thread that calls this method.
     */
    private void manualLogin(){
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                enterPage(UserLoginActivity.class);
                finish();
            }
        },2000);
    }
    /**
     * Clears the stored user info and then writes the new login data before opening MainActivity
     * and closing this screen.
     */
    private void toHomePage(UserVoBody body) {
        getSharedPreferencesUtil().clearUserInfo();
        getSharedPreferencesUtil().setUserInfo(body.getData());
        enterPage(MainActivity.class);
        finish();
    }
}
