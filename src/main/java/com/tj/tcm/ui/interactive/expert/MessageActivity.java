/*
 * Screen that only supplies activity_message as its layout; view setup and listener registration
 * do nothing.
 */
package com.tj.tcm.ui.interactive.expert;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;

public class MessageActivity extends BaseActivity{
    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }
}
