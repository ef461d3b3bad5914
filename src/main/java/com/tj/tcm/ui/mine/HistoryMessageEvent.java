/*
 * Event object that carries one mutable type string; the five constants supply the predefined
 * values "1" to "5".
 */
package com.tj.tcm.ui.mine;

public class HistoryMessageEvent {
    public static final String HISTORY_MESSAGE_TYPE_ARTICLE="1";
    public static final String HISTORY_MESSAGE_TYPE_VIDEO="2";
    public static final String HISTORY_MESSAGE_TYPE_AUDIO="3";
    public static final String HISTORY_MESSAGE_TYPE_EXPERT="4";
    public static final String HISTORY_MESSAGE_TYPE_HOSPITAL="5";

    /**
     * Unset until setHistoryMessageType is called, so a new event reports null.
     */
    private String historyMessageType;

    public String getHistoryMessageType() {
        return historyMessageType;
    }

    public void setHistoryMessageType(String historyMessageType) {
        this.historyMessageType = historyMessageType;
    }
}
