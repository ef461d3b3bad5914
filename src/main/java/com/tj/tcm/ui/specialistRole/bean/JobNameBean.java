package com.tj.tcm.ui.specialistRole.bean;

/**
 * One title card of the expert registration: the card id (1 to 5) and its name, the chosen title
 * name and id, whether it is shown ("1") or not ("0"), and the certificate picture as uploaded
 * (url) and as picked on the device (urllocal).
 */
public class JobNameBean {

    private int id;
    private String name;
    private String selectName;
    private String selectNameId;
    private String isOpen;
    private String url;
    private String urllocal;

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

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getSelectNameId() {
        return selectNameId;
    }

    public void setSelectNameId(String selectNameId) {
        this.selectNameId = selectNameId;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrllocal() {
        return urllocal;
    }

    public void setUrllocal(String urllocal) {
        this.urllocal = urllocal;
    }
}
