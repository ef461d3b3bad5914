package com.tj.base.payUtils.vo;

/**
 * Order made by the service store (o2o) before it is paid: its id and number.
 */
public class ServiceOrderVo {
    private String order_id;
    private String order_sn;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
