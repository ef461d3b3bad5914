/*
 * Supplies the pages of a banner pager: each page shows one banner's image and optional title, and
 * tapping the image opens the e-book detail screen for an entry of a second list. The constructor
 * stores the context and both lists as given. getCount decides whether the pager wraps, and
 * instantiateItem maps any pager position back onto the banner list with a modulo, so the same
 * banners repeat as the user swipes. destroyItem removes the view that instantiateItem added and
 * returned, and isViewFromObject compares against that same view.
 */
package com.tj.tcm.ui.healthStore.ebook.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.StringUtil;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthStore.ebook.activity.EbookDetailActivity;
import com.tj.tcm.ui.healthStore.vo.ebook.EbookVo;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.io.Serializable;
import java.util.List;

public class EbookBannerAdapter extends PagerAdapter {
	private List<BannerPhotoBaseVo> urlList;
	private Context mContext;
	private List<EbookVo> voList;
	public EbookBannerAdapter(Context context, List<BannerPhotoBaseVo> urlList, List<EbookVo> voList) {
		this.mContext = context;
		this.urlList = urlList;
		this.voList = voList;
	}

	@Override
	public int getCount() {
		// With two or more banners the count is Integer.MAX_VALUE, so swiping seems endless. With
		// one banner there is a single page, and with none there is no page.
		return urlList.size() > 1 ? Integer.MAX_VALUE : urlList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		final View view = LayoutInflater.from(mContext).inflate(R.layout.item_knowledge_banner_pic_layout, null);
		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		// Position is reduced modulo the banner count: with 3 banners, position 7 gives 7 % 3 = 1,
		// the second banner. An empty title leaves the layout's own text in place.
		if (!StringUtil.isEmpty(urlList.get(position % urlList.size()).getTitle())) {
			tvTitle.setText(urlList.get(position % urlList.size()).getTitle());
		}
		final SimpleImageView banner_image = (SimpleImageView) view.findViewById(R.id.banner_image);
		banner_image.setImageUrl(urlList.get(position % urlList.size()).getImgUrl());
		banner_image.setOnClickListener(new OnClickLimitListener() {
			@Override
			public void onClickLimit(View v) {
				// With no e-book entries the tap does nothing. Otherwise the entry at the same
				// modulo index is sent as the "ebook" extra.
				if (voList != null && voList.size() > 0) {
					Intent intent = new Intent(mContext, EbookDetailActivity.class);
					intent.putExtra("ebook", (Serializable) voList.get(position % urlList.size()));
					mContext.startActivity(intent);
				}
			}
		});
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
