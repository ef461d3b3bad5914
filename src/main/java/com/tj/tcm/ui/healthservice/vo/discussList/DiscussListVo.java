/*
 * Plain data holder for one comment entry: member name, comment text, user photo, score, add time
 * and a list of picture strings, each with a getter and setter. All values, including the score
 * and the time, are kept as strings exactly as set, with no parsing or checks. Every field, pics
 * included, is null until it is set.
 */
package com.tj.tcm.ui.healthservice.vo.discussList;

import java.util.List;

public class DiscussListVo {
    private String member_name;
    private String comment;
    private String user_photo;
    private String amount_score;
    private String add_time;
    private List<String> pics;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getAmount_score() {
        return amount_score;
    }

    public void setAmount_score(String amount_score) {
        this.amount_score = amount_score;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }
}
