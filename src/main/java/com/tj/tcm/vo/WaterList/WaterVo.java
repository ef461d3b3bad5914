package com.tj.tcm.vo.WaterList;

/**
 * One paid consult in the expert's flow list: consult type (1 text, 2 voice, 3 video), who paid,
 * the amount and the time.
 */
public class WaterVo {
    private String type;
    private String memberName;
    private String price;
    private String createTime;

    public String getType() {
        return type;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }
}
