/*
 * Turns a list of entry groups into pages, where each page is a GridView whose own adapter draws
 * one group. The outer list's size is therefore the page count, and each inner list's size is the
 * number of cells on that page. Taps reach the FunctionItemViewClick with the tapped
 * HomeFunctionVo, not its position. The outer and inner lists are kept by reference, so the pager
 * must be told of any change through notifyDataSetChanged.
 */
package com.tj.tcm.ui.publicFunction;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.tj.base.fresco.SimpleImageView;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.tcm.R;
import com.tj.tcm.vo.home.HomeFunctionVo;

import java.util.List;

/**
 * The function entries of the home page, one page per group (PublicFunctionViewHolder makes
 * groups of up to 10), shown as a grid of icon and name. A tap on an entry is passed to the
 * FunctionItemViewClick.
 */
public class FunctionViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<List<HomeFunctionVo>> totalList;
    /**
     * May be null, and then taps do nothing.
     */
    private FunctionItemViewClick itemViewClick;

    public FunctionViewPagerAdapter(Context context, List<List<HomeFunctionVo>> totalList, FunctionItemViewClick itemViewClick) {
        this.mContext = context;
        this.totalList = totalList;
        this.itemViewClick = itemViewClick;
    }

    @Override
    public int getCount() {
        return totalList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The root of the page layout must be a GridView, because the inflated view is cast to
        // one.
        GridView gvFunction = (GridView) LayoutInflater.from(mContext).inflate(R.layout.function_view_pager_adapter_page, container, false);
        // A new grid adapter is made each time a page is built, over the group at that page's
        // index.
        gvFunction.setAdapter(new FunctionGridAdapter(totalList.get(position)));
        container.addView(gvFunction);
        // The grid itself is the page key, which isViewFromObject compares by identity.
        return gvFunction;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The entries of one page.
     */
    private class FunctionGridAdapter extends BaseAdapter {
        private List<HomeFunctionVo> list;

        FunctionGridAdapter(List<HomeFunctionVo> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id points to a different entry if the group is
            // reordered.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is, so the picture, name and listener are all set
            // again below and no old entry remains in a reused cell.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.function_view_pager_adapter_item, parent, false);
            }
            // Declared final so that the listener made below holds this exact entry.
            final HomeFunctionVo vo = list.get(position);
            SimpleImageView ivFunction = (SimpleImageView) convertView.findViewById(R.id.iv_function);
            TextView tvFunctionName = (TextView) convertView.findViewById(R.id.tv_function_name);
            ivFunction.setImageUrl(vo.getPicUrl());
            tvFunctionName.setText(vo.getName());
            convertView.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    if (itemViewClick != null) {
                        // The entry itself is passed rather than its position, so the receiver
                        // needs no knowledge of how the entries were grouped.
                        itemViewClick.itemClick(vo);
                    }
                }
            });
            return convertView;
        }
    }

    public interface FunctionItemViewClick {
        void itemClick(HomeFunctionVo homeFunctionVo);
    }
}
