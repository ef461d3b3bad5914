/*
 * Holds one favourite e-book: its id, name and cover at the top, with the full book record nested
 * as EbookInfo. Both classes are Serializable, so the whole object can be written out, for example
 * into an Intent extra. This works only while every field, including the list held in directory,
 * is itself serializable.
 */
package com.tj.tcm.ui.mine.vo.mineEbook;

import java.io.Serializable;
import java.util.List;

/**
 * 我的-我收藏的电子书
 */
public class MineEbookVo implements Serializable {
    /**
     * 图书id
     */
    private String ebookId;
    /**
     * 书名
     */
    private String ebookName;
    /**
     * 封面
     */
    private String ebookImgUrl;
    /**
     * 图书信息
     */
    private EbookInfo ebookInfo;

    public String getEbookId() {
        return ebookId;
    }

    public void setEbookId(String ebookId) {
        this.ebookId = ebookId;
    }

    public String getEbookName() {
        return ebookName;
    }

    public void setEbookName(String ebookName) {
        this.ebookName = ebookName;
    }

    public String getEbookImgUrl() {
        return ebookImgUrl;
    }

    public void setEbookImgUrl(String ebookImgUrl) {
        this.ebookImgUrl = ebookImgUrl;
    }

    /**
     * May be null when no nested record was set, so check it before reading its fields.
     */
    public EbookInfo getEbookInfo() {
        return ebookInfo;
    }

    public void setEbookInfo(EbookInfo ebookInfo) {
        this.ebookInfo = ebookInfo;
    }

    /**
     * The full book record. Each setter stores exactly the value it is given, with no checks.
     */
    public static class EbookInfo implements Serializable {
        private String id;
        private String name;
        private String author;
        private String classify;
        private String origin;
        private String pubDate;
        /**
         * The upper-case field name stays as it stands, and its accessors follow it as getISBN and
         * setISBN.
         */
        private String ISBN;
        /**
         * An int rather than text, so a value that was never set reads as 0.
         */
        private int isVip;
        private String contentIntro;
        /**
         * The table of contents, one string per entry, in list order. The getter returns this same
         * list, not a copy, so changes made through it show here too.
         */
        private List<String> directory;
        private String titleImgUrl;
        private String readUrl;
        private String epubTrial;
        /**
         * This price and the paper and activity prices below are all text, so each must be parsed
         * before it is compared or used in arithmetic.
         */
        private String price;
        private String paperPrice;
        private String activityPrice;
        /**
         * The paper book link and otherLinks are each kept as a single string, exactly as set.
         */
        private String paperBookLink;
        private String otherLinks;

        public String getId() {
            return id;
        }

        public void setId(String id) {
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPaperPrice() {
            return paperPrice;
        }

        public void setPaperPrice(String paperPrice) {
            this.paperPrice = paperPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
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
