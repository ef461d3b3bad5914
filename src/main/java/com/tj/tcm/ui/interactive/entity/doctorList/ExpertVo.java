/*
 * One expert entry in the doctor list. It holds an id, a consult flag and a count of traditional
 * Chinese medicine academic works, plus name, department, title, hospital data, profession, an
 * entry flag and two image URLs. It also holds three flag/price pairs for image, voice and video
 * consultation. Most fields have a getter and a setter. The hospital list and the six consultation
 * fields have getters only, so within this class nothing but direct field access can set them, and
 * they stay null unless filled that way.
 */
package com.tj.tcm.ui.interactive.entity.doctorList;

import com.tj.tcm.vo.HospitalVo;

import java.util.List;

/**
 * 医生列表实体类
 */

public class ExpertVo {

	/*
	扩展：专家主键id，是否有预约，中医学术的数量
	 */

	private int id;  //专家id

	/**
	 * The accessors are isConsult/setConsult, so by JavaBeans naming the property is "consult"
	 * while the field itself is named isConsult.
	 */
	private boolean isConsult; //是否有预约

	private int specialSum;  //默认为0，0为没有中医学术

	private String name;    //名字

	private int contentType; //内容类型

	private String department; //科室

	private String technicalTitle; //职称

	private String hospitalName;  //所属医院

	/**
	 * Kept alongside the single hospitalName string; there is no setter for it.
	 */
	private List<HospitalVo> hospitalList;

	private String professional; //职业

	private int enterFlag; //  入驻标识
	
	private String listImgUrl; //列表图片url
	
	private String bigImgUrl; //放大图片url

	/**
	 * Flags and money amounts are all Strings; nothing here parses or validates them, so any
	 * numeric use needs its own parsing and must handle null.
	 */
	private String imageConsultFlag;
	private String imageConsultMoneyAmount;
	private String voiceConsultFlag;
	private String voiceConsultMoneyAmount;
	private String videoConsultFlag;
	private String videoConsultMoneyAmount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isConsult() {
		return isConsult;
	}

	public void setConsult(boolean consult) {
		isConsult = consult;
	}

	public int getSpecialSum() {
		return specialSum;
	}

	public void setSpecialSum(int specialSum) {
		this.specialSum = specialSum;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}

	public String getDepartment() {
		return department;
	}
	
	public void setDepartment(String department) {
		this.department = department;
	}

	public String getTechnicalTitle() {
		return technicalTitle;
	}

	public void setTechnicalTitle(String technicalTitle) {
		this.technicalTitle = technicalTitle;
	}

	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	public List<HospitalVo> getHospitalList() {
		return hospitalList;
	}

	public String getProfessional() {
		return professional;
	}
	
	public void setProfessional(String professional) {
		this.professional = professional;
	}

	public int getEnterFlag() {
		return enterFlag;
	}

	public void setEnterFlag(int enterFlag) {
		this.enterFlag = enterFlag;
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

	public String getImageConsultFlag() {
		return imageConsultFlag;
	}

	public String getImageConsultMoneyAmount() {
		return imageConsultMoneyAmount;
	}

	public String getVoiceConsultFlag() {
		return voiceConsultFlag;
	}

	public String getVoiceConsultMoneyAmount() {
		return voiceConsultMoneyAmount;
	}

	public String getVideoConsultFlag() {
		return videoConsultFlag;
	}

	public String getVideoConsultMoneyAmount() {
		return videoConsultMoneyAmount;
	}
}
