package com.netease.nim.avchatkit.bean;

/**
 * Reply of /client/endConsult, sent when a voice or video consult ends.
 */
public class VoiceFinishResposeBean {
    private String suc;
    private String message;

    public String getSuc() {
        return suc;
    }

    public String getMessage() {
        return message;
    }
}
