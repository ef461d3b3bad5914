package com.tj.tcm.vo.channel;

/**
 * A channel or tab: its id, its name and the kind of content it lists
 * ("1" live, "2" expert column, "-1" recommended, otherwise a channel's articles).
 */
public class ChannelVo {
    private String id;
    private String name;
    private String contentType;

    public ChannelVo() {
    }

    public ChannelVo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChannelVo(String id, String name, String contentType) {
        this.id = id;
        this.name = name;
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }
}
