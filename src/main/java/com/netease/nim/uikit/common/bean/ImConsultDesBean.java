/*
 * Plain data holder for a consultation-description response: an int suc flag, a message and a
 * DataBean payload. DataBean carries the consultation's own fields plus nested ExpertBean and
 * MemberBean records. Every member is reached only through getters and setters that copy
 * references as they are and validate nothing. Callers must handle any field, including the nested
 * beans, being null or zero when it was never set. Apart from getSuc, all of these accessors are
 * final.
 */
package com.netease.nim.uikit.common.bean;

public class ImConsultDesBean {

    /**
     * Outcome code of the response as a plain int; no value is interpreted here.
     */
    private int suc;
    private String message;
    /**
     * Null until setData is called, and getData returns it unchanged, so callers check it before
     * reading the payload.
     */
    private DataBean data;

    public int getSuc() {
        return suc;
    }

    public final void setSuc(int suc) {
        this.suc = suc;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final DataBean getData() {
        return data;
    }

    public final void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the response; the scalar fields come first, followed by references to the expert
     * and member records.
     */
    public static final class DataBean {

        private int id;
        private String description;
        /**
         * Kept as a raw int; this class gives no meaning to its values.
         */
        private int status;
        private String expertWyAccid;
        /**
         * The account and token fields are plain strings stored in pairs, one pair for the expert
         * and one for the member.
         */
        private String expertWyToken;
        private String memberWyAccid;
        private String memberWyToken;
        /**
         * Stored as text and never parsed, so any date handling is left to callers.
         */
        private String createTime;
        /**
         * Held as a String, so no numeric conversion or rounding happens in this class.
         */
        private String price;
        private String appraise;
        /**
         * A single String rather than a list; any splitting into separate tags is left to the
         * caller.
         */
        private String tags;
        /**
         * Both nested records may be null, and getExpert and getMember return them as they are.
         */
        private ExpertBean expert;
        private MemberBean member;

        public final int getId() {
            return id;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final String getDescription() {
            return description;
        }

        public final void setDescription(String description) {
            this.description = description;
        }

        public final int getStatus() {
            return status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final String getExpertWyAccid() {
            return expertWyAccid;
        }

        public final void setExpertWyAccid(String expertWyAccid) {
            this.expertWyAccid = expertWyAccid;
        }

        public final String getExpertWyToken() {
            return expertWyToken;
        }

        public final void setExpertWyToken(String expertWyToken) {
            this.expertWyToken = expertWyToken;
        }

        public final String getMemberWyAccid() {
            return memberWyAccid;
        }

        public final void setMemberWyAccid(String memberWyAccid) {
            this.memberWyAccid = memberWyAccid;
        }

        public final String getMemberWyToken() {
            return memberWyToken;
        }

        public final void setMemberWyToken(String memberWyToken) {
            this.memberWyToken = memberWyToken;
        }

        public final String getCreateTime() {
            return createTime;
        }

        public final void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public final String getPrice() {
            return price;
        }

        public final void setPrice(String price) {
            this.price = price;
        }

        public final String getAppraise() {
            return appraise;
        }

        public final void setAppraise(String appraise) {
            this.appraise = appraise;
        }

        public final String getTags() {
            return tags;
        }

        public final void setTags(String tags) {
            this.tags = tags;
        }

        public final ExpertBean getExpert() {
            return expert;
        }

        public final void setExpert(ExpertBean expert) {
            this.expert = expert;
        }

        public final MemberBean getMember() {
            return member;
        }

        public final void setMember(MemberBean member) {
            this.member = member;
        }

        /**
         * Minimal expert record holding only an id and a name; unlike its sibling classes it is
         * not declared final.
         */
        public static class ExpertBean {

            private int id;
            private String name;

            public final int getId() {
                return id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final String getName() {
                return name;
            }

            public final void setName(String name) {
                this.name = name;
            }
        }

        public static final class MemberBean {

            private int id;
            private String nickName;
            /**
             * Held as an unchecked string; nothing here loads or validates it.
             */
            private String resourceUrl;

            public final int getId() {
                return id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final String getNickName() {
                return nickName;
            }

            public final void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public final String getResourceUrl() {
                return resourceUrl;
            }

            public final void setResourceUrl(String resourceUrl) {
                this.resourceUrl = resourceUrl;
            }
        }
    }
}
