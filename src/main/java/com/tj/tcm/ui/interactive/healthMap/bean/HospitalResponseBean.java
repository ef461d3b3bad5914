/*
 * Parsed details of one organisation, held under data. They cover name, type, level, contact
 * details, position, picture URLs, and the flags and contents of three tabs. Every field has only
 * a getter, so values come from whatever builds the object from the reply. A field the reply omits
 * keeps its Java default of null, 0 or false.
 */
package com.tj.tcm.ui.interactive.healthMap.bean;

import java.util.List;

/**
 * Reply of /client/getHospitalInfo: one organisation. isInformation, isDepartment and isExpert
 * tell which of the tabs (basic information, departments, experts) it has; information and
 * department hold the text of the first two tabs, expertList the third.
 */
public class HospitalResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Organisation type, 1 to 9.
         */
        private int type;
        private String level;
        private String address;
        private String phone;
        /**
         * 0.0 when the reply omits it, which cannot be told apart from a real zero coordinate.
         */
        private double latitude;
        private double longitude;
        private String enterFlag;
        /**
         * Stays null, not empty, when the reply has no pictures, so callers check before using it.
         */
        private List<String> imgUrlList;
        /**
         * The three tab flags default to false when absent and are read separately from
         * information, department and expertList, so a flag and its content can disagree.
         */
        private boolean isInformation;
        private boolean isDepartment;
        private boolean isExpert;
        private String information;
        private String department;
        /**
         * Stays null unless the reply supplies the list; an empty reply list gives an empty list
         * instead.
         */
        private List<ExpertListBean> expertList;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getLevel() {
            return level;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getEnterFlag() {
            return enterFlag;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public boolean isInformation() {
            return isInformation;
        }

        public boolean isDepartment() {
            return isDepartment;
        }

        public boolean isExpert() {
            return isExpert;
        }

        public String getInformation() {
            return information;
        }

        public String getDepartment() {
            return department;
        }

        public List<ExpertListBean> getExpertList() {
            return expertList;
        }
    }
}
