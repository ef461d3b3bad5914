/*
 * Response wrapper whose data is one AdvertisingBody, which getData returns with that narrower
 * type.
 */
package com.tj.tcm.vo.advertising;

import com.tj.base.vo.CommonResultBody;

public class AdvertisingDataBody extends CommonResultBody {
    private AdvertisingBody data;

    @Override
    public AdvertisingBody getData() {
        return data;
    }
}
