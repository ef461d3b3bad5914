/*
 * Sets up a vertical list of e-books: initView gives the RecyclerView a linear layout manager and
 * an EbookRecyAdapter built from the context. It needs non-null arguments, since it reads the
 * "type" string from them.
 */
package com.tj.tcm.ui.healthStore.ebook.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.adapter.EbookRecyAdapter;

/**
 * 电子书列表页面
 */

public class EbookListFragment extends BaseFragment {

	@BindView(R.id.ebook_recy)
	RecyclerView ebookRecy;

	@Override
	protected void initView() {
		getArguments().getString("type");
		ebookRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        EbookRecyAdapter ebookRecyAdapter = new EbookRecyAdapter(getContext());
        ebookRecy.setAdapter(ebookRecyAdapter);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_ebook_list;
	}


}
