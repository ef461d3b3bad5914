/*
 * Response wrapper whose getData returns a ChannelListVo instead of the base type.
 */
package com.tj.tcm.vo.channel;

import com.tj.base.vo.CommonResultBody;

public class ChanelVoListBody extends CommonResultBody {
    private ChannelListVo data;

    @Override
    public ChannelListVo getData() {
        return data;
    }
}
