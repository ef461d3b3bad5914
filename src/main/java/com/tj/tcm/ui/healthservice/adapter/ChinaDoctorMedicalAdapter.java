/*
 * Feeds a RecyclerView with a fixed ten rows: row 0 is a paging banner, and rows 1 to 9 are
 * service entries filled with fixed sample text and a colour. banner sizes the ViewPager from the
 * screen width and gives it six empty BannerPhotoBaseVo pages. It builds one indicator dot per
 * page and attaches a page listener. That listener marks the dot for the current page and writes
 * the chosen page into the caller's map under the row position. The adapter field selectPosition
 * holds the selected dot between callbacks and is reset on each banner bind.
 */
package com.tj.tcm.ui.healthservice.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.publicBanner.BannerViewPagerAdapter;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
    中医专科医护
 */
public class ChinaDoctorMedicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    private int BANNER = 0;
    private int CHINA_DOCTOR_LIST = 1;
    private Context context;
    private BannerViewPagerAdapter bannerVpAdapter;
    /**
     * Index of the dot now marked selected, or -1 when none is; every bind of the banner resets
     * it.
     */
    private int selectPosition = -1;
    /**
     * Owned by the caller; onPageSelected stores adapter position → last selected page index in
     * it.
     */
    private Map<Integer, Integer> map;

    public ChinaDoctorMedicalAdapter(Context context, Map<Integer, Integer> map) {
        this.context = context;
        this.map = map;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == BANNER) {
            View view = LayoutInflater.from(context).inflate(R.layout.china_doctor_banner_item, parent, false);
            holder = new ChinaDoctorBannerHolder(view);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.china_doctor_list_item, parent, false);
            holder = new ChinaDoctorListHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ChinaDoctorBannerHolder) {
            banner(holder, position);
        } else {
            ((ChinaDoctorListHolder) holder).iv_photo.setImageResource(R.color.color_2db38f);
            ((ChinaDoctorListHolder) holder).tv_title.setText("全身推拿");
            ((ChinaDoctorListHolder) holder).tv_out_print.setText("已售32");
            ((ChinaDoctorListHolder) holder).tv_price.setText("￥120");
            ((ChinaDoctorListHolder) holder).tv_content.setText("太一和中医养生会所");
        }

    }

    private void banner(RecyclerView.ViewHolder holder, final int pos) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ChinaDoctorBannerHolder) holder).vp_banner.getLayoutParams();
        // Sets the height to 131/320 of screen width with integer division, e.g. 360 px wide →
        // 360*131/320 = 147 px; the cast requires the pager's layout params to be FrameLayout
        // ones.
        layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 131 / 320;
        ((ChinaDoctorBannerHolder) holder).vp_banner.setLayoutParams(layoutParams);
        final List<BannerPhotoBaseVo> list = new ArrayList<>();
        list.add(new BannerPhotoBaseVo());
        list.add(new BannerPhotoBaseVo());
        list.add(new BannerPhotoBaseVo());
        list.add(new BannerPhotoBaseVo());
        list.add(new BannerPhotoBaseVo());
        list.add(new BannerPhotoBaseVo());
        // A new pager adapter is made on every bind, replacing the previous one.
        bannerVpAdapter = new BannerViewPagerAdapter(context, list);
        ((ChinaDoctorBannerHolder) holder).vp_banner.setAdapter(bannerVpAdapter);
        ((ChinaDoctorBannerHolder) holder).ll_points.removeAllViews();
        selectPosition = -1;
        for (int i = 0; i < list.size(); i++) {
            // One dot per banner entry, so six dots here.
            View view = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            ((ChinaDoctorBannerHolder) holder).ll_points.addView(view);
        }
        // Removes the listener from an earlier bind so that listeners don't stack on a recycled
        // holder.
        if (((ChinaDoctorBannerHolder) holder).pageListener != null) {
            ((ChinaDoctorBannerHolder) holder).vp_banner.removeOnPageChangeListener(((ChinaDoctorBannerHolder) holder).pageListener);
        }
        ((ChinaDoctorBannerHolder) holder).pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                map.put(pos, position);
                // Reduces the page to a dot index, e.g. page 8 with six entries → dot 2; nothing
                // changes when that dot is already selected.
                if (selectPosition != position % list.size()) {
                    ((ChinaDoctorBannerHolder) holder).ll_points.getChildAt(position % list.size()).setSelected(true);
                    // On the first selection after a bind, selectPosition is -1, so there is no
                    // previous dot to clear.
                    if (selectPosition >= 0) {
                        ((ChinaDoctorBannerHolder) holder).ll_points.getChildAt(selectPosition).setSelected(false);
                    }
                    selectPosition = position % list.size();

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        ((ChinaDoctorBannerHolder) holder).vp_banner.addOnPageChangeListener(((ChinaDoctorBannerHolder) holder).pageListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first adapter position is the banner; every other position is a list row.
        return position == 0 ? BANNER : CHINA_DOCTOR_LIST;
    }

    @Override
    public int getItemCount() {
        // Fixed count: one banner row plus nine sample rows.
        return 10;
    }

    public class ChinaDoctorListHolder extends RecyclerView.ViewHolder {
        private ImageView iv_photo;
        private TextView tv_title;
        private TextView tv_out_print;
        private TextView tv_price;
        private LinearLayout ll_parent;
        private TextView tv_content;

        public ChinaDoctorListHolder(View itemView) {
            super(itemView);
            iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_out_print = (TextView) itemView.findViewById(R.id.tv_out_print);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }

    public class ChinaDoctorBannerHolder extends RecyclerView.ViewHolder {
        private MyViewPager vp_banner;
        private LinearLayout ll_points;
        /**
         * Kept on the holder so the next bind can detach it before adding a new one.
         */
        private ViewPager.OnPageChangeListener pageListener;

        public ChinaDoctorBannerHolder(View itemView) {
            super(itemView);
            vp_banner = (MyViewPager) itemView.findViewById(R.id.vp_banner);
            ll_points = (LinearLayout) itemView.findViewById(R.id.ll_points);
        }
    }
}
