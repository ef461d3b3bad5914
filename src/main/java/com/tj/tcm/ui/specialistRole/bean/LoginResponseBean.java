/*
 * Holds the login reply: a suc code, a message and a DataBean with the account's id, password,
 * status strings and a nested ConsultBean. The outer class and ConsultBean expose getters and
 * setters for every field. DataBean sets only id and consult, while password, weixinStatus and
 * checkStatus are read-only here and get their values from however the object is filled.
 */
package com.tj.tcm.ui.specialistRole.bean;

/**
 * 登陆的返回类
 */

public class LoginResponseBean {


    private int suc;
    private String message;
    private DataBean data;


    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }





    /**
     * Payload of a login reply; consult may be null, so callers must check it before reading the
     * nested fields.
     */
    public static class DataBean {

        private ConsultBean consult;
        private String id;
        /**
         * 登陆密码
         */
        private String password;
        /**
         * Both status fields are kept as raw strings, and no code in this class interprets their
         * values.
         */
        private String weixinStatus;
        private String checkStatus;


        public String getWeixinStatus() {
            return weixinStatus;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public ConsultBean getConsult() {
            return consult;
        }

        public void setConsult(ConsultBean consult) {
            this.consult = consult;
        }

        public String getPassword() {
            return password;
        }

        public String getCheckStatus() {
            return checkStatus;
        }


        /**
         * Carries expertWyAccid and expertWyToken as plain strings, plus the isExist flag.
         */
        public static class ConsultBean {
            private String expertWyAccid;
            private String expertWyToken;

            /**
             * The getter is named isIsExist, not isExist, so code that looks it up by name must
             * use that exact spelling.
             */
            private boolean isExist;

            public boolean isIsExist() {
                return isExist;
            }

            public void setIsExist(boolean isExist) {
                this.isExist = isExist;
            }


            public String getExpertWyAccid() {
                return expertWyAccid;
            }

            public void setExpertWyAccid(String expertWyAccid) {
                this.expertWyAccid = expertWyAccid;
            }

            public String getExpertWyToken() {
                return expertWyToken;
            }

            public void setExpertWyToken(String expertWyToken) {
                this.expertWyToken = expertWyToken;
            }
        }
    }
}
