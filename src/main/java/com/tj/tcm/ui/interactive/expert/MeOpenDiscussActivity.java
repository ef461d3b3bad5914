/*
 * Screen for starting a discussion: initView sets the header text and makes the title and content
 * fields show black text with light grey hints, while addListener registers nothing and
 * getContentViewId supplies the layout.
 */
package com.tj.tcm.ui.interactive.expert;

import android.graphics.Color;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;

public class MeOpenDiscussActivity extends BaseActivity{
    /**
     * Filled by ButterKnife view binding from the matching layout ids; each stays null until
     * binding has run, so initView depends on binding having happened first.
     */
    @BindView(R.id.open_discuss_startbtn)
    Button openDiscussStartbtn;
    @BindView(R.id.start_connect)
    EditText startConnect;
    @BindView(R.id.start_title)
    EditText startTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @Override
    protected void initView() {
        tvTitle.setText("我要发起讨论");
        startTitle.setTextColor(Color.parseColor("#000000"));
        startConnect.setTextColor(Color.parseColor("#000000"));
        startTitle.setHintTextColor(Color.parseColor("#d8d8d8"));
        startConnect.setHintTextColor(Color.parseColor("#d8d8d8"));

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_me_open_discuss;
    }
}
