/*
 * Holds the reply as nested objects: data wraps the discussion, which in turn holds its author and
 * its picture list. Only the like flag and the like count have setters; every other field keeps
 * the value it was filled with. Nested objects and lists are null when the reply leaves them out.
 */
package com.tj.tcm.ui.interactive.circle.bean;

import java.util.List;

/**
 * Reply of /client/getDiscussInfo: one discussion with its author, pictures and counts.
 */
public class DiscussDetialResponseBean {

    /**
     * Null if the reply carries no data, so callers of getData() must check it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String content;
        private String createTime;
        private int playCount;
        /**
         * Change this together with isToped; neither setter touches the other field.
         */
        private int topCount;
        private int commentCount;
        /**
         * Whether the requesting user has liked it already.
         */
        private boolean isToped;
        private String shareURL;
        private MemberBean member;
        /**
         * Null when absent, and it may also be empty, so check before iterating.
         */
        private List<picBean> picList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getTopCount() {
            return topCount;
        }

        public void setTopCount(int topCount) {
            this.topCount = topCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public boolean isToped() {
            return isToped;
        }

        public void setToped(boolean toped) {
            this.isToped = toped;
        }

        public String getShareURL() {
            return shareURL;
        }

        public MemberBean getMember() {
            return member;
        }

        public List<picBean> getPicList() {
            return picList;
        }

        /**
         * The author.
         */
        public static class MemberBean {

            private String imgUrl;
            private String nickName;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getNickName() {
                return nickName;
            }
        }

        /**
         * One picture of the discussion; only its address is kept.
         */
        public static class picBean {

            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
