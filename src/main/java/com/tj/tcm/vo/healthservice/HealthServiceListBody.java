/*
 * Groups four lists in one response: recommended, group and store entries as ContentVo, and class
 * entries as FunctionVo.
 */
package com.tj.tcm.vo.healthservice;

import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.FunctionVo;

import java.util.List;

public class HealthServiceListBody extends CommonResultBody {

    /**
     * The field names use underscores, and each getter name keeps them, as in getRecommend_datas.
     */
    private List<ContentVo > recommend_datas;
    private List<FunctionVo > class_datas;
    private List<ContentVo > group_datas;
    private List<ContentVo > store_datas;


    public List<ContentVo> getRecommend_datas() {
        return recommend_datas;
    }

    public List<FunctionVo> getClass_datas() {
        return class_datas;
    }

    public List<ContentVo> getGroup_datas() {
        return group_datas;
    }

    public List<ContentVo> getStore_datas() {
        return store_datas;
    }
}
