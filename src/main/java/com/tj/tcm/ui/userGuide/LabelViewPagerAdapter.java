/*
 * Pages the user's label choices. Each inner list of endList becomes one GridView page with its
 * own small adapter. The selected state lives in each LabelVo, not in the views, so it survives
 * when the pager destroys a page and builds it again later. Each tap writes the model first and
 * then repaints from it.
 */
package com.tj.tcm.ui.userGuide;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.tj.tcm.R;
import com.tj.tcm.vo.label.LabelVo;

import java.util.List;

/**
 * The health knowledge labels, one page per group (UserLabelSelectActivity makes groups of up to
 * 8). A tap on a label flips its selected flag, which the activity reads when committing.
 */
public class LabelViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Outer list is the pages, and each inner list holds the labels of one page.
     */
    private List<List<LabelVo>> endList;

    public LabelViewPagerAdapter(Context context, List<List<LabelVo>> endList) {
        this.mContext = context;
        this.endList = endList;
    }

    @Override
    public int getCount() {
        return endList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and then added by hand, so the GridView itself is both
        // what is added and what is returned.
        GridView gvLabel = (GridView) LayoutInflater.from(mContext).inflate(R.layout.label_view_pager_adapter_page, container, false);
        gvLabel.setAdapter(new LabelGridAdapter(endList.get(position)));
        container.addView(gvLabel);
        return gvLabel;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the page view drops its GridView. The choices stay in the LabelVo objects.
        container.removeView((View) object);
    }

    /**
     * Shows a label as selected or not.
     */
    private static void showSelected(TextView tvLabel, boolean selected) {
        tvLabel.setSelected(selected);
        // White text on green marks a selected label; dark text on light grey marks an unselected
        // one.
        tvLabel.setTextColor(selected ? Color.parseColor("#ffffff") : Color.parseColor("#333333"));
        tvLabel.setBackgroundColor(selected ? Color.parseColor("#2db38f") : Color.parseColor("#f2f2f2"));
    }

    /**
     * The labels of one page.
     */
    private class LabelGridAdapter extends BaseAdapter {
        private List<LabelVo> list;

        LabelGridAdapter(List<LabelVo> list) {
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the grid offers one.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.label_view_pager_adapter_item, parent, false);
            }
            final TextView tvLabel = (TextView) convertView.findViewById(R.id.tv_label);
            final LabelVo labelVo = list.get(position);
            tvLabel.setText(labelVo.getLabel());
            showSelected(tvLabel, labelVo.isSelected());
            // A new listener is set on every bind, so a reused row toggles the label it now shows,
            // not an earlier one.
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is flipped first, then the view is repainted from it, so the view
                    // and the data cannot drift apart.
                    labelVo.setSelected(!labelVo.isSelected());
                    showSelected(tvLabel, labelVo.isSelected());
                }
            });
            return convertView;
        }
    }
}
