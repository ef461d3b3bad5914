// Stand-in for the IM UI kit's toolbar settings (com.netease.nim.uikit.common.activity
// .ToolBarOptions): the title resource the app sets.
package com.netease.nim.uikit.common.activity;

public class ToolBarOptions {
    public int titleId = 0;
}
