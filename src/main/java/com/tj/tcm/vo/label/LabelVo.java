package com.tj.tcm.vo.label;

/**
 * A label the user may pick while registering, and whether it is picked.
 */
public class LabelVo {
    private String label;
    private boolean selected;

    public LabelVo(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
