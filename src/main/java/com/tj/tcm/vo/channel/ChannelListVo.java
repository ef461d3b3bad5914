/*
 * Holds the list of ChannelVo entries carried inside a channel response.
 */
package com.tj.tcm.vo.channel;

import java.util.List;

public class ChannelListVo {
    private List<ChannelVo> list;

    public List<ChannelVo> getList() {
        return list;
    }
}
