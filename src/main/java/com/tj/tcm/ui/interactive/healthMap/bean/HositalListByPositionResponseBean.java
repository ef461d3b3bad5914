/*
 * Parsed reply listing the places around a point, reached via getData().getList(); a part the
 * reply omits stays null.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import java.util.List;

/**
 * Reply of /client/listHospitalByPosition: the organisations around a point.
 */
public class HositalListByPositionResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * MapViewListBean entries that carry id, name, contact, coordinates and type; null rather
         * than empty when absent.
         */
        private List<MapViewListBean> list;

        public List<MapViewListBean> getList() {
            return list;
        }
    }
}
