/*
 * Response body for the order list. It carries four price totals as strings and the page of
 * OrderListVo items in datas. getList hands datas to the CommonResultListBody contract, while
 * getCommonResultList returns null.
 */
package com.tj.tcm.ui.businessRole.order.vo;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

import java.util.List;

public class OrderListBody extends CommonResultListBody {

        private String allPrice;
        private String settleTruePrice;
        private String settleIngPrice;
        private String waitPrice;
        private List<OrderListVo> datas;

        public String getAllPrice() {
            return allPrice;
        }


        public String getSettleTruePrice() {
            return settleTruePrice;
        }



        public String getSettleIngPrice() {
            return settleIngPrice;
        }



        public String getWaitPrice() {
            return waitPrice;
        }



        public List<OrderListVo> getDatas() {
            return datas;
        }



    @Override
    public CommonResultList getCommonResultList() {
        return null;
    }

    /**
     * Returns the same list object as getDatas.
     */
    @Override
    public List getList() {
        return datas;
    }
}
