/*
 * Describes one live room: its title, start time, state, play and replay URLs for app and PC,
 * introduction HTML, description, share link, images, play count, tags and top count. Most fields
 * have a getter and a setter. The two image URLs and the play count have only getters, so this
 * class's methods cannot change them.
 */
package com.tj.tcm.vo.knowledge;

public class LiveRoomInfoVo {

    /**
     * Three named int states with the values 1, 2 and 3. Nothing in this class ties them to
     * liveState.
     */
    public static final int TYPE_BEGINING=1;
    public static final int TYPE_NOT_BEGINING=2;
    public static final int TYPE_REVIEW=3;

    /**
     * Unlike the String ids used by the other holders, id is an int, so an unset id reads as 0.
     */
    private int id;
    private String title;
    private String startTime;
    /**
     * liveState is a plain int, so setLiveState stores any value without checking it against the
     * TYPE_ constants. An unset state reads as 0, which matches none of them.
     */
    private int liveState;
    private String appPlayUrl;
    private String pcPlayUrl;

    private String appReplayUrl;
    private String pcReplayUrl;

    private String introductionHtml;
    private String description;
    private String shareUrl;
    private String listImgUrl;
    private String bigImgUrl;
    /**
     * playCount and topCount are ints, so a value that is never set reads as 0.
     */
    private int playCount;
    private String tags;
    private int topCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public int getLiveState() {
        return liveState;
    }

    public String getAppPlayUrl() {
        return appPlayUrl;
    }

    public void setAppPlayUrl(String appPlayUrl) {
        this.appPlayUrl = appPlayUrl;
    }

    public String getPcPlayUrl() {
        return pcPlayUrl;
    }

    public void setPcPlayUrl(String pcPlayUrl) {
        this.pcPlayUrl = pcPlayUrl;
    }

    public String getAppReplayUrl() {
        return appReplayUrl;
    }

    public void setAppReplayUrl(String appReplayUrl) {
        this.appReplayUrl = appReplayUrl;
    }

    public String getPcReplayUrl() {
        return pcReplayUrl;
    }

    public void setPcReplayUrl(String pcReplayUrl) {
        this.pcReplayUrl = pcReplayUrl;
    }

    public String getIntroductionHtml() {
        return introductionHtml;
    }

    public void setIntroductionHtml(String introductionHtml) {
        this.introductionHtml = introductionHtml;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }
}
