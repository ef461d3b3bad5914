/*
 * Holds one commodity category of the points mall and, through childCg, its own child categories,
 * forming a tree; the left popup list shows the top level and the right list shows a parent's
 * children.
 */
package com.tj.tcm.ui.integral.bean;

import java.util.List;

/**
 * 积分商城商品分类，childCg为其子分类
 */
public class Category {
    /**
     * 分类id
     */
    private int id;
    /**
     * 分类名称
     */
    private String name;
    /**
     * 分类下商品数量
     */
    private int commodityCount;
    /**
     * 子分类
     */
    private List<Category> childCg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    /**
     * Null unless set; MyAdapterSon shows no rows for a null list.
     */
    public List<Category> getChildCg() {
        return childCg;
    }

    public void setChildCg(List<Category> childCg) {
        this.childCg = childCg;
    }
}
