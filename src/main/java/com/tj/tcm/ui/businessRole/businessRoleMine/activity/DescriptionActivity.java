/*
 * Shows the store's saved description on a titled screen: the layout is chosen by getContentViewId
 * and, once views are bound, initView sets the title and the description text.
 */
package com.tj.tcm.ui.businessRole.businessRoleMine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;

/**
 * @Description 机构介绍
 */
public class DescriptionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;//机构简介

    @Override
    protected void addListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_description;
    }

    @Override
    protected void initView() {
        tvTitle.setText("机构介绍");
        String storeUserDescription = getSharedPreferencesUtil().getStoreUserDescription();
        // The description comes from shared preferences and is prefixed with eight spaces to
        // indent its first line; if the value is null, string concatenation shows the word null
        // after the indent.
        tvDescription.setText("        " + storeUserDescription);
    }
}
