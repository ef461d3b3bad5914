package com.tj.tcm.im.activity;

/**
 * Reply of /client/getImageTextConsultInfo: the consult's illness description, the user's rating
 * text and tags, and who rated.
 */
public class MsgDetailInfoBean {
    private String suc;
    private DataBean data;

    public String getSuc() {
        return suc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String description;
        private String appraise;
        /**
         * Tags separated by single spaces.
         */
        private String tags;
        private MemberBean member;

        public String getDescription() {
            return description;
        }

        public String getAppraise() {
            return appraise;
        }

        public String getTags() {
            return tags;
        }

        public MemberBean getMember() {
            return member;
        }
    }

    public static class MemberBean {
        private String nickName;

        public String getNickName() {
            return nickName;
        }
    }
}
