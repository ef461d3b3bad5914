/*
 * User profile record covering identity, contact, region, demographic and tag strings, plus linked
 * third-party accounts and consultation account data. Only isSign and consult can be changed
 * through setters; every other field is read-only here. ThirdPlatform and ConsultBean are inner
 * classes, not static nested ones, so code that creates one directly needs an enclosing
 * UserInfoVo, written as outer.new ThirdPlatform().
 */
package com.tj.tcm.vo.user;

import java.util.List;

/**用户信息**/
public class UserInfoVo {

    private String id;
    private String mobilePhone;
    private String userName;
    private String nickName;
    private String email;

    private String province;
    private String city;
    private String county;

    private String sex;
    private String ageGroup;
    private String identityInfo;
    private String tags;
    private String resourceUrl;

    /**
     * May hold several linked platform entries; the list is returned by reference from
     * getThirdPlatform, so changes to it show up in this object.
     */
    private List<ThirdPlatform> thirdPlatform;
    private ConsultBean consult;
    private String password;

    /**
     * Stored as a String rather than a boolean, so callers compare its text value instead of
     * testing a flag.
     */
    private String isSign;

    public String getIsSign() {
        return isSign;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public ConsultBean getConsult() {
        return consult;
    }

    public void setConsult(ConsultBean consult) {
        this.consult = consult;
    }

    public String getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getSex() {
        return sex;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getIdentityInfo() {
        return identityInfo;
    }

    public String getTags() {
        return tags;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public String getPassword() {
        return password;
    }

    public List<ThirdPlatform> getThirdPlatform() {
        return thirdPlatform;
    }

    /**
     * Ties an openid, a WeChat union id and a nickname to the platform named by platformFlag.
     */
    public class ThirdPlatform {
        private String platformFlag;
        private String openid;
        private String weixinUnionID;
        private String nickName;

        public String getOpenid() {
            return openid;
        }

        public String getWeixinUnionID() {
            return weixinUnionID;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPlatformFlag() {
            return platformFlag;
        }
    }

    /**
     * Consultation account state. isExist says whether an account is present, and the accid and
     * token fields hold its credentials.
     */
    public class ConsultBean {
        /**
         * A boxed Boolean that stays null until it is set, so unboxing the result of getExist
         * without a null check would throw.
         */
        private Boolean isExist;

        private String memberWyAccid;
        private String memberWyToken;

        /**
         * Named getExist/setExist rather than after the field, so bean-style tools see the
         * property as "exist".
         */
        public Boolean getExist() {
            return isExist;
        }

        public void setExist(Boolean exist) {
            isExist = exist;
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
