/*
 * Describes one ebook, or a non-book row of the ebook list marked by itemType, as plain fields
 * with getters and setters and no logic. Because it implements Serializable, a whole object can be
 * put into an Intent extra. The same book fields appear in RecommendEbookVo.EbookInfoBean, but
 * there the id is an int and the three prices are doubles, while here they are strings.
 */
package com.tj.tcm.ui.healthStore.vo.ebook;

import java.io.Serializable;
import java.util.List;

/**
 * 电子书vo. Passed between screens as the Serializable "ebook" extra.
 */
public class EbookVo implements Serializable {
    /**
     * 列表行类型：2轮播，3筛选栏，其他为图书行（只在本地列表中使用）
     */
    private String itemType;
    /**
     * 图书id
     */
    private String id;
    /**
     * 书名
     */
    private String name;
    /**
     * 作者
     */
    private String author;
    /**
     * 分类
     */
    private String classify;
    /**
     * 出版单位
     */
    private String origin;
    /**
     * 出版时间
     */
    private String pubDate;
    /**
     * ISBN
     */
    private String ISBN;
    /**
     * 是否会员图书：1是
     */
    private int isVip;
    /**
     * 简介（html）
     */
    private String contentIntro;
    /**
     * 目录
     */
    private List<String> directory;
    /**
     * 封面
     */
    private String titleImgUrl;
    /**
     * 阅读地址
     */
    private String readUrl;
    /**
     * 试读地址
     */
    private String epubTrial;
    /**
     * 价格
     */
    private String price;
    /**
     * 纸书价格
     */
    private String paperPrice;
    /**
     * 活动价格
     */
    private String activityPrice;
    /**
     * 纸书链接
     */
    private String paperBookLink;
    /**
     * 其他链接
     */
    private String otherLinks;

    /**
     * Builds a book row: itemType stays null, and every other field waits for its setter.
     */
    public EbookVo() {
    }

    /**
     * A list row that is not a book, such as the filter bar row of the ebook home list.
     */
    public EbookVo(String itemType) {
        // Only itemType is set; the book fields stay null and isVip stays 0, so such a row carries
        // no book.
        this.itemType = itemType;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * The id is text here, while EbookInfoBean keeps it as an int; copying it with String.valueOf
     * turns 42 into "42".
     */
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

    /**
     * An int that reads 0 when never set, so an unset flag never equals the 1 that marks a member
     * book.
     */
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

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<String> getDirectory() {
        return directory;
    }

    /**
     * Keeps the caller's list by reference instead of copying it.
     */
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

    /**
     * A string, so no rounding or number format is applied here; copying the bean's double price
     * 12.0 with String.valueOf gives "12.0", not "12".
     */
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
