/*
 * Like result carrying the current like count.
 */
package com.tj.tcm.vo.zan;

/**点赞**/
public class ZanVo {

    /**
     * An int, so it reads 0 when no value has been set.
     */
    private int topCount;

    public int getTopCount() {
        return topCount;
    }
}
