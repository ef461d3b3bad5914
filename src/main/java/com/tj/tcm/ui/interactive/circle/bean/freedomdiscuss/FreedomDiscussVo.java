/*
 * Read-only holder with getters only: absent counts read 0, absent strings read null, and
 * createTime stays an unparsed string.
 */
package com.tj.tcm.ui.interactive.circle.bean.freedomdiscuss;

/**
 * One free discussion in /client/listDiscuss.
 */
public class FreedomDiscussVo {

    private int id;
    private String title;
    private String content;
    private int commentCount;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }
}
