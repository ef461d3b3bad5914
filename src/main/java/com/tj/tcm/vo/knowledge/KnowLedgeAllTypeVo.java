/*
 * Holds one channel in the knowledge listing: its id, content type and channel name, with the
 * ContentVo items it contains.
 */
package com.tj.tcm.vo.knowledge;

import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class KnowLedgeAllTypeVo {
    private String id ;
    private String contentType;
    private String channelName;
    private List<ContentVo> contentList;

    public String getId() {
        return id;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getContentType() {
        return contentType;
    }

    public List<ContentVo> getContentList() {
        return contentList;
    }

}
