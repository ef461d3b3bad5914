/*
 * Builds the specialist's "mine" page. At start it fetches the specialist profile for the stored
 * user id to fill the avatar and name, and it shows the current cache size. A single click handler
 * dispatches on the view id. It opens the password reset screen, two web pages, the e-book home or
 * the profile detail, or it logs out or clears the cache after a confirmation. specialInfoVo is
 * shared between the fetch callback and the profile click, so the profile entry only works once
 * the fetch has succeeded.
 */
package com.tj.tcm.ui.specialistRole.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.im.ImHelper;
import com.tj.tcm.ui.businessRole.businessRoleMine.clearCache.DataCleanManager;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookHomeActivity;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialInfoActivity;
import com.tj.tcm.ui.specialistRole.activity.SpecialResetPwdActivity;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoBody;
import com.tj.tcm.ui.specialistRole.bean.SpecialInfoVo;
import com.tj.tcm.ui.userGuide.UserLoginActivity;

import java.util.HashMap;

/**
 * 专家问诊 -》我的
 */
public class SpecialistMineFragment extends BaseFragment {

    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.mine_message)
    LinearLayout mineMessage;

    @BindView(R.id.cache_date)
    TextView cacheDate;


    @BindView(R.id.rl_share)
    View rlShare;
    @BindView(R.id.view_setting)
    View viewSetting;
    @BindView(R.id.about_we)
    RelativeLayout aboutWe;
    @BindView(R.id.rl_column)
    RelativeLayout rlColumn;// 写作专栏
    @BindView(R.id.rl_ebook)
    RelativeLayout rlEbook;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.logout_button)
    TextView logout_button;

    /**
     * Stays null until the profile request returns data. While it is null, tapping the profile
     * entry does nothing.
     */
    private SpecialInfoVo specialInfoVo;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_specialist_role_mine;
    }

    @Override
    protected void initView() {

        getSpeciaInfo();
        try {
            // The cache size is read at once. Any failure is printed and leaves the label with its
            // layout text.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            cacheDate.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取专家信息
     */
    private void getSpeciaInfo() {
        // The stored user id is sent as id, so the profile fetched is the logged-in account's.
        String expertId = getSharedPreferencesUtil().getUserId();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", expertId);
        loadData("/client/getExpertBasicInfo", params, "正在获取……", new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                // The body is cast to SpecialInfoBody, so this endpoint's response must arrive as
                // that type. A null body or null data leaves the header unchanged.
                if (body != null && ((SpecialInfoBody) body).getData() != null) {

                    specialInfoVo = ((SpecialInfoBody) body).getData();
                    //头像
                    ivPhoto.setImageUrl(specialInfoVo.getHeadPictureUrl());
                    tvName.setText(specialInfoVo.getName());
                }
            }
        });
    }

    /**
     * One handler serves every listed view and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.clear_cache, R.id.logout_button, R.id.mine_message, R.id.about_we,R.id.rl_ebook,R.id.rl_column,R.id.rl_pwd,R.id.rl_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_pwd:
                //修改密码
                 Bundle  bundle = new Bundle();
                bundle.putBoolean("isNeedLogin", true);
                enterPage(SpecialResetPwdActivity.class, bundle);
                break;
            case R.id.rl_column://写作专栏
                //专家问诊 -》 我的 ->写作专栏
                Bundle columnbundle = new Bundle();
                // The web screen takes the page address from the url extra and its header text
                // from the title extra.
                columnbundle.putString("url", "https://www.tcm-app.example/app/special/specialColumn.html");
                columnbundle.putString("title", "写作专栏");
                enterPage(WebDetailActivity.class, columnbundle);
                break;
            case R.id.rl_ebook:
                enterPage(EbookHomeActivity.class);// 电子书
                break;
            case R.id.about_we:
                // 关于我们
                Bundle abooutbundle = new Bundle();
                abooutbundle.putString("url", "https://www.tcm-app.example/app/about_us/about.html");
                abooutbundle.putString("title", "关于我们");
                enterPage(WebDetailActivity.class, abooutbundle);
                break;
            case R.id.mine_message:
                //我的信息
                if (specialInfoVo != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("special_info", specialInfoVo);
                    enterPage(SpecialInfoActivity.class, mBundle);
                }
                break;
            case R.id.logout_button:
                //退出登录
                getSharedPreferencesUtil().setUserName("");
                getSharedPreferencesUtil().setUserId("");
                getSharedPreferencesUtil().setUserPhoto("");
                getSharedPreferencesUtil().setUserNickName("");
                getSharedPreferencesUtil().setUserPhone("");
                getSharedPreferencesUtil().clearUserInfo();
                getSharedPreferencesUtil().setUserTypeOrdinary();
                getSharedPreferencesUtil().setUserLoginPhone("");
                getSharedPreferencesUtil().setUserLoginPwd("");
                ImHelper.getInstance(context).logout();
                enterPage(UserLoginActivity.class);
                // Finishing the host activity after starting the login screen removes this page
                // from the back stack, so pressing back cannot return to the signed-out page.
                getActivity().finish();
                break;
            case R.id.clear_cache:
                // 删除缓存
                cache();
                break;
        }
    }


    private void cache() {
        // Only the right-hand confirm button clears the cache, and the left-hand button runs no
        // code here.
        DialogCustom.showDoubleDialog(context, "清除缓存", "清除缓存会导致下载的内容删除，是否确定？", "取消", "确定", new DialogCustom.CustomDialogDouble() {
            @Override
            public void leftButtonClicked() {
            }

            @Override
            public void rightButtonClicked() {
                // 清理缓存后刷新显示的缓存大小
                DataCleanManager.clearAllCache(context);
                try {
                    // The size is read again after clearing so the label shows what remains. A
                    // failure is printed and leaves the old value in place.
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(context);
                    cacheDate.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


}
