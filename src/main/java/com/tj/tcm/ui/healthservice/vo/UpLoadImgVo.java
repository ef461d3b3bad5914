package com.tj.tcm.ui.healthservice.vo;

import com.tj.base.vo.CommonResultBody;

/**
 * o2o_uploadImage的返回：datas为上传后图片的地址
 */
public class UpLoadImgVo extends CommonResultBody {
    /**
     * 图片地址
     */
    private String datas;

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }
}
