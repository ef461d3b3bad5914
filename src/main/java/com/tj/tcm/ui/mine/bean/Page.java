/*
 * Tracks paging for list requests: a page number that starts at 0 and a page size that defaults to
 * 10. The page number is moved with nextPage, rollBackPage, and setCurrentPage, or reset with
 * setFirstPage.
 */
package com.tj.tcm.ui.mine.bean;

public class Page {
	/**
	 * 列表默认一开始的页码值，默认一开始为0
	 */
	public static final int DEFAULT_FIRST_PAGE = 0;

	/**
	 * 默认每页数据数目
	 */
	public static final int DEFAULT_PAGE_SIZE = 10;

	/**
	 * 当前页码
	 */
	private Integer pageNo = 0;

	/**
	 * 每页数据数目
	 */
	private int pageSize = DEFAULT_PAGE_SIZE;

	public Page() {
	}

	/**
	 * A size of 0 keeps the default of 10; any other value, including a negative one, is used as
	 * given.
	 */
	public Page(int mpagesize) {
		if (mpagesize != 0) {
			this.pageSize = mpagesize;
		}
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * 第一页归零处理
	 */
	public void setFirstPage() {
		pageNo = DEFAULT_FIRST_PAGE;
	}

	public int getCurrentPage() {
		synchronized (pageNo) {
			return pageNo;
		}
	}

	public void setCurrentPage(int currentPage) {
		synchronized (pageNo) {
			pageNo = currentPage;
		}
	}

	public void nextPage() {
		synchronized (pageNo) {
			pageNo = pageNo + 1;
		}
	}

	/**
	 * Steps back only while above the first page: 1 becomes 0, but 0 stays as it is.
	 */
	public void rollBackPage() {
		synchronized (pageNo) {
			int tmp = pageNo;
			if (tmp > DEFAULT_FIRST_PAGE) {
				pageNo = tmp - 1;
			}
		}
	}

	public boolean isFirstPage() {
		// pageNo is unboxed here, so the check is true only when it holds 0.
		return pageNo == DEFAULT_FIRST_PAGE;
	}
}
