/*
 * Plain data holder for one video entry: an int id, text fields for name, description, flag, image
 * URLs and prices, and two period counts, each read and written through a getter and setter with
 * no checks or conversion.
 */
package com.tj.tcm.ui.healthStore.vo.videoList;

public class VideoVo {

    private int id;
    private String audiovisualName;
    private String description;
    private String flag;
    /**
     * The getter is named isIsCharge and the setter setIsCharge, so bean-style property tools see
     * this property as isCharge.
     */
    private boolean isCharge;
    private String listImgUrl;
    private String bigImgUrl;
    /**
     * Prices are kept as strings exactly as set; nothing here parses or validates them.
     */
    private String price;
    private String iosPrice;
    private String iosProductId;
    /**
     * currentPeriods is a String while totalPeriods is an int, so comparing the two needs a
     * conversion by the caller.
     */
    private String currentPeriods;
    private int totalPeriods;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAudiovisualName() {
        return audiovisualName;
    }

    public void setAudiovisualName(String audiovisualName) {
        this.audiovisualName = audiovisualName;
    }

    public int getTotalPeriods() {
        return totalPeriods;
    }

    public void setTotalPeriods(int totalPeriods) {
        this.totalPeriods = totalPeriods;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public boolean isIsCharge() {
        return isCharge;
    }

    public void setIsCharge(boolean isCharge) {
        this.isCharge = isCharge;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIosPrice() {
        return iosPrice;
    }

    public void setIosPrice(String iosPrice) {
        this.iosPrice = iosPrice;
    }

    public String getIosProductId() {
        return iosProductId;
    }

    public void setIosProductId(String iosProductId) {
        this.iosProductId = iosProductId;
    }

    public String getCurrentPeriods() {
        return currentPeriods;
    }

    public void setCurrentPeriods(String currentPeriods) {
        this.currentPeriods = currentPeriods;
    }
}
