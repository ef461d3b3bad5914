/*
 * Plain data holder with a getter and setter per field, passed between registration pages as one
 * object and filled from the server reply for the profile page. It implements Serializable so it
 * can travel as an Intent extra, and its nested hospital type is Serializable too, because Java
 * serializes the list entries along with the outer object. Some fields, such as the hospital list
 * and the bank fields, have only getters here, so they can be read but not set through this class.
 */
package com.tj.tcm.ui.specialistRole.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An expert's profile. /client/getExpertBasicInfo fills it for the profile page, and the
 * registration pages build it step by step and pass it on as the "special_info" extra. sex is 0
 * for male and 1 for female. headPictureUrl and the certificate entries hold uploaded picture ids
 * while registering and picture addresses when read from the server.
 */
public class SpecialInfoVo implements Serializable {
    private String name;
    private String headPictureUrl;
    /**
     * An int, so a new instance starts at 0, which the class comment maps to male; a page that
     * never calls setSex sends male.
     */
    private int sex;
    private String mobilephone;
    private String code;
    private String password;
    private String email;
    private String idNumber;
    private String province;
    private String city;
    private String hospitalId;
    private String hospitalName;
    /**
     * Has no setter in this class, so callers can only read it. Each entry exposes just a hospital
     * name.
     */
    private List<HospitalListBean> hospitalList;
    private String department;
    private String technicalTitle;
    private String showTitle;
    private String professional;
    private String describe;
    private String recommendedReason;
    private String bank;
    private String bankCardNumber;
    /**
     * The setter keeps the list reference it is given, so later changes the caller makes to that
     * list show up here too.
     */
    private List<CertificateUrl> certificateUrlList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPictureUrl() {
        return headPictureUrl;
    }

    public void setHeadPictureUrl(String headPictureUrl) {
        this.headPictureUrl = headPictureUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public List<HospitalListBean> getHospitalList() {
        return hospitalList;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getTechnicalTitle() {
        return technicalTitle;
    }

    public void setTechnicalTitle(String technicalTitle) {
        this.technicalTitle = technicalTitle;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    public void setRecommendedReason(String recommendedReason) {
        this.recommendedReason = recommendedReason;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public List<CertificateUrl> getCertificateUrlList() {
        return certificateUrlList;
    }

    /**
     * Stores the reference as given; passing null clears the list.
     */
    public void setCertificateUrlList(List<CertificateUrl> certificateUrlList) {
        this.certificateUrlList = certificateUrlList;
    }

    /**
     * One of the hospitals the expert works at.
     */
    public static class HospitalListBean implements Serializable {
        private String hospitalName;

        public String getHospitalName() {
            return hospitalName;
        }
    }
}
