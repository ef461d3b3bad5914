// Stand-in for the IM UI kit's screen base (com.netease.nim.uikit.common.activity.UI): an
// AppCompatActivity whose toolbar (an android.support.v7.widget.Toolbar in the layout) becomes
// the action bar with the title from the options.
package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public abstract class UI extends AppCompatActivity {

    public void setToolBar(int toolBarId, ToolBarOptions options) {
        Toolbar toolbar = (Toolbar) findViewById(toolBarId);
        if (options.titleId != 0) {
            toolbar.setTitle(options.titleId);
        }
        setSupportActionBar(toolbar);
    }
}
