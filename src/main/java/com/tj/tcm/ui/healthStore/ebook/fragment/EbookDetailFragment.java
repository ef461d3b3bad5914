/*
 * Shows one e-book's details and up to three recommended books. initView reads the book from the
 * "ebook" argument and an int "type" that defaults to 1. It then either renders the HTML
 * introduction or lists the book's directory through the inner adapter, and in both cases fills
 * the fixed info fields. updateRecommendData fills three fixed slots from a list of
 * recommendations, using the bound slot views, and makes each slot open the detail screen for its
 * book. The inner adapter reads the directory from the book that initView stored.
 */
package com.tj.tcm.ui.healthStore.ebook.fragment;

import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.uiBase.fragment.BaseFragment;
import com.tj.base.widget.NoScrollListView;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookDetailActivity;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;

import java.io.Serializable;
import java.util.List;

//详情里面的fragment
public class EbookDetailFragment extends BaseFragment {

	/**
	 * Set only in initView when the "ebook" argument is present. The directory adapter reads from
	 * it, so it is non-null whenever that adapter exists.
	 */
	private EbookVo ebookVo;
	@BindView(R.id.tv_ebook_describe)
	TextView tvEbookDescribe;
	@BindView(R.id.ll_list)
	NoScrollListView llList;
	@BindView(R.id.tv_ebook_type)
	TextView tvEbookType;
	@BindView(R.id.tv_ebook_writer)
	TextView tvEbookWriter;
	@BindView(R.id.tv_ebook_time)
	TextView tvEbookTime;
	@BindView(R.id.tv_ebook_unit)
	TextView tvEbookUnit;
	@BindView(R.id.tv_ebook_number)
	TextView tvEbookNumber;
	@BindView(R.id.tv_ebook_statement)
	TextView tvEbookStatement;
	@BindView(R.id.iv_ebook_imgone)
	SimpleImageView ivEbookImgone;
	@BindView(R.id.tv_ebook_titleone)
	TextView tvEbookTitleone;
	@BindView(R.id.tv_ebook_nameone)
	TextView tvEbookNameone;
	@BindView(R.id.iv_ebook_imgtwo)
	SimpleImageView ivEbookImgtwo;
	@BindView(R.id.tv_ebook_titletwo)
	TextView tvEbookTitletwo;
	@BindView(R.id.tv_ebook_nametwo)
	TextView tvEbookNametwo;
	@BindView(R.id.iv_ebook_imgthree)
	SimpleImageView ivEbookImgthree;
	@BindView(R.id.tv_ebook_titlethree)
	TextView tvEbookTitlethree;
	@BindView(R.id.tv_ebook_namethree)
	TextView tvEbookNamethree;
	@BindView(R.id.ll_recommend)
	LinearLayout llRecommend;
	@BindView(R.id.ll_ebook_one)
	LinearLayout llEbookOne;
	@BindView(R.id.ll_ebook_two)
	LinearLayout llEbookTwo;
	@BindView(R.id.ll_ebook_three)
	LinearLayout llEbookThree;



	@Override
	protected void initView() {
		// Without arguments or a book, nothing is filled and the layout keeps its defaults.
		if (getArguments() != null && getArguments().getSerializable("ebook") != null) {
			ebookVo = (EbookVo) getArguments().getSerializable("ebook");
			// Any type other than 1 selects the directory view.
			int type = getArguments().getInt("type", 1);
			if (type == 1) {//简介
				tvEbookDescribe.setVisibility(View.VISIBLE);
				Spanned spanned = Html.fromHtml(ebookVo.getContentIntro());
				tvEbookDescribe.setText(spanned);
				llList.setVisibility(View.GONE);
			} else {//目录
				tvEbookDescribe.setVisibility(View.GONE);
				llList.setVisibility(View.VISIBLE);
				// The adapter is attached only after ebookVo is set, because its count comes from
				// the book's directory.
				llList.setAdapter(new ListViewAdapter());
			}
			tvEbookType.setText(ebookVo.getClassify());
			tvEbookWriter.setText(ebookVo.getAuthor());
			tvEbookTime.setText(ebookVo.getPubDate());
			tvEbookUnit.setText(ebookVo.getOrigin());
			tvEbookNumber.setText(ebookVo.getISBN());
		}
	}

	/**
	 * 更新推荐的数据
	 * @param list
	 */
	public void updateRecommendData(final List<EbookVo> list){
		// Slots are filled from the third down. A slot whose index is past the end of the list
		// becomes INVISIBLE rather than GONE, so it keeps its space, and it is disabled. For a
		// list of 2, slots one and two show books 0 and 1 and slot three stays blank. The list
		// must not be null, since its size is read first.
		if (list.size() >= 3) {
			llEbookThree.setVisibility(View.VISIBLE);
			ivEbookImgthree.setImageUrl(list.get(2).getTitleImgUrl());
			tvEbookNamethree.setText(list.get(2).getAuthor());
			tvEbookTitlethree.setText(list.get(2).getName());
			llEbookThree.setEnabled(true);
			llEbookThree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each listener captures the final list, so a tap opens the book held at that
					// index.
					Intent intent = new Intent(context, EbookDetailActivity.class);
					intent.putExtra("ebook", (Serializable) list.get(2));
					context.startActivity(intent);
				}
			});
		} else {
			llEbookThree.setVisibility(View.INVISIBLE);
			llEbookThree.setEnabled(false);
		}
		if (list.size() >= 2) {
			llEbookTwo.setVisibility(View.VISIBLE);
			ivEbookImgtwo.setImageUrl(list.get(1).getTitleImgUrl());
			tvEbookNametwo.setText(list.get(1).getAuthor());
			tvEbookTitletwo.setText(list.get(1).getName());
			llEbookTwo.setEnabled(true);
			llEbookTwo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, EbookDetailActivity.class);
					intent.putExtra("ebook", (Serializable) list.get(1));
					context.startActivity(intent);
				}
			});

		} else {
			llEbookTwo.setVisibility(View.INVISIBLE);
			llEbookTwo.setEnabled(false);
		}
		if (list.size() >= 1) {
			llEbookOne.setVisibility(View.VISIBLE);
			ivEbookImgone.setImageUrl(list.get(0).getTitleImgUrl());
			tvEbookNameone.setText(list.get(0).getAuthor());
			tvEbookTitleone.setText(list.get(0).getName());
			llEbookOne.setEnabled(true);
			llEbookOne.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, EbookDetailActivity.class);
					intent.putExtra("ebook", (Serializable) list.get(0));
					context.startActivity(intent);
				}
			});
			// The whole recommend section is shown when there is at least one book and removed
			// entirely for an empty list.
			llRecommend.setVisibility(View.VISIBLE);
		} else {
			llEbookOne.setVisibility(View.INVISIBLE);
			llEbookOne.setEnabled(false);
			llRecommend.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_ebook_detail;
	}


	/**
	 * Lists the directory entries of ebookVo, one text row per entry.
	 */
	public class ListViewAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return ebookVo.getDirectory().size();
		}

		@Override
		public Object getItem(int position) {
			return ebookVo.getDirectory().get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// Rows are recycled: a new row is inflated only when none is passed in. Its holder is
			// kept in the view's tag, so later calls skip findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_ebook_directory_layout, null);
				viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Each directory entry is cast to CharSequence, so entries must be text.
			viewHolder.tvName.setText((CharSequence) ebookVo.getDirectory().get(position));
			return convertView;
		}

		/**
		 * Caches the row's text view.
		 */
		public class ViewHolder{
			private TextView tvName;

		}
	}
}
