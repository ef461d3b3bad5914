package com.tj.tcm.ui.mine.vo.updateUserData;

import com.tj.base.vo.CommonResultBody;

/**
 * 我的-修改个人信息Bodyvo
 */

public class UpdateUserDataBody extends CommonResultBody {
}
