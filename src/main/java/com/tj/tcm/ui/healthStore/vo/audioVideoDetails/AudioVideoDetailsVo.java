/*
 * Holds the full detail of one audio or video item: naming, period counts, pricing, image and
 * share links, and order state, as plain fields behind getters and setters. Each setter only
 * stores its argument, so no field is checked against another. Unset ints read 0, booleans false,
 * and references null.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoDetails;

public class AudioVideoDetailsVo {

    private int id;
    private String audiovisualName;
    private int totalPeriods;
    private String description;
    private int flag;
    private boolean isCharge;
    private String listImgUrl;
    private String bigImgUrl;
    /**
     * Prices are kept as text, so any sum or comparison must parse them first; a null or
     * non-numeric string is not caught here.
     */
    private String price;
    private String iosPrice;
    /**
     * Typed as Object, so the stored value can be of any type, and callers must check or cast it
     * before use.
     */
    private Object iosProductId;
    /**
     * Nothing ties currentPeriods to totalPeriods, so a value above the total is stored as given.
     */
    private int currentPeriods;
    private String details;
    private boolean isOrder;
    private int totalOrder;
    private String shareUrl;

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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Under JavaBeans naming, isIsCharge maps to a property named isCharge, matching the field,
     * and renaming either side breaks that match; isIsOrder works the same way.
     */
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

    public Object getIosProductId() {
        return iosProductId;
    }

    public void setIosProductId(Object iosProductId) {
        this.iosProductId = iosProductId;
    }

    public int getCurrentPeriods() {
        return currentPeriods;
    }

    public void setCurrentPeriods(int currentPeriods) {
        this.currentPeriods = currentPeriods;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public boolean isIsOrder() {
        return isOrder;
    }

    public void setIsOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    public int getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(int totalOrder) {
        this.totalOrder = totalOrder;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
