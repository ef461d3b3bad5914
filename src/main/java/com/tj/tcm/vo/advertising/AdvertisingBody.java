/*
 * Holds an advertisement's id, title, remark and list of start pictures. Only getters are
 * declared, so this class's own methods never change the values.
 */
package com.tj.tcm.vo.advertising;

import java.util.List;

public class AdvertisingBody {
    private String id;
    private String title;
    private String remark;
    private List<AdvertisingVo> startPics;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRemark() {
        return remark;
    }

    public List<AdvertisingVo> getStartPics() {
        return startPics;
    }
}
