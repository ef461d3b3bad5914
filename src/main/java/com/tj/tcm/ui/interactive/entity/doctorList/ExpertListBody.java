/*
 * Page of experts built on CommonResultList, carrying a string status, a message and the ExpertVo
 * entries.
 */
package com.tj.tcm.ui.interactive.entity.doctorList;

import com.tj.base.vo.CommonResultList;

import java.util.List;

public class ExpertListBody extends CommonResultList{

	private String suc;
	private String message;
	private List<ExpertVo> list;

	/**
	 * The raw List return type drops the ExpertVo element type, so callers must cast each element.
	 */
	public List getList() {
		return list;
	}

	public String getSuc() {
		return suc;
	}

	public String getMessage() {
		return message;
	}
}
