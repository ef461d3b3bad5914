package com.tj.tcm.vo.advertising;

/**
 * A start-up advertising picture. When tapped it is kept (as JSON) and opened after login the
 * way a home-feed advert is: type "1" opens link, type "2" opens the content named by
 * adContentType and adContentId / adId, as ContentVo's fields of the same names do.
 */
public class AdvertisingVo {
    private String id;
    private String imgUrl;
    private String type;
    private String link;
    private String adContentType;
    private String adContentId;
    private String adId;
    private boolean adIsCharge;

    public String getImgUrl() {
        return imgUrl;
    }
}
