/*
 * Carries one guest speech of a live room as read-only data: the speaker's name, picture and role,
 * the creation time as text, the words, and the attached pictures. There are only getters, so the
 * values come from whatever fills the private fields.
 */
package com.tj.tcm.vo.knowledge;

import java.util.List;

/**
 * A guest's speech in a live room: who, when, the text and its pictures.
 */
public class LiveRoomIdAndSpeechIdListVo {
    private String guestName;
    private String guestImgUrl;
    private String roleName;
    private String createTime;
    private String text;
    /**
     * Each element wraps one picture address in its url field.
     */
    private List<LiveRoomIdAndSpeechIdPictureListVo> pictureList;

    public String getGuestName() {
        return guestName;
    }

    public String getGuestImgUrl() {
        return guestImgUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getText() {
        return text;
    }

    public List<LiveRoomIdAndSpeechIdPictureListVo> getPictureList() {
        return pictureList;
    }
}
