/*
 * Holds the server's reply to a consultation request: an int status in suc, a text message, and a
 * nested DataBean. DataBean carries a numeric id plus two account-id and token pairs, one pair for
 * the expert and one for the member. Every member is a plain getter or setter with no checks, so
 * any field that is never set stays null (or 0 for the ints).
 */
package com.tj.tcm.ui.interactive.entity.doctorDetails;

public class AddConsultResonseBean {

    /**
     * Status as an int here, whereas ExpertListBody keeps its suc as a String.
     */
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
     * Static nested, so it can be created without an AddConsultResonseBean instance.
     */
    public static class DataBean {

        private int id;
        /**
         * Expert and member fields come in matching accid/token pairs; the code does not check
         * that they are filled together.
         */
        private String expertWyAccid;
        private String expertWyToken;
        private String memberWyAccid;
        private String memberWyToken;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getMemberWyAccid() {
            return memberWyAccid;
        }

        public void setMemberWyAccid(String memberWyAccid) {
            this.memberWyAccid = memberWyAccid;
        }

        public String getMemberWyToken() {
            return memberWyToken;
        }

        public void setMemberWyToken(String memberWyToken) {
            this.memberWyToken = memberWyToken;
        }
    }
}
