package com.tj.tcm.vo;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province and the names of its cities, offered when an expert registers.
 */
public class SpecialRegistAreaVo implements IPickerViewData {
    private String name;
    private List<String> cityList;

    public List<String> getCityList() {
        return cityList;
    }

    /**
     * The text the area picker shows for this province: its name.
     */
    public String getPickerViewText() {
        return name;
    }
}
