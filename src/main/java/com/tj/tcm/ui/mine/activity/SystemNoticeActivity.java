/*
 * Shows the detail of one system notice, whose title and body arrive as intent extras named
 * "title" and "content"; the screen has no listeners or actions.
 */
package com.tj.tcm.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;

/**
 * <p>
 * Description: 系统通知消息详情
 */
public class SystemNoticeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.content)
    TextView mContent;

    private String title, content;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initView() {
        // The launching intent must carry an extras bundle. A missing key only gives a null
        // string, which leaves its TextView empty.
        title = getIntent().getExtras().getString("title");
        content = getIntent().getExtras().getString("content");
        mTitle.setText(title);
        mContent.setText(content);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected String getViewTitle() {
        return "系统通知";
    }
    @Override
    public void onClick(View view) {

    }
}
