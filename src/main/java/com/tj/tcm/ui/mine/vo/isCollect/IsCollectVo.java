/*
 * Holds one boolean saying whether the item is collected; it is false by default when never set.
 */
package com.tj.tcm.ui.mine.vo.isCollect;

public class IsCollectVo {
    private boolean isCollect;

    public boolean isIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }
}
