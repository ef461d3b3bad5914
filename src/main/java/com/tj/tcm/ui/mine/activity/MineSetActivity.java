/*
 * Shows the settings screen from its layout and adds no view setup or listeners of its own.
 */
package com.tj.tcm.ui.mine.activity;

import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.tcm.R;

public class MineSetActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine_set;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void addListener() {

    }


}
