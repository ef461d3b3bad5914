/*
 * Links each online state to its integer code (0 online, 1 busy, 2 offline) and turns a code back
 * into a state.
 */
package com.tj.tcm.im.event;

public enum OnlineStateCode {
    Online(0),
    Busy(1),
    Offline(2);
    private int value;

    OnlineStateCode(int netState) {
        this.value = netState;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code other than 0, 1 or 2 returns null, so callers must check for null.
     */
    public static OnlineStateCode getOnlineStateCode(int code) {
        OnlineStateCode state = null;
        switch (code) {
            case 0:
                state = OnlineStateCode.Online;
                break;
            case 1:
                state = OnlineStateCode.Busy;
                break;
            case 2:
                state = OnlineStateCode.Offline;
                break;
            default:
                break;
        }
        return state;
    }
}
