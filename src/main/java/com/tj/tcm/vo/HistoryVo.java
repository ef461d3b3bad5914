package com.tj.tcm.vo;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class HistoryVo{
    @Id(autoincrement = true)
    private Long id;
    private String contentId;
    private String userId;
    //表示是否登录后保存的浏览记录 0：未登录 1：登录
    private String type;
    //1:图文 2:视频 3:音频4:专家 5:医院
    private String itemType;
    private String title;
    private String imgUrl;


    @Override
    public String toString() {
        return "HistoryVo{" +
                "id=" + id +
                ", contentId='" + contentId + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", playCount='" + playCount + '\'' +
                ", topCount='" + topCount + '\'' +
                ", department='" + department + '\'' +
                ", technicalTitle='" + technicalTitle + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", tags='" + tags + '\'' +
                ", address='" + address + '\'' +
                ", telephone='" + telephone + '\'' +
                ", type='" + type + '\'' +
                ", itemType='" + itemType + '\'' +
                ", duration='" + duration + '\'' +
                ", enterFlag='" + enterFlag + '\'' +
                ", fromFlag='" + fromFlag + '\'' +
                '}';
    }

    private String playCount;
    private String topCount;
    private String department;
    private String technicalTitle;
    private String hospitalName;
    private String tags;
    private String address;
    private String telephone;
    private String duration;
    private String enterFlag;



    private String fromFlag;


    public void setHosptialVo(String contentId, String userId, String type, String title, String imgUrl, String address, String telephone,String enterFlag) {
        this.contentId = contentId;
        this.userId = userId;
        this.type = type;
        this.itemType = "5";
        this.title = title;
        this.imgUrl = imgUrl;
        this.address = address;
        this.telephone = telephone;
        this.enterFlag = enterFlag;
    }

    public void setExpertVo(String contentId, String userId, String type, String title, String imgUrl, String department, String technicalTitle, String hospitalName,String tags) {
        this.contentId = contentId;
        this.userId = userId;
        this.type = type;
        this.itemType = "4";
        this.title = title;
        this.imgUrl = imgUrl;
        this.department = department;
        this.technicalTitle = technicalTitle;
        this.hospitalName = hospitalName;
        this.tags = tags;
    }

    public void setVideoVo(String contentId, String userId, String type, String title, String imgUrl, String playCount, String topCount, String duration, String fromFlag) {
        this.contentId = contentId;
        this.userId = userId;
        this.type = type;
        this.itemType = "2";
        this.title = title;
        this.imgUrl = imgUrl;
        this.playCount = playCount;
        this.topCount = topCount;
        this.duration = duration;
        this.fromFlag = fromFlag;
    }

    public void setAudioVo(String contentId, String userId, String type, String title, String imgUrl, String playCount, String topCount, String duration, String fromFlag) {
        this.contentId = contentId;
        this.userId = userId;
        this.type = type;
        this.itemType = "3";
        this.title = title;
        this.imgUrl = imgUrl;
        this.playCount = playCount;
        this.topCount = topCount;
        this.duration = duration;
        this.fromFlag = fromFlag;
    }

    public void setArticleVo(String contentId, String userId, String type, String title, String imgUrl, String playCount, String topCount, String fromFlag) {
        this.contentId = contentId;
        this.userId = userId;
        this.type = type;
        this.itemType = "1";
        this.title = title;
        this.imgUrl = imgUrl;
        this.playCount = playCount;
        this.topCount = topCount;
        this.fromFlag = fromFlag;
    }

    public HistoryVo() {
    }

    public Long getId() {

        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public String getTopCount() {
        return topCount;
    }

    public void setTopCount(String topCount) {
        this.topCount = topCount;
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

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }


    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getEnterFlag() {
        return enterFlag;
    }

    public void setEnterFlag(String enterFlag) {
        this.enterFlag = enterFlag;
    }



    @Generated(hash = 763346225)
    public HistoryVo(Long id, String contentId, String userId, String type, String itemType, String title, String imgUrl, String playCount, String topCount,
            String department, String technicalTitle, String hospitalName, String tags, String address, String telephone, String duration, String enterFlag, String fromFlag) {
        this.id = id;
        this.contentId = contentId;
        this.userId = userId;
        this.type = type;
        this.itemType = itemType;
        this.title = title;
        this.imgUrl = imgUrl;
        this.playCount = playCount;
        this.topCount = topCount;
        this.department = department;
        this.technicalTitle = technicalTitle;
        this.hospitalName = hospitalName;
        this.tags = tags;
        this.address = address;
        this.telephone = telephone;
        this.duration = duration;
        this.enterFlag = enterFlag;
        this.fromFlag = fromFlag;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromFlag() {
        return this.fromFlag;
    }

    public void setFromFlag(String fromFlag) {
        this.fromFlag = fromFlag;
    }

}
