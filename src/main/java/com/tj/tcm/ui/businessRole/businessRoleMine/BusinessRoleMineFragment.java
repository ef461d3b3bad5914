/*
 * "Mine" tab for a signed-in store. It shows the avatar and name saved at login plus the current
 * cache size. It handles four rows: opening the profile page, clearing the cache after a
 * confirmation dialog, logging out by blanking the stored session, and opening an about page in
 * the web view.
 */
package com.tj.tcm.ui.businessRole.businessRoleMine;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.businessRoleMine.clearCache.DataCleanManager;
import com.tj.tcm.ui.home.WebDetailActivity;
import com.tj.tcm.ui.userGuide.UserLoginActivity;

public class BusinessRoleMineFragment extends BaseFragment {

    @BindView(R.id.iv_photo)
    SimpleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.mine_message)
    RelativeLayout mineMessage;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.cache_date)
    TextView cacheDate;
    @BindView(R.id.about_we)
    RelativeLayout aboutWe;
    @BindView(R.id.logout_button)
    TextView logout_button;
    @BindView(R.id.view_setting)
    View viewSetting;
    private PopupWindow popupWindow;
    private TextView tv_cancel;
    private TextView tv_confirm;

    @Override
    protected void initView() {
        String storeUserPhoto = getSharedPreferencesUtil().getStoreUserPhoto();
        String storeUserName = getSharedPreferencesUtil().getStoreUserName();
        ivPhoto.setImageUrl(storeUserPhoto);
        tvName.setText(storeUserName);
        // Reading the cache size can throw. The error is only printed, and the label keeps
        // whatever the layout shows.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
            cacheDate.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_business_role_mine;
    }


    @OnClick({R.id.clear_cache, R.id.logout_button, R.id.mine_message, R.id.about_we})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_message://我的信息
                enterPage(MineMessageActivity.class);
                break;
            case R.id.clear_cache://清除缓存
                cache();
                break;
            // Blanks every store key that the login screen writes, sets the ordinary user type,
            // opens the ordinary login, and finishes the hosting activity so Back cannot reach the
            // store screens.
            case R.id.logout_button://注销登录
                getSharedPreferencesUtil().setStoreUserId("");
                getSharedPreferencesUtil().setStoreUserPhoto("");
                getSharedPreferencesUtil().setStoreUserName("");
                getSharedPreferencesUtil().setStoreUserPhone("");
                getSharedPreferencesUtil().setStoreUserAddress("");
                getSharedPreferencesUtil().setStoreUserDescription("");
                getSharedPreferencesUtil().setUserTypeOrdinary();
                getSharedPreferencesUtil().setUserLoginPhone("");
                getSharedPreferencesUtil().setUserLoginPwd("");
                enterPage(UserLoginActivity.class);
                getActivity().finish();
                break;
            case R.id.about_we://关于我们
                // The page address and title go to WebDetailActivity as "url" and "title" extras.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.app-site.example/app/about_us/about.html");
                bundle.putString("title", "关于我们");
                enterPage(WebDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Asks for confirmation first because clearing removes downloaded content. Only the right-hand
     * "confirm" button acts: it clears the cache and then reads the size again so the label shows
     * the new total.
     */
    private void cache() {

        DialogCustom.showDoubleDialog(context, "清除缓存", "清除缓存会导致下载的内容删除，是否确定？", "取消", "确定", new DialogCustom.CustomDialogDouble() {
            @Override
            public void rightButtonClicked() {
                DataCleanManager.clearAllCache(getContext());
                try {
                    String totalCacheSize = DataCleanManager.getTotalCacheSize(getContext());
                    cacheDate.setText(totalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void leftButtonClicked() {

            }

        });

    }


}
