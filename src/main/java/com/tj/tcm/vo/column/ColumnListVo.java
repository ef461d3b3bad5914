/*
 * Describes one column: its images, title, price, subscriber count, introduction, share link,
 * expert and list of ContentVo items, plus three yes/no flags.
 */
package com.tj.tcm.vo.column;

import com.tj.base.vo.CommonResultList;
import com.tj.tcm.vo.ContentVo;

import java.util.List;

public class ColumnListVo  extends CommonResultList {

    private String bigImgUrl;
    private String listImgUrl;
    private String title;
    private String subscribeCount;
    private String price;

    private List<ContentVo > list;

    /**
     * The three flags start false, so a value that is never set reads as not an expert, not
     * charged and not subscribed.
     */
    private boolean isExpert= false;
    private boolean isCharge =false;
    private boolean isSubscribe=false;
    private String introduction;
    private ExpertVo expert;
    private String shareUrl;

    /**
     * This has the same signature as the getList that other CommonResultList subclasses override,
     * so it overrides it too, with a ContentVo-typed result.
     */
    public List<ContentVo> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getSubscribeCount() {
        return subscribeCount;
    }

    public String getPrice() {
        return price;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public boolean isExpert() {
        return isExpert;
    }

    public boolean isCharge() {
        return isCharge;
    }

    public ExpertVo getExpert() {
        return expert;
    }

    public boolean isSubscribe() {
        return isSubscribe;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * This is the only setter here, so the subscription flag is the one value this class lets
     * callers change.
     */
    public void setSubscribe(boolean subscribe) {
        isSubscribe = subscribe;
    }

    public String getIntroduction() {
        return introduction;
    }

    /**
     * ExpertVo is a non-static inner class, so each instance belongs to an enclosing ColumnListVo.
     * It holds the expert's id, name, professional field and list image.
     */
    public class ExpertVo {
        private String id;
        private String name;
        private String professional;
        private String listImgUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getProfessional() {
            return professional;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }
    }
}
