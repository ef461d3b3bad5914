/*
 * Holds one membership package: the server's id, name, description and price as strings, plus two
 * flags that only the list screen sets and that are both false on a new object.
 */
package com.tj.tcm.ui.mine.vo.memberList;

/**
 * 会员包
 */
public class MemberVo {
    /**
     * 会员包id
     */
    private String id;
    /**
     * 会员包名称
     */
    private String name;
    /**
     * 会员包说明
     */
    private String description;
    /**
     * 价格
     */
    private String price;
    /**
     * 列表中是否选中（本地状态）
     */
    private boolean selected;
    /**
     * 列表中是否展开说明（本地状态）
     */
    private boolean expandable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The price is text, so it must be parsed before it is compared or added.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Nothing here keeps the selection single; clearing the other items is left to whoever calls
     * this.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }
}
