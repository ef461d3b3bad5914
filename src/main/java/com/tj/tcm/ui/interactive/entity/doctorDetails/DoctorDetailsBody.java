/*
 * A flat data holder. Each consultation kind (image, voice, video) is described by three parallel
 * fields: an int flag, a string charge marker and a string amount, which a caller reads together.
 * Every field except hospitalName has only a getter, so its value is whatever filled the object.
 * Absent ints read 0, so a missing flag is not 1 and a missing onlineStatus matches offline.
 * Absent strings and lists read null, and amounts stay strings that are never parsed here.
 */
package com.tj.tcm.ui.interactive.entity.doctorDetails;

import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;
import com.tj.tcm.vo.HospitalVo;

import java.util.List;

/**
 * Data of /client/getExpertInfo: one expert with the consultation kinds offered (flag 1 when
 * open, isCharge "0" when free), weekly online time, columns, ebooks and past consultations.
 */
public class DoctorDetailsBody {

    private int id;
    private String name;
    private String department;
    private String technicalTitle;
    /**
     * May be null or empty; its entries are not joined into hospitalName here.
     */
    private List<HospitalVo> hospitalList;
    /**
     * Not sent by the server: the screen joins the hospital names into it.
     */
    private String hospitalName;
    private String professional;
    private String describe;
    private String recommendedReason;
    private String listImgUrl;
    private String bigImgUrl;
    private String shareURL;
    /**
     * 1 online, 0 offline.
     */
    private int onlineStatus;
    /**
     * Weekly online schedule; null when the data has none.
     */
    private DoctorDetailsVo onlineTimeQuantum;

    /**
     * Image consultation: the flag is 1 when open. Read it with imageIsCharge and
     * imageConsultMoneyAmount; the charge marker is a string, so compare it with "0" using equals,
     * not ==.
     */
    private int imageConsultFlag;
    private String imageIsCharge;
    private String imageConsultMoneyAmount;
    /**
     * Voice consultation follows the same three-field pattern as image: flag, string charge
     * marker, string amount.
     */
    private int voiceConsultFlag;
    private String voiceConsultIsCharge;
    private String voiceConsultMoneyAmount;
    /**
     * Video consultation follows the same pattern, and its charge marker is also a string.
     */
    private int videoConsultFlag;
    private String videoConsultIsCharge;
    private String videoConsultMoneyAmount;

    /**
     * Columns, ebooks and past consultations are each null when absent from the data, so callers
     * must check them before iterating.
     */
    private List<SpecialListBean> specialList;
    private List<EbookVo> expertEbookList;
    private List<ConsultListBean> consultList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDepartment() {
        return department;
    }

    public String getTechnicalTitle() {
        return technicalTitle;
    }

    public List<HospitalVo> getHospitalList() {
        return hospitalList;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    /**
     * The only setter in this class; it overwrites any earlier value with the joined hospital
     * text.
     */
    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getProfessional() {
        return professional;
    }

    public String getDescribe() {
        return describe;
    }

    public String getRecommendedReason() {
        return recommendedReason;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public String getShareURL() {
        return shareURL;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public DoctorDetailsVo getOnlineTimeQuantum() {
        return onlineTimeQuantum;
    }

    public int getImageConsultFlag() {
        return imageConsultFlag;
    }

    public String getImageIsCharge() {
        return imageIsCharge;
    }

    public String getImageConsultMoneyAmount() {
        return imageConsultMoneyAmount;
    }

    public int getVoiceConsultFlag() {
        return voiceConsultFlag;
    }

    public String getVoiceConsultIsCharge() {
        return voiceConsultIsCharge;
    }

    public String getVoiceConsultMoneyAmount() {
        return voiceConsultMoneyAmount;
    }

    public int getVideoConsultFlag() {
        return videoConsultFlag;
    }

    public String getVideoConsultIsCharge() {
        return videoConsultIsCharge;
    }

    public String getVideoConsultMoneyAmount() {
        return videoConsultMoneyAmount;
    }

    public List<SpecialListBean> getSpecialList() {
        return specialList;
    }

    public List<EbookVo> getExpertEbookList() {
        return expertEbookList;
    }

    public List<ConsultListBean> getConsultList() {
        return consultList;
    }

    /**
     * A column (special) written by the expert.
     */
    public static class SpecialListBean {

        /**
         * Each column keeps only its id, title and list image.
         */
        private int id;
        private String title;
        private String listImgUrl;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }
    }

    /**
     * A past consultation with the member's appraisal. tags holds words separated by spaces.
     */
    public static class ConsultListBean {

        private String nickName;
        private String createTime;
        private String appraise;
        private String description;
        /**
         * Returned as one string; splitting it into words is left to the caller.
         */
        private String tags;

        public String getNickName() {
            return nickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getAppraise() {
            return appraise;
        }

        public String getDescription() {
            return description;
        }

        public String getTags() {
            return tags;
        }
    }
}
