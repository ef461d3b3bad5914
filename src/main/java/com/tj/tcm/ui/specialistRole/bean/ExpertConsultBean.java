package com.tj.tcm.ui.specialistRole.bean;

/**
 * One consultation of the consult lists (/client/listConsultByExpertId and
 * /client/listConsultByMemberId). type is 1 for text, 2 for voice and 3 for video; status 0 is
 * waiting and 1 is under way. The Wy accounts and tokens are the IM logins of both sides. member
 * is the asking user (in the expert's lists) and expert the answering expert (in the user's
 * lists).
 */
public class ExpertConsultBean {

    private int id;
    private String orderId;
    private int type;
    private int status;
    private String description;
    private double price;
    private String createTime;
    private String appraise;
    private String tags;
    private String expertWyAccid;
    private String expertWyToken;
    private String memberWyAccid;
    private String memberWyToken;
    private MemberBean member;
    private ExpertBean expert;

    public int getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAppraise() {
        return appraise;
    }

    public String getTags() {
        return tags;
    }

    public String getExpertWyAccid() {
        return expertWyAccid;
    }

    public String getExpertWyToken() {
        return expertWyToken;
    }

    public String getMemberWyAccid() {
        return memberWyAccid;
    }

    public String getMemberWyToken() {
        return memberWyToken;
    }

    public MemberBean getMember() {
        return member;
    }

    public ExpertBean getExpert() {
        return expert;
    }

    /**
     * The user who asked.
     */
    public static class MemberBean {
        private String nickName;
        private String headImgUrl;

        public String getNickName() {
            return nickName;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }
    }

    /**
     * The expert who answers.
     */
    public static class ExpertBean {
        private int id;
        private String name;
        private String headImgUrl;
        private String hospitalName;
        private String department;
        private String technicalTitle;
        private String professional;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeadImgUrl() {
            return headImgUrl;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getDepartment() {
            return department;
        }

        public String getTechnicalTitle() {
            return technicalTitle;
        }

        public String getProfessional() {
            return professional;
        }
    }
}
