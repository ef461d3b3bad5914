/*
 * Holds one entry of the recommended-ebook carousel: its image, its name and a nested
 * EbookInfoBean with the book it points to, each with a getter and setter and no logic. The bean
 * carries the same book fields as EbookVo except itemType, but keeps the id as an int and the
 * three prices as doubles. Neither class here implements Serializable, so the bean itself cannot
 * go into a Serializable extra, while an EbookVo filled from its fields, with those numbers turned
 * into text, can.
 */
package com.tj.tcm.ui.healthStore.vo.recommendEbook;

import java.util.List;

/**
 * 推荐电子书：轮播图片、名称和所推荐的图书
 */
public class RecommendEbookVo {
    /**
     * 轮播图片
     */
    private String imgUrl;
    /**
     * 名称
     */
    private String name;
    /**
     * 图书信息
     */
    private EbookInfoBean ebookInfo;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until set, so code reading the book must check for that first.
     */
    public EbookInfoBean getEbookInfo() {
        return ebookInfo;
    }

    /**
     * Keeps the given bean by reference; later changes to that bean show through this object.
     */
    public void setEbookInfo(EbookInfoBean ebookInfo) {
        this.ebookInfo = ebookInfo;
    }

    /**
     * Static, so a bean can be created without an outer RecommendEbookVo.
     */
    public static class EbookInfoBean {
        /**
         * An int that reads 0 when never set, so a missing id looks like id 0, and String.valueOf
         * turns it into "0".
         */
        private int id;
        private String name;
        private String author;
        private String classify;
        private String origin;
        private String pubDate;
        private String ISBN;
        /**
         * An int like EbookVo's isVip, so it can be copied across without conversion.
         */
        private int isVip;
        private String contentIntro;
        /**
         * Kept and returned by reference, like the directory list of EbookVo.
         */
        private List<String> directory;
        private String titleImgUrl;
        private String readUrl;
        private String epubTrial;
        /**
         * The three prices are doubles that read 0.0 when never set, so a missing price and a
         * price of zero look the same; as text, 9.9 becomes "9.9" and 10 becomes "10.0".
         */
        private double price;
        private double paperPrice;
        private double activityPrice;
        private String paperBookLink;
        private String otherLinks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public String getISBN() {
            return ISBN;
        }

        public void setISBN(String ISBN) {
            this.ISBN = ISBN;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public String getContentIntro() {
            return contentIntro;
        }

        public void setContentIntro(String contentIntro) {
            this.contentIntro = contentIntro;
        }

        public List<String> getDirectory() {
            return directory;
        }

        public void setDirectory(List<String> directory) {
            this.directory = directory;
        }

        public String getTitleImgUrl() {
            return titleImgUrl;
        }

        public void setTitleImgUrl(String titleImgUrl) {
            this.titleImgUrl = titleImgUrl;
        }

        public String getReadUrl() {
            return readUrl;
        }

        public void setReadUrl(String readUrl) {
            this.readUrl = readUrl;
        }

        public String getEpubTrial() {
            return epubTrial;
        }

        public void setEpubTrial(String epubTrial) {
            this.epubTrial = epubTrial;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getPaperPrice() {
            return paperPrice;
        }

        public void setPaperPrice(double paperPrice) {
            this.paperPrice = paperPrice;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getPaperBookLink() {
            return paperBookLink;
        }

        public void setPaperBookLink(String paperBookLink) {
            this.paperBookLink = paperBookLink;
        }

        public String getOtherLinks() {
            return otherLinks;
        }

        public void setOtherLinks(String otherLinks) {
            this.otherLinks = otherLinks;
        }
    }
}
