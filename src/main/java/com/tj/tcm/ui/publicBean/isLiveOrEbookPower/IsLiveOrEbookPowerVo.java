/*
 * Holds two independent permission flags, one for the live room and one for e-books, plus a
 * message. Both flags default to false when unset.
 */
package com.tj.tcm.ui.publicBean.isLiveOrEbookPower;

public class IsLiveOrEbookPowerVo {
    private boolean isLiveroomPower;
    private String message;
    private boolean isEbookPower;

    /**
     * The e-book flag uses isEbookPower and setEbookPower, while the live-room flag uses
     * isIsLiveroomPower and setIsLiveroomPower. Keep these accessor names as they are when
     * renaming.
     */
    public boolean isEbookPower() {
        return isEbookPower;
    }

    public void setEbookPower(boolean ebookPower) {
        isEbookPower = ebookPower;
    }

    public boolean isIsLiveroomPower() {
        return isLiveroomPower;
    }

    public void setIsLiveroomPower(boolean isLiveroomPower) {
        this.isLiveroomPower = isLiveroomPower;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
