/*
 * Loads the details of one service group through the "o2o_group_detail" request and fills a
 * header, a picture carousel and two tabs, one for the description and one for user reviews.
 * initView sends the request with the group_id from the launch bundle. The success callback stores
 * serviceProjectDetailDataVo, which the address and buy clicks later depend on. banner builds the
 * carousel pages and indicator dots, and a Handler moves the pager forward on a timer until
 * onDestroy removes the pending message. The buy button passes name, id, price, the first picture
 * and the user's phone to PayOrderActivity.
 */
package com.tj.tcm.ui.healthservice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.DeviceInfoUtil;
import com.tj.base.utils.StringUtil;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.base.widget.MyViewPager;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.healthservice.adapter.ServiceProjectVpAdapter;
import com.tj.tcm.ui.healthservice.fragment.ServiceDescribeFragment;
import com.tj.tcm.ui.healthservice.fragment.UserEvaluateFragment;
import com.tj.tcm.ui.healthservice.vo.serviceProject.ServiceProjectDetailBody;
import com.tj.tcm.ui.healthservice.vo.serviceProject.ServiceProjectDetailDataVo;
import com.tj.tcm.ui.interactive.healthMap.bean.MapViewListBean;
import com.tj.tcm.ui.publicBanner.BannerViewPagerAdapter;
import com.tj.tcm.vo.BannerConstant;
import com.tj.tcm.vo.BannerPhotoBaseVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceProjectActivity extends BaseActivity {

    @BindView(R.id.medical_vp_banner)
    MyViewPager medicalVpBanner;
    @BindView(R.id.ll_points)
    LinearLayout llPoints;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_service_describe)
    TextView tvServiceDescribe;
    @BindView(R.id.tv_xian_price)
    TextView tvXianPrice;
    @BindView(R.id.tv_yuan_price)
    TextView tvYuanPrice;
    @BindView(R.id.liji_buy)
    TextView lijiBuy;
    @BindView(R.id.tv_hospital_title)
    TextView tvHospitalTitle;
    @BindView(R.id.medical_details_ph_areaimg)
    ImageView medicalDetailsPhAreaimg;
    @BindView(R.id.medical_details_ph_area)
    TextView medicalDetailsPhArea;
    @BindView(R.id.medical_details_ph_phoneimg)
    ImageView medicalDetailsPhPhoneimg;
    @BindView(R.id.medical_details_ph_phone)
    TextView medicalDetailsPhPhone;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coor_layout)
    CoordinatorLayout coorLayout;
    @BindView(R.id.service_project_tab)
    TabLayout serviceProjectTab;
    @BindView(R.id.service_project_vp)
    ViewPager serviceProjectVp;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;

    /**
     * titleList and fragments are filled in the same order, so tab i is titled titleList[i] and
     * shows fragments[i].
     */
    private ArrayList<String> titleList = new ArrayList<>(); //标题集合
    private ArrayList<Fragment> fragments = new ArrayList<>(); //Fragment
    private BannerViewPagerAdapter bannerVpAdapter;
    /**
     * Holds -1 until the first page is selected, so that first selection has no earlier dot to
     * clear.
     */
    private int selectPosition = -1; //当前被选中的点
    private ServiceDescribeFragment serviceDescribeFragment;
    private UserEvaluateFragment userEvaluateFragment;
    /**
     * Stays empty unless the launch bundle holds a non-empty group_id. The request is sent with
     * whatever value is here.
     */
    private String group_id = "";
    private ServiceProjectDetailDataVo serviceProjectDetailDataVo;
    /**
     * Copied from the loaded detail. Both stay 0.0 until then, and the address click treats 0.0 as
     * no location yet.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_project;
    }

    @Override
    protected void initView() {
        if (bundle != null && !StringUtil.isEmpty(bundle.getString("group_id"))) {
            group_id = bundle.getString("group_id");
        }
        HashMap<String, String> map_params = new HashMap<>();  //参数
        map_params.put("group_id", group_id);

        // The response is cast to ServiceProjectDetailBody. If its data is null, nothing on the
        // screen is filled and the buy click keeps doing nothing.
        loadData("o2o_group_detail", map_params, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody commonResultBody) {
                if (((ServiceProjectDetailBody) commonResultBody).getDatas() != null) {
                    serviceProjectDetailDataVo = ((ServiceProjectDetailBody) commonResultBody).getDatas();
                    tvServiceTitle.setText(serviceProjectDetailDataVo.getGroup_name());
                    tvServiceDescribe.setText(serviceProjectDetailDataVo.getGroup_intro());
                    tvXianPrice.setText("￥" + serviceProjectDetailDataVo.getGroup_price());
                    tvYuanPrice.setText("原价：￥" + serviceProjectDetailDataVo.getOriginal_price());
                    tvHospitalTitle.setText(serviceProjectDetailDataVo.getStore_name());
                    medicalDetailsPhArea.setText(serviceProjectDetailDataVo.getAddress());
                    medicalDetailsPhPhone.setText(serviceProjectDetailDataVo.getTelephone());
                    latitude = serviceProjectDetailDataVo.getLat();
                    longitude = serviceProjectDetailDataVo.getLng();

                    serviceProjectDetailDataVo.getGroup_pics();

                    serviceProjectDetailDataVo.getGroup_help();

                    banner(serviceProjectDetailDataVo.getGroup_pics());

                    tvTitle.setText("服务项目详情");
                    titleList.add("服务详情");
                    titleList.add("用户评价");
                    serviceDescribeFragment = new ServiceDescribeFragment();
                    userEvaluateFragment = new UserEvaluateFragment();

                    // Only the review tab gets group_id as an argument. The description tab
                    // receives the whole detail as JSON further down.
                    Bundle bundle = new Bundle();
                    bundle.putString("group_id", group_id);
                    userEvaluateFragment.setArguments(bundle);

                    fragments.add(serviceDescribeFragment);
                    fragments.add(userEvaluateFragment);

                    // Tab titles come from the adapter, which is built from titleList and
                    // fragments.
                    serviceProjectTab.setupWithViewPager(serviceProjectVp);
                    ServiceProjectVpAdapter serviceProjectVpAdapter = new ServiceProjectVpAdapter(getSupportFragmentManager(), titleList, fragments);
                    serviceProjectVp.setAdapter(serviceProjectVpAdapter);

                    // The same detail object is turned back into a JSON string with Gson and
                    // handed to the description fragment.
                    serviceDescribeFragment.setData(new Gson().toJson(((ServiceProjectDetailBody) commonResultBody).getDatas()));
                }
            }
        });
    }

    @Override
    protected void addListener() {

    }

    /**
     * Makes the pager a 16:9 box and builds one page per picture URL and one indicator dot per
     * page. A page listener then moves the highlight from dot to dot.
     */
    private void banner(List<String> group_pics) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) medicalVpBanner.getLayoutParams();
        // Integer arithmetic: a screen 1080 px wide gives 1080 * 9 / 16 = 607 px of height.
        layoutParams.height = ((DeviceInfoUtil.getScreenWidth(context)) * 9) / 16;
        medicalVpBanner.setLayoutParams(layoutParams);
        List<BannerPhotoBaseVo> banner = new ArrayList<>();  //banner数据

        for (int i = 0; i < group_pics.size(); i++) {
            BannerPhotoBaseVo bannerPhotoBaseVo = new BannerPhotoBaseVo(group_pics.get(i));
            banner.add(bannerPhotoBaseVo);
        }

        // Auto-advance starts only with three or more pictures. Any queued message is removed
        // first, so a repeated call does not start a second chain. The first step comes after 2000
        // ms, and later steps come after BannerConstant.BANNER_TIME.
        if (banner.size() > 2) {
            handler.removeMessages(BANNER_MESSAGE);
            handler.sendEmptyMessageDelayed(BANNER_MESSAGE, 2000);
        }

        bannerVpAdapter = new BannerViewPagerAdapter(context, banner);
        medicalVpBanner.setAdapter(bannerVpAdapter);
        llPoints.removeAllViews();

        // One dot is inflated and added for each picture, so llPoints child i matches picture i.
        // The removeAllViews call above keeps dots from an earlier call from piling up.
        for (int i = 0; i < banner.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_public_banner_point, null);
            llPoints.addView(view);
        }

        medicalVpBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages map onto dots by remainder. With 3 pictures, position 4 lights dot 4 % 3 =
                // 1. The new dot is selected before the old one is cleared, and selecting the same
                // dot again changes nothing.
                if (selectPosition != position % (banner.size())) {
                    //根据传递过来的selected显示不同的底部圆点
                    llPoints.getChildAt(position % (banner.size())).setSelected(true);

                    //取消之前被选中的点
                    if (selectPosition >= 0) {
                        llPoints.getChildAt(selectPosition).setSelected(false);
                    }

                    selectPosition = position % (banner.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private final int BANNER_MESSAGE = 100;
    /**
     * Each BANNER_MESSAGE moves the pager one page forward and queues the next message, so the
     * chain keeps running until removeMessages cancels it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BANNER_MESSAGE) {
                int position = medicalVpBanner.getCurrentItem();
                position++;

                medicalVpBanner.setCurrentItem(position);
                //切换到下一张轮播图
                handler.sendEmptyMessageDelayed(BANNER_MESSAGE, BannerConstant.BANNER_TIME);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing the queued message ends the timer chain, so the handler no longer moves the
        // pager after the screen is destroyed.
        handler.removeMessages(BANNER_MESSAGE);
        super.onDestroy();
    }

    @OnClick({R.id.liji_buy, R.id.medical_details_ph_areaimg, R.id.medical_details_ph_phoneimg, R.id.rl_address, R.id.ll_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                // Needs both coordinates non-zero and the detail loaded; a coordinate of exactly
                // 0.0 counts as unknown. The store id must parse as an int to fill the map entry.
                if ((longitude != 0.0 && latitude != 0.0) && (serviceProjectDetailDataVo != null)) {
                    MapViewListBean mapViewListBean = new MapViewListBean();
                    mapViewListBean.setAddress(serviceProjectDetailDataVo.getAddress());
                    mapViewListBean.setLatitude(latitude);
                    mapViewListBean.setLongitude(longitude);
                    mapViewListBean.setName(serviceProjectDetailDataVo.getStore_name());
                    int i = Integer.parseInt(serviceProjectDetailDataVo.getStore_id());
                    mapViewListBean.setId(i);
                    mapViewListBean.setPhone(serviceProjectDetailDataVo.getTelephone());

                    // Longitude is passed before latitude in this call.
                    Navigate.startHealthyMapViewActivity(context, longitude, latitude, "3", mapViewListBean);
                } else {
                    ToastTools.showToast(context, "暂未获取位置信息请稍后！");
                }

                break;
            case R.id.liji_buy:
                // 详情尚未加载时不处理
                if (serviceProjectDetailDataVo == null) {
                    break;
                }
                // These extra keys must match the ones PayOrderActivity reads in initView. If the
                // name, price or phone value is null there, that screen stays unfilled.
                Intent intent = new Intent(context, PayOrderActivity.class);
                List<String> group_pics = serviceProjectDetailDataVo.getGroup_pics();
                // With no pictures the group_pic extra is left out. PayOrderActivity then shows
                // no picture.
                if (group_pics != null && group_pics.size() > 0) {
                    intent.putExtra("group_pic", group_pics.get(0));
                }
                intent.putExtra("group_name", serviceProjectDetailDataVo.getGroup_name());
                intent.putExtra("group_id", serviceProjectDetailDataVo.getGroup_id());
                intent.putExtra("price", serviceProjectDetailDataVo.getGroup_price());
                // group_number carries the signed-in user's phone, which PayOrderActivity shows as
                // the contact number on the order.
                intent.putExtra("group_number", getSharedPreferencesUtil().getUserPhone());
                context.startActivity(intent);
                break;
            case R.id.ll_phone:
                // Dials whatever text the phone view shows, trimmed. Before the detail loads, that
                // is the layout's initial text.
                String phoneNum = medicalDetailsPhPhone.getText().toString().trim();
                diallPhone(phoneNum);
                break;
        }
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     *
     * @param phoneNum 电话号码
     */
    public void diallPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call by itself. The
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

}
