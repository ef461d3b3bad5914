package com.tj.tcm.ui.interactive.entity.doctorDetails;

/**
 * Reply of /client/unfinishConsult: whether the member still has an open consultation with the
 * expert, and that consultation if so.
 */
public class ConsultStateResonseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean isExist;
        private ConsultBean consult;

        public boolean isIsExist() {
            return isExist;
        }

        public ConsultBean getConsult() {
            return consult;
        }

        /**
         * The open consultation. status 0 waits for the expert to accept it, 1 is accepted.
         */
        public static class ConsultBean {

            private int id;
            private int orderId;
            private int status;
            private String memberWyAccid;
            private String memberWyToken;
            private String expertWyAccid;
            private String expertWyToken;

            public int getId() {
                return id;
            }

            public int getOrderId() {
                return orderId;
            }

            public int getStatus() {
                return status;
            }

            public String getMemberWyAccid() {
                return memberWyAccid;
            }

            public String getMemberWyToken() {
                return memberWyToken;
            }

            public String getExpertWyAccid() {
                return expertWyAccid;
            }

            public String getExpertWyToken() {
                return expertWyToken;
            }
        }
    }
}
