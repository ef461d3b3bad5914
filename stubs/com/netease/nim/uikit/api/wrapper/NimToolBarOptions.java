// Stand-in for the IM UI kit's default toolbar settings (com.netease.nim.uikit.api.wrapper
// .NimToolBarOptions).
package com.netease.nim.uikit.api.wrapper;

import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {
}
