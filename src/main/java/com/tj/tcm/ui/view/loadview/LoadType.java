/*
 * Lists the two load modes, automatic load and manual load.
 */
package com.tj.tcm.ui.view.loadview;

public enum LoadType {

	/**
	 * 自动加载
	 */
	AUTO_LOAD,
	/**
	 * 手动加载
	 */
	MANUAL_LOAD

}
