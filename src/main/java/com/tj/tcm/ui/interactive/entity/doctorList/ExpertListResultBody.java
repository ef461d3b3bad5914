/*
 * Expert-list reply whose data is exposed both as ExpertListBody and as a generic
 * CommonResultList.
 */
package com.tj.tcm.ui.interactive.entity.doctorList;

import com.tj.base.vo.CommonResultList;
import com.tj.base.vo.CommonResultListBody;

public class ExpertListResultBody extends CommonResultListBody{
	
	private ExpertListBody data;

	public ExpertListBody getData() {
		return data;
	}
	
	/**
	 * Returns the same data object as getData, upcast to CommonResultList.
	 */
	public CommonResultList getCommonResultList(){
		return data;
	}
}
