package com.tj.tcm.ui.specialistRole.bean;

import java.io.Serializable;

/**
 * One certificate picture of an expert. Registration stores the uploaded picture id here; the
 * profile read from the server holds the picture address.
 */
public class CertificateUrl implements Serializable {

    private String certificateUrl;

    public String getCertificateUrl() {
        return certificateUrl;
    }

    public void setCertificateUrl(String certificateUrl) {
        this.certificateUrl = certificateUrl;
    }
}
