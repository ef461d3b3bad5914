/*
 * Profile page for a signed-in store. It shows the avatar, name, phone and address that the login
 * screen saved into the shared preferences, and one row opens DescriptionActivity.
 */
package com.tj.tcm.ui.businessRole.businessRoleMine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;
import com.tj.tcm.ui.businessRole.businessRoleMine.activity.DescriptionActivity;

public class MineMessageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ic_img)
    SimpleImageView icImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.rl_enter_descripton)
    RelativeLayout rlEnterDescripton;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;


    /**
     * Values come only from what login stored; this page does not ask the server again, so it
     * shows the data as it was at sign-in.
     */
    @Override
    protected void initView() {
        tvTitle.setText("我的信息");
        String storeUserPhoto = getSharedPreferencesUtil().getStoreUserPhoto();
        String storeUserName = getSharedPreferencesUtil().getStoreUserName();
        String storeUserPhone = getSharedPreferencesUtil().getStoreUserPhone();
        String storeUserAddress = getSharedPreferencesUtil().getStoreUserAddress();
        icImg.setImageUrl(storeUserPhoto);
        tvName.setText(storeUserName);
        tvPhone.setText(storeUserPhone);
        tvAddress.setText(storeUserAddress);
    }

    /**
     * Clicks are wired through the OnClick annotation below instead.
     */
    @Override
    protected void addListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_message;
    }


    @OnClick({R.id.iv_back, R.id.rl_enter_descripton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the store description page.
            case R.id.rl_enter_descripton://门店描述
                enterPage(DescriptionActivity.class);
                break;
        }
    }

}
