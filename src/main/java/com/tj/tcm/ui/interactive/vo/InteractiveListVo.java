/*
 * Data part of the interactive home response, holding six separate ContentVo lists for
 * recommendations, questions, experts, circles, discussions and hospitals. Only getters are shown,
 * and nothing here replaces a null field with an empty list, so callers check for null.
 */
package com.tj.tcm.ui.interactive.vo;

import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class InteractiveListVo {
    private List<ContentVo> recommendlist;
    private List<ContentVo> qaList;
    private List<ContentVo> expertList;
    private List<ContentVo> circleList;
    private List<ContentVo> discusslist;
    private List<ContentVo> hospitalList;

    public List<ContentVo> getRecommendlist() {
        return recommendlist;
    }

    public List<ContentVo> getQaList() {
        return qaList;
    }

    public List<ContentVo> getExpertList() {
        return expertList;
    }

    public List<ContentVo> getCircleList() {
        return circleList;
    }

    public List<ContentVo> getDiscusslist() {
        return discusslist;
    }

    public List<ContentVo> getHospitalList() {
        return hospitalList;
    }
}
