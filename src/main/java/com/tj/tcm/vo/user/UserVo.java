/*
 * User result payload: an id, a result string, the detailed UserInfoVo and an existence flag.
 */
package com.tj.tcm.vo.user;

/**
 *   返回的用户信息
 */
public class UserVo {
    private String id;
    private UserInfoVo memberInfo;
    private String result;
    /**
     * A primitive that is explicitly false by default, so isExist never returns null.
     */
    private boolean isExist = false;

    public String getId() {
        return id;
    }

    public String getResult() {
        return result;
    }


    public UserInfoVo getMemberInfo() {
        return memberInfo;
    }

    public boolean isExist() {
        return isExist;
    }



}
