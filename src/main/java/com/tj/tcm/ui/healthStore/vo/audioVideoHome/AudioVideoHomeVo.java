/*
 * Groups the content of an audio/video home view into three lists: recommended entries, video
 * entries and audio entries, each held in its own static nested bean. The outer class only stores
 * and returns the list references, and each bean only stores its fields, so no value is checked or
 * derived. The video and audio beans use the same field names but differ in the type of
 * iosProductId. The recommended bean carries a short summary, with its flag held as text.
 */
package com.tj.tcm.ui.healthStore.vo.audioVideoHome;

import java.util.List;

public class AudioVideoHomeVo {

    /**
     * Each getter returns the same list reference that was stored. A list that was never set reads
     * as null rather than empty, so callers that iterate must check for null first.
     */
    private List<RecommendListBean> recommendList;

    private List<VedioListBean> vedioList;

    private List<AudioListBean> audioList;

    public List<RecommendListBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RecommendListBean> recommendList) {
        this.recommendList = recommendList;
    }

    public List<VedioListBean> getVedioList() {
        return vedioList;
    }

    public void setVedioList(List<VedioListBean> vedioList) {
        this.vedioList = vedioList;
    }

    public List<AudioListBean> getAudioList() {
        return audioList;
    }

    public void setAudioList(List<AudioListBean> audioList) {
        this.audioList = audioList;
    }

    /**
     * Holds only the id, name, image link and flag of a recommended entry; its image field is
     * imgUrl, not the list/big pair used by the other beans.
     */
    public static class RecommendListBean {

        /**
         * Unlike the int flag in the video and audio beans, this flag is a String, so it cannot be
         * compared with those values without first parsing or converting it.
         */
        private String flag;
        private int id;
        private String audiovisualName;
        private String imgUrl;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /**
     * Describes one video entry with counts, pricing and image links. It matches AudioListBean
     * field for field, except that iosProductId is an Object here.
     */
    public static class VedioListBean {

        private int id;
        private String audiovisualName;
        private int totalPeriods;
        private String description;
        private int flag;
        private boolean isCharge;
        private String listImgUrl;
        private String bigImgUrl;
        /**
         * Price is stored as text, so turning it into a number is left to the caller, and a null
         * or malformed value is kept as is.
         */
        private String price;
        /**
         * Object accepts any value, so reading it as text needs a type check; the audio bean
         * declares the same field as a String.
         */
        private Object iosProductId;
        /**
         * No check keeps currentPeriods within 0..totalPeriods, because each setter stores its
         * argument unchanged.
         */
        private int currentPeriods;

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
         * By JavaBeans naming, isIsCharge exposes a property named isCharge, the same as the
         * field.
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
    }

    /**
     * Describes one audio entry with the same fields as VedioListBean; the only difference is that
     * iosProductId is a String here.
     */
    public static class AudioListBean {

        private int id;
        private String audiovisualName;
        private int totalPeriods;
        private String description;
        private int flag;
        private boolean isCharge;
        private String listImgUrl;
        private String bigImgUrl;
        private String price;
        /**
         * Declared as String, so code shared by the audio and video beans cannot assign this field
         * from the video bean's Object getter without a cast.
         */
        private String iosProductId;
        private int currentPeriods;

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

        public String getIosProductId() {
            return iosProductId;
        }

        public void setIosProductId(String iosProductId) {
            this.iosProductId = iosProductId;
        }

        public int getCurrentPeriods() {
            return currentPeriods;
        }

        public void setCurrentPeriods(int currentPeriods) {
            this.currentPeriods = currentPeriods;
        }
    }
}
