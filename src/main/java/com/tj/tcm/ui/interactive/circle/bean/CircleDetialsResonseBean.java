package com.tj.tcm.ui.interactive.circle.bean;

/**
 * Reply of /client/getCircleInfo: the header of one circle (stats, pictures, introduction) and
 * whether joining it costs money.
 */
public class CircleDetialsResonseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        /**
         * 圈龄
         */
        private int circleAge;
        private int memberCount;
        private int playCount;
        private String introduction;
        /**
         * true for a paid circle. Stays false when the reply leaves it out.
         */
        private boolean isCharge;
        /**
         * Sent back unchanged as the payment amount.
         */
        private String price;
        private String bigImgUrl;
        private String listImgUrl;

        public String getTitle() {
            return title;
        }

        public int getCircleAge() {
            return circleAge;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public int getPlayCount() {
            return playCount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public boolean getCharge() {
            return isCharge;
        }

        public String getPrice() {
            return price;
        }

        public String getBigImgUrl() {
            return bigImgUrl;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }
    }
}
