/*
 * Pairs an item type code with optional text content, with constants for two item types and a grid
 * span size.
 */
package com.tj.tcm.ui.healthservice.adapter;

public class HealthMultiItemEntity{
    public int type;
    public String content;

    //Item的类型
    public static final int HEALTH_SERVICE_GRID = 100;  //健康服务类型
    public static final int HEALTH_SERVICE_IMAGE_TEXT = 200; //图片加资料



    //Image占几列
    public static final int TYPE_GRID_SPAN_SIZE = 1;

    /**
     * Leaves content null.
     */
    public HealthMultiItemEntity(int type) {
        this.type = type;
    }

    public HealthMultiItemEntity(int type, String content) {
        this.type = type;
        this.content = content;
    }

}
