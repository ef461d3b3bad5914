/*
 * Flat value object that gathers, under one type, the fields of many kinds of list items: blocks,
 * ads, circles, hot items, store goods, courses, doctors, experts and search results, grouped by
 * inline comments. It can also carry grouped sub-lists of ContentVo for sections such as topics,
 * live rooms, videos and experts. Most fields are read-only through getters. A few, such as id,
 * contentId, itemType and some boolean flags, also have setters. It is built either empty or with
 * just an itemType.
 */
package com.tj.tcm.vo;

import java.util.List;

/**
 * 内容列表Vo
 *
 */

public class ContentVo {

    /**
     * block接口需要的
     */
    private String id;
    private String type;
    private String imgUrl;
    private String commentCount;
    private String contentType;
    private String contentId;
    private String link;
    private String expectDuration;
    private String department;
    private String technicalTitle;
    private String hospitalName;
    private String professional;
    private String startTime;
    private String phone;
    private String adText;
    private String adId;
    private String adContentType;
    private String adContentId;
    /**
     * Defaults to false and has only the getter isAdIsCharge, with no setter.
     */
    private boolean adIsCharge;
    /**
     * Has both a getter and a setter, unlike most fields around it.
     */
    private String mediaFlag;



    /**
     * Read through getHospitalList, which returns this list itself, or null when it was never
     * filled.
     */
    private List<HospitalVo> hospitalList;
    private String duration;
    //直播状态
    private String liveState;




    //圈子专用
    private String memberCount;
    /**
     * The group fields and several others below are protected, so subclasses and classes in this
     * package can reach them directly.
     */
    protected String group_id;
    protected String group_name;
    protected String group_pic;
    protected String group_intro;
    //热点相关，热点没有contentType
    private String title;
    /**
     * Hot items carry their own list and big image fields here, apart from the general imgUrl
     * above.
     */
    private String listImgUrl;
    private String bigImgUrl;
    private String playCount;
    private String topCount;
    private String description;
    /**
     * Starts true, while the other booleans start false. It is exposed as the property open
     * through isOpen and setOpen.
     */
    private boolean isOpen = true;
    //有赞相关
    private String store_id;
    private String store_name;
    protected String salenum;
    private String pic;
    private String main_business;
    private String store_score;
    private String comment_count;
    /**
     * price and original_price are strings, so any arithmetic on them needs parsing first.
     */
    protected String price;
    protected String itemName;
    protected String original_price;
    private String commend_id;
    private String commend_name;
    private String commend_image;
    private String commend_type;
    private String enterFlag;
    //课程相关
    private String createTime;
    private String content;
    /**
     * Kept apart from createTime above, with its own getter and setter.
     */
    private String publish_time;
    //课程价格相关
    private boolean isCharge = false;
    //课程len专用
    private int tryFlag;
    /**
     * specialSum, like tryFlag above, is a plain int, so a missing value reads as 0, never null.
     */
    private int specialSum;
    /**
     * Separate from introduction and group_intro; each has its own getter.
     */
    protected String intro;
    //判断是否是咨询
    private boolean isConsult;
    //医生列表
    private String name;
    //专家列表，服务包含
    protected String itemId;
    /**
     * The only field the one-argument constructor sets; setItemType can change it later.
     */
    protected String itemType;
    //专家列表
    private String address;
    //搜索结果
    private ResultContent resultContent;


    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Holds the ad target of a search result. It stays null unless setResultContent is called or a
     * value is filled in.
     */
    public ResultContent getResultContent() {
        return resultContent;
    }

    public void setResultContent(ResultContent resultContent) {
        this.resultContent = resultContent;
    }

    public int getTryFlag() {
        return tryFlag;
    }

    public void setTryFlag(int tryFlag) {
        this.tryFlag = tryFlag;
    }

    /**
     * 专题列表
     */
    private List<ContentVo> specialContentList;
    /**
     * 直播间列表
     */
    private List<ContentVo> liveRoomContentList;
    /**
     * 视频列表
     */
    private List<ContentVo> videoContentList;
    /**
     * 专家列表
     */
    private List<ContentVo> expertContentList;
    /**
     * 医院列表
     */
    private List<ContentVo> hospitalContentList;
    /**
     * 圈子列表
     */
    private List<ContentVo> circleContentList;
    /**
     * 服务包列表
     */
    private List<ContentVo> healthServiceList;
    /**
     * 图文列表
     */
    private List<ContentVo> imageTextContentList;

    /**
     * Sets only itemType. Every other field keeps its default, with isOpen true and isCharge
     * false.
     */
    public ContentVo(String itemType) {
        this.itemType = itemType;
    }






    /**
     * Inner class, not static, so each instance is tied to an enclosing ContentVo. Its adContentId
     * and adContentType are separate from the outer fields with the same names.
     */
    public class ResultContent {

        private String adContentId;
        private String adContentType;

        public String getAdContentId() {
            return adContentId;
        }

        public void setAdContentId(String adContentId) {
            this.adContentId = adContentId;
        }

        public String getAdContentType() {
            return adContentType;
        }

        public void setAdContentType(String adContentType) {
            this.adContentType = adContentType;
        }
    }

    public String getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }
    /**
     * The property name is consult, through isConsult and setConsult.
     */
    public boolean isConsult() {
        return isConsult;
    }

    public void setConsult(boolean consult) {
        isConsult = consult;
    }
    public int getSpecialSum() {
        return specialSum;
    }

    public void setSpecialSum(int specialSum) {
        this.specialSum = specialSum;
    }
    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }


    /**
     * Leaves every field at its default, including a null itemType.
     */
    public ContentVo() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Per the field comments, hot items carry no contentType, so this can be null for them.
     */
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }



    public String getPlayCount() {
        return playCount;
    }

    public String getTopCount() {
        return topCount;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getName() {
        return name;
    }

    public String getDepartment() {
        return department;
    }

    public String getTechnicalTitle() {
        return technicalTitle;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<HospitalVo> getHospitalList() {
        return hospitalList;
    }

    public String getProfessional() {
        return professional;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }


    public String getLink() {
        return link;
    }

    public String getAdText() {
        return adText;
    }

    public String getAdContentId() {
        return adContentId;
    }

    public String getAdId() {
        return adId;
    }

    /**
     * The boolean getter keeps the field name, which gives isAdIsCharge.
     */
    public boolean isAdIsCharge() {
        return adIsCharge;
    }

    public String getAdContentType() {
        return adContentType;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpectDuration() {
        return expectDuration;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getCommentCount() {
        return commentCount;
    }


    public String getLiveState() {
        return liveState;
    }



    /**
     * Reads the introduction field declared further down; Java lets a method use a field declared
     * after it.
     */
    public String getIntroduction() {
        return introduction;
    }
    /**
     * The property name is charge, and it stays false unless it is set.
     */
    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
    }



    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    private String introduction;

    /**
     * Counts such as memberCount, playCount and commentCount are strings, not numbers.
     */
    public String getMemberCount() {
        return memberCount;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_pic() {
        return group_pic;
    }

    public String getGroup_intro() {
        return group_intro;
    }

    public String getIntro() {
        return intro;
    }

    public String getSalenum() {
        return salenum;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Like getIntroduction, it reads a field declared just after the method.
     */
    public String getTelephone() {
        return telephone;
    }

    private String telephone;
    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getPic() {
        return pic;
    }

    public String getMain_business() {
        return main_business;
    }

    public String getStore_score() {
        return store_score;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCommend_image() {
        return commend_image;
    }

    public String getCommend_type() {
        return commend_type;
    }

    public String getMediaFlag() {
        return mediaFlag;
    }

    public void setMediaFlag(String mediaFlag) {
        this.mediaFlag = mediaFlag;
    }




    public String getCommend_id() {
        return commend_id;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getCommend_name() {
        return commend_name;
    }

    /**
     * id and contentId are separate fields, each with its own getter and setter.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getEnterFlag() {
        return enterFlag;
    }

    /**
     * Each sub-list getter returns the stored list itself, not a copy, or null when that section
     * was not filled.
     */
    public List<ContentVo> getImageTextContentList() {
        return imageTextContentList;
    }

    public List<ContentVo> getSpecialContentList() {
        return specialContentList;
    }

    public List<ContentVo> getLiveRoomContentList() {
        return liveRoomContentList;
    }

    public List<ContentVo> getVideoContentList() {
        return videoContentList;
    }

    public List<ContentVo> getExpertContentList() {
        return expertContentList;
    }

    public List<ContentVo> getHospitalContentList() {
        return hospitalContentList;
    }

    public List<ContentVo> getCircleContentList() {
        return circleContentList;
    }

    public List<ContentVo> getHealthServiceList() {
        return healthServiceList;
    }
}
