/*
 * Carries the home page's list of sections and its separate list of buttons.
 */
package com.tj.tcm.vo.home;

import java.util.List;

public class HomeListVo {
    private List<HomeDataVo> list;
    private List<HomeFunctionVo> buttonList;

    public List<HomeDataVo> getList() {
        return list;
    }

    public List<HomeFunctionVo> getButtonList() {
        return buttonList;
    }
}
