/*
 * Shows one hospital's details, identified by the "hospitalId" intent extra. On startup it checks
 * the local database to set the collect toggle, wires the image gallery and starts a POST to
 * "/client/getHospitalInfo". When the response arrives, it decides which tabs exist, fills the
 * header views and gallery, passes text and the expert list to the tab fragments, and saves a
 * browsing-history row. The name, address, phone, coordinates, type and enter flag from the
 * response are kept in fields that the collect, dial and map click handlers read later. Until the
 * response lands, those handlers work with the default values.
 */
package com.tj.tcm.ui.interactive.healthMap.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.db.DbMgr;
import com.tj.tcm.sharedPreference.SharedPreferencesUtil;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.adapter.HospitalDetailsViewpagerAdapter;
import com.tj.tcm.ui.interactive.fragment.DoctorMessageFragment;
import com.tj.tcm.ui.interactive.fragment.OfficeSituationFragment;
import com.tj.tcm.ui.interactive.healthMap.bean.ExpertListBean;
import com.tj.tcm.ui.interactive.healthMap.bean.HospitalResponseBean;
import com.tj.tcm.ui.interactive.healthMap.bean.MapViewListBean;
import com.tj.tcm.ui.interactive.healthMap.gallery.CardAdapter;
import com.tj.tcm.ui.interactive.healthMap.gallery.CardScaleHelper;
import com.tj.tcm.ui.interactive.healthMap.gallery.SpeedRecyclerView;
import com.tj.tcm.ui.mine.HistoryMessageEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HospitalDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recyclerView)
    SpeedRecyclerView mRecyclerView;
    @BindView(R.id.hospital_details_ph_phone)
    TextView hospitalDetailsPhPhone;
    @BindView(R.id.hospital_details_ph_tab)
    TabLayout hospitalDetailsPhTab;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    /**
     * Parallel to fragmentsList: the title at index i labels the fragment at index i. Both lists
     * are filled together in initFragmentData.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    @BindView(R.id.hospital_details_ph_vp)
    ViewPager bottomViewPage;
    @BindView(R.id.hospital_details_ph_title)
    TextView hospitalDetailsPhTitle;
    @BindView(R.id.hospital_details_ph_area)
    TextView hospitalDetailsPhArea;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_call_phone)
    LinearLayout rl_call_phone;
    /**
     * These three fragments stay null unless the response enables their tab, and the success
     * callback's null checks depend on that.
     */
    private DoctorMessageFragment baseInformFragment;
    private DoctorMessageFragment departmentFragment;
    private OfficeSituationFragment officeSituationFragment;
    /**
     * Both coordinates stay 0 until the response arrives; the address click treats a zero in
     * either one as location not loaded yet.
     */
    private double longitude;
    private double latitude;
    private int mType;
    private String name;
    private String address;
    public String phone;
    /**
     * Read once when the activity object is built, then used for every collect, uncollect and
     * history database call.
     */
    final String userId = SharedPreferencesUtil.getInstance(context).getUserId();
    /**
     * The gallery adapter is given this list. The success callback refreshes the gallery by
     * clearing and refilling this same list and then notifying the adapter.
     */
    List<String> imgUrlList = new ArrayList<>();
    CardAdapter gralleyAdapter = new CardAdapter(imgUrlList);
    private String hospitalId;
    /**
     * Stays "0" until the response supplies its enter flag, and is passed along when saving a
     * collect.
     */
    private String enterFlag="0";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_hospital_details;
    }

    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @Override
    protected void initView() {
        hospitalId = getIntent().getStringExtra("hospitalId");
        // A red icon with "取消" means the hospital is already collected; a black icon with "收藏"
        // means it is not.
        boolean collectHospitalState = DbMgr.getInstance().getHistoryTblMgr().isCollectHospital(hospitalId, userId);
        if (collectHospitalState) {
            ivRight.setImageResource(R.mipmap.ic_collect_red);
            tv_right.setText("取消");
        } else {
            ivRight.setImageResource(R.mipmap.ic_collect_black);
            tv_right.setText("收藏");
        }
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database is queried again on each click instead of keeping a flag, so the
                // toggle always follows the stored state.
                boolean check = DbMgr.getInstance().getHistoryTblMgr().isCollectHospital(hospitalId, userId);
                if (!check) {
                    ivRight.setImageResource(R.mipmap.ic_collect_red);
                    tv_right.setText("取消");
                    String fistImage = getHeadImage();
                    // Saves the fields as they stand. Before the response arrives, name, address
                    // and phone are null and the image is "".
                    DbMgr.getInstance().getHistoryTblMgr().saveHospitalCollect(hospitalId, userId, name, fistImage, address,phone, enterFlag);
                    ToastTools.showToast(context, "收藏成功");
                } else {
                    ivRight.setImageResource(R.mipmap.ic_collect_black);
                    ToastTools.showToast(context, "已取消");
                    tv_right.setText("收藏");
                    // Only removal posts a hospital-type HistoryMessageEvent so that subscribers
                    // can refresh; saving a collect posts nothing.
                    DbMgr.getInstance().getHistoryTblMgr().deleteCollectHospital(hospitalId, userId);
                    HistoryMessageEvent historyMessageEvent = new HistoryMessageEvent();
                    historyMessageEvent.setHistoryMessageType(HistoryMessageEvent.HISTORY_MESSAGE_TYPE_HOSPITAL);
                    EventBus.getDefault().post(historyMessageEvent);
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(gralleyAdapter);
        CardScaleHelper mCardScaleHelper = new CardScaleHelper();
        mCardScaleHelper.setCurrentItemPos(2);
        mCardScaleHelper.attachToRecyclerView(mRecyclerView);
        // The request is started last, so the adapter and helper are wired before the callback can
        // touch the gallery.
        getHospitalInfoForNet(hospitalId);
    }

    /**
     * Returns the first gallery URL, or "" when the list is empty; for example, a list of three
     * URLs gives element 0.
     */
    private String getHeadImage() {
        String fistImage = "";
        if (imgUrlList.size() >= 1) {
            fistImage = imgUrlList.get(0);
        }
        return fistImage;
    }

    /**
     * Tabs are added in a fixed order (basic info, department, experts), only for the flags that
     * are true. For example, information=true, department=false, expert=true gives two tabs, 基本信息
     * then 专家情况. The first two tabs use separate instances of the same fragment class.
     */
    private void initFragmentData(HospitalResponseBean.DataBean data) {
        if (data.isInformation()) {
            titleList.add("基本信息");
            baseInformFragment = new DoctorMessageFragment();
            fragmentsList.add(baseInformFragment);
        }
        if (data.isDepartment()) {
            titleList.add("科室信息");
            departmentFragment = new DoctorMessageFragment();
            fragmentsList.add(departmentFragment);
        }
        if (data.isExpert()) {
            titleList.add("专家情况");
            officeSituationFragment = new OfficeSituationFragment();
            fragmentsList.add(officeSituationFragment);
        }
        HospitalDetailsViewpagerAdapter hospitalDetailsViewpagerAdapter = new HospitalDetailsViewpagerAdapter(getSupportFragmentManager(), titleList, fragmentsList);
        bottomViewPage.setAdapter(hospitalDetailsViewpagerAdapter);
        // Setting the limit to the tab count keeps every tab's fragment alive, so data pushed by
        // setMessage or setData is not lost on swipe.
        bottomViewPage.setOffscreenPageLimit(titleList.size());
        hospitalDetailsPhTab.setupWithViewPager(bottomViewPage);
    }

    @Override
    protected void addListener() {
        rl_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the trimmed text shown in the phone view, not the phone field.
                String trim = hospitalDetailsPhPhone.getText().toString().trim();
                diallPhone(trim);
            }
        });
        ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (longitude != 0 && latitude != 0) {
                    MapViewListBean mapViewListBean = new MapViewListBean();
                    mapViewListBean.setAddress(address);
                    mapViewListBean.setLatitude(latitude);
                    mapViewListBean.setLongitude(longitude);
                    mapViewListBean.setName(name);
                    // Expects a numeric id string, because Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int i = Integer.parseInt(hospitalId);
                    mapViewListBean.setId(i);
                    mapViewListBean.setPhone(phone);
                    mapViewListBean.setType(mType);
                    Navigate.startHealthyMapViewActivity(context, longitude, latitude, "2", mapViewListBean);
                } else {
                    ToastTools.showToast(context,"暂未获取位置信息请稍后！");
                }
            }
        });
    }
    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. An empty
     * number gives the URI "tel:".
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    private void getHospitalInfoForNet(String hospitalId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        // The dialog is hidden at the start of both the success and failure callbacks.
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/getHospitalInfo", params, new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                hideProgressDialog();
                Gson gson = new Gson();
                // When data is null, nothing below runs: no tabs are built, the views keep their
                // layout text, and no history row is written.
                HospitalResponseBean resonseBean = gson.fromJson(response, HospitalResponseBean.class);
                HospitalResponseBean.DataBean data = resonseBean.getData();
                if (data != null) {
                    // This must run before the setMessage and setData calls below, because it
                    // creates the fragments those calls depend on.
                    initFragmentData(data);
                    mType = data.getType();
                    name = data.getName();
                    enterFlag = data.getEnterFlag();
                    latitude = data.getLatitude();
                    longitude = data.getLongitude();
                    // Null or empty values are shown as "", while the fields keep the raw value
                    // for the click handlers.
                    tvHospitalName.setText(TextUtils.isEmpty(name) ? "" : name);
                    String level = data.getLevel();
                    hospitalDetailsPhTitle.setText(TextUtils.isEmpty(level) ? "" : level);
                    address = data.getAddress();
                    hospitalDetailsPhArea.setText(TextUtils.isEmpty(address) ? "" : address);
                    phone = data.getPhone();
                    hospitalDetailsPhPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                    List<String> imgList = data.getImgUrlList();
                    // Clearing first makes the response replace the gallery contents instead of
                    // appending to them.
                    imgUrlList.clear();
                    imgUrlList.addAll(imgList);
                    gralleyAdapter.notifyDataSetChanged();
                    String information = data.getInformation();
                    if (baseInformFragment != null) {
                        baseInformFragment.setMessage(information);
                    }
                    String department = data.getDepartment();
                    if (departmentFragment != null) {
                        departmentFragment.setMessage(department);
                    }
                    List<ExpertListBean> expertList = data.getExpertList();
                    if (officeSituationFragment != null) {
                        officeSituationFragment.setData(expertList);
                    }
                    // Browsing history is written for every loaded hospital, with or without the
                    // expert tab. It uses the flag from the response.
                    String fistImage = getHeadImage();
                    // The activity field is qualified because the enclosing method's parameter has
                    // the same name; both carry the same value.
                    DbMgr.getInstance().getHistoryTblMgr().saveHospitalHistory(HospitalDetailsActivity.this.hospitalId, userId, name, fistImage, address,phone,data.getEnterFlag());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                hideProgressDialog();
                // On failure the server or network message is shown as a toast, and no tabs or
                // history are created.
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    @Override
    protected String getViewTitle() {
        return "机构详情";
    }
}
