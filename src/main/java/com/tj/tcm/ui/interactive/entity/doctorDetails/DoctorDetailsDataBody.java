/*
 * Expert-details reply that adds a DoctorDetailsBody payload to CommonResultBody's common fields.
 */
package com.tj.tcm.ui.interactive.entity.doctorDetails;

import com.tj.base.vo.CommonResultBody;

/**
 * 专家详情
 */

public 	class DoctorDetailsDataBody extends CommonResultBody {
	
	private DoctorDetailsBody data;

	public DoctorDetailsBody getData() {
		return data;
	}
	
}
