/*
 * Binds the header row of an organization details screen. It sets name, description, phone and
 * address text, adds a dial action on the phone block and a map action on the address block, and
 * builds an auto-advancing carousel from the organization's pictures. Each picture becomes a
 * BannerPhotoBaseVo carrying the store id, shown through MedicalBannerAdapter with one indicator
 * dot per picture. A holder-owned Handler re-posts itself every 2000 ms to step the pager, and the
 * same handler and message code go to a BannerAttachListener. The caller's map, keyed by row
 * layout position, keeps each row's last page so it can be restored on rebind.
 */
package com.tj.tcm.ui.healthservice.viewholder.orgDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.healthservice.adapter.MedicalBannerAdapter;
import com.tj.tcm.ui.healthservice.vo.medicalOrganizationDetails.OrganizationDetailsVo;
import com.tj.tcm.ui.interactive.healthMap.bean.MapViewListBean;
import com.tj.tcm.vo.BannerPhotoBaseVo;
import com.tj.tcm.publicViewHolder.BannerAttachListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MedicalBannerHolder extends RecyclerView.ViewHolder {
    private MyViewPager vp_banner;
    private LinearLayout ll_points;
    private TextView medical_details_ph_title;
    private TextView medical_details_ph_area;
    private TextView medical_details_ph_phone;
    private TextView medical_details_describe;
    private TextView tv_tao_can;
    private RelativeLayout rlPhone;
    private LinearLayout llAddress;
    private int selectPosition = -1;
    private final int BANNER_MESSAGE = 100;
    private MedicalBannerAdapter bannerVpAdapter;
    /**
     * Kept so the next bind can remove exactly the listener this holder added, leaving any other
     * pager listeners in place.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**************************
     * 操作Banner任务
     ****************************/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                int item = vp_banner.getCurrentItem();
                item++;
                vp_banner.setCurrentItem(item);
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000L);
            }
        }
    };

    public MedicalBannerHolder(View itemView) {
        super(itemView);
        vp_banner = itemView.findViewById(R.id.medical_vp_banner);
        ll_points = itemView.findViewById(R.id.ll_points);
        medical_details_ph_title = itemView.findViewById(R.id.medical_details_ph_title);
        medical_details_ph_area = itemView.findViewById(R.id.medical_details_ph_area);
        medical_details_ph_phone = itemView.findViewById(R.id.medical_details_ph_phone);
        medical_details_describe = itemView.findViewById(R.id.medical_details_describe);
        tv_tao_can = itemView.findViewById(R.id.tv_tao_can);
        rlPhone = itemView.findViewById(R.id.rl_phone);
        llAddress = itemView.findViewById(R.id.ll_address);
        itemView.addOnAttachStateChangeListener(new BannerAttachListener(handler, BANNER_MESSAGE, ll_points));
    }

    /**
     * 设定显示数据
     */
    public void onBindViewHolder(final Context context, final int position, final Map<Integer, Integer> map, final OrganizationDetailsVo detailsVo) {
        // When the details are null nothing is bound, including the carousel, so the timer and
        // views stay as the previous bind left them.
        if (detailsVo != null) {
            medical_details_ph_title.setText(detailsVo.getStore_name());
            medical_details_describe.setText(detailsVo.getDescription());
            medical_details_ph_phone.setText(detailsVo.getTelephone());
            medical_details_ph_area.setText(detailsVo.getAddress());
            rlPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer prefilled with "tel:" plus the phone string and
                    // leaves placing the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + detailsVo.getTelephone());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
            llAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero longitude or latitude counts as having no position, so a toast is
                    // shown instead of opening the map.
                    if (detailsVo.getLng() != 0 && detailsVo.getLat() != 0) {
                        MapViewListBean mapViewListBean = new MapViewListBean();
                        mapViewListBean.setAddress(detailsVo.getAddress());
                        mapViewListBean.setLatitude(detailsVo.getLat());
                        mapViewListBean.setLongitude(detailsVo.getLng());
                        mapViewListBean.setName(detailsVo.getStore_name());
                        // The store id must be a numeric string, or parseInt throws
                        // NumberFormatException inside this click.
                        int i = Integer.parseInt(detailsVo.getStore_id());
                        mapViewListBean.setId(i);
                        mapViewListBean.setPhone(detailsVo.getTelephone());
                        // The context is cast to Activity, so the map tap works only when the
                        // holder is bound with an Activity context.
                        Navigate.startHealthyMapViewActivity((Activity) context, detailsVo.getLng(), detailsVo.getLat(), "4",mapViewListBean);
                    } else {
                        ToastTools.showToast(context, "暂未获取位置信息请稍后！");
                    }
                }
            });
            tv_tao_can.setText("优惠套餐");

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vp_banner.getLayoutParams();
            // Uses the same 16:9 sizing from screen width with integer division; a width of 720
            // gives 720 * 9 / 16 = 405 pixels.
            layoutParams.height = DeviceInfoUtil.getScreenWidth(context) * 9 / 16;
            vp_banner.setLayoutParams(layoutParams);
            final List<BannerPhotoBaseVo> list = new ArrayList<BannerPhotoBaseVo>();
            if (detailsVo.getPics() != null && detailsVo.getPics().size() > 0) {
                for (int i = 0; i < detailsVo.getPics().size(); i++) {
                    BannerPhotoBaseVo vo = new BannerPhotoBaseVo();
                    // Every picture gets the same store id, because the id comes from the details
                    // and not from the picture; a non-numeric store id makes parseInt throw here.
                    int group_id = Integer.parseInt(detailsVo.getStore_id());
                    // The cast requires each entry of getPics() to be a String, otherwise a
                    // ClassCastException ends the bind.
                    vo.setImgUrl((String) detailsVo.getPics().get(i));
                    vo.setId(group_id);
                    list.add(vo);
                }
            }

            // Clearing pending ticks on every bind keeps rebinding to one timer chain, and stops
            // it when the list is now too short.
            handler.removeMessages(BANNER_MESSAGE);
            if (list.size() > 2) {
                //只有3个以上的广告才开始轮播
                // The first advance comes after 2000 ms.
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000);
            }

            bannerVpAdapter = new MedicalBannerAdapter(context, list);
            vp_banner.setAdapter(bannerVpAdapter);


            ll_points.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View point = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
                ll_points.addView(point);
            }

            if (pageChangeListener != null) {
                vp_banner.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int layoutPosition = getLayoutPosition();
                    // Records the shown page under this row's adapter position so that a later
                    // bind of the same position can return to it.
                    map.put(layoutPosition, position);
                    // Modulo maps the page index onto the dots; with 4 pictures, page 6 selects
                    // dot 2 and clears the dot selected before it, if there was one.
                    if (selectPosition != position % list.size()) {
                        ll_points.getChildAt(position % list.size()).setSelected(true);
                        if (selectPosition >= 0) {
                            ll_points.getChildAt(selectPosition).setSelected(false);
                        }
                        selectPosition = position % list.size();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            vp_banner.addOnPageChangeListener(pageChangeListener);

            // The dots were just rebuilt, so the first one is marked and the tracked index reset
            // to 0 before any saved page is restored.
            selectPosition = 0;
            if (ll_points.getChildCount() > 0) {
                ll_points.getChildAt(selectPosition).setSelected(true);
            }
            // Only the entry whose key matches the bound position is applied; a stored {0=5} makes
            // a rebind of row 0 jump to item 5.
            Iterator<Map.Entry<Integer, Integer>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Integer> next = iter.next();
                int key = next.getKey();
                int val = next.getValue();
                if (position == key) {
                    vp_banner.setCurrentItem(val);
                }
            }
        }

    }
}
