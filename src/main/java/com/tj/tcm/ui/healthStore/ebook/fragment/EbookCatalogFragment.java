/*
 * Catalog page fragment that only supplies its layout and does no view setup.
 */
package com.tj.tcm.ui.healthStore.ebook.fragment;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;

//目录的fragment
public class EbookCatalogFragment extends BaseFragment {

	@Override
	protected void initView() {

	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_ebook_catalog;
	}
}
