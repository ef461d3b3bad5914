/*
 * Shows a refreshable list of medical organisations that can be filtered by grade and by type, and
 * opens a map around the user once a location fix is known. initDataView builds both filter lists,
 * requests the organisation types, starts location and triggers the first load. The overrides
 * supply the URL, a request body built from the level and type fields, and the row list. A pick in
 * a filter popup writes level or type and then reloads, so the next request carries the new
 * choice. The location listener fills two coordinates that the top-right icon reads; until a fix
 * arrives, the icon only shows a toast.
 */
package com.tj.tcm.ui.interactive.healthMap.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.RefreshListBaseActivity;
import com.tj.base.utils.ImageLoaderUtil;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.utils.ToastTools;
import com.tj.tcm.R;
import com.tj.tcm.ui.Navigate;
import com.tj.tcm.ui.interactive.healthMap.adapter.LevelAdapter;
import com.tj.tcm.ui.interactive.healthMap.bean.LevelBean;
import com.tj.tcm.ui.interactive.healthMap.bean.MapListBean;
import com.tj.tcm.ui.interactive.healthMap.bean.OrganTypeListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 中医地图: lists the organisations from /client/listHospital, filtered by hospital grade and by
 * organisation type (the types come from /client/hospital/listType). A row opens the
 * organisation's details; the top-right icon opens the map of the organisations around the
 * user's position.
 */
public class HealthyMapActivity extends RefreshListBaseActivity {

    /**
     * Grades offered by the level filter, after "全部".
     */
    private static final String[] LEVELS = {"三级甲等", "三级乙等", "二级甲等", "二级乙等", "一级"};
    /**
     * Location types that carry a fix (GPS and network).
     */
    private static final int LOC_TYPE_GPS = 61;
    private static final int LOC_TYPE_NETWORK = 161;

    /**
     * The rows that are shown; this same list object is returned by getViewListData and is read by
     * getItemCount and onBindViewHolder.
     */
    private List<MapListBean> voList = new ArrayList<>();
    /**
     * Entry 0 of levelList and typeList is "全部", carries the every-value id and starts checked.
     * levelList is complete after initDataView, while typeList grows only when the type request
     * answers.
     */
    private List<LevelBean> levelList = new ArrayList<>();
    private List<LevelBean> typeList = new ArrayList<>();
    private TextView tvLevel;
    private TextView tvType;
    /**
     * Only the most recently opened popup; the item listener dismisses it through this field.
     */
    private PopupWindow popupWindow;
    /**
     * "" stands for every grade and is not sent.
     */
    private String level = "";
    /**
     * "0" stands for every type and is not sent.
     */
    private String type = "0";

    /**
     * Created in initDataView, stopped after the first usable fix, and stopped again in onDestroy.
     */
    private LocationClient mLocationClient;
    /**
     * Stay 0 until a fix arrives.
     */
    private double locationLatitude;
    private double locationLongitude;

    @Override
    protected int getContentViewId() {
        return R.layout.healthy_map_activity;
    }

    @Override
    protected String getViewTitle() {
        return "中医地图";
    }

    /**
     * The type request is asynchronous, so if the type popup opens before the answer arrives it
     * offers only "全部".
     */
    @Override
    protected void initDataView() {
        tvLevel = (TextView) findViewById(R.id.healthy_map_activity_level);
        tvType = (TextView) findViewById(R.id.healthy_map_activity_type);
        levelList.add(new LevelBean("", "全部", true));
        for (String name : LEVELS) {
            levelList.add(new LevelBean(name, name, false));
        }
        typeList.add(new LevelBean("0", "全部", true));
        getOrganTypeList();

        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Any other location type leaves the coordinates at 0 and keeps the client running
                // for later callbacks.
                if (bdLocation.getLocType() == LOC_TYPE_GPS || bdLocation.getLocType() == LOC_TYPE_NETWORK) {
                    locationLatitude = bdLocation.getLatitude();
                    locationLongitude = bdLocation.getLongitude();
                    // Stopping after the first fix means the coordinates do not follow the user
                    // afterwards.
                    mLocationClient.stop();
                }
            }
        });
        // The listener is registered before start so that it receives the results.
        mLocationClient.start();

        // The first load runs with level "" and type "0", so its request body is empty.
        loadListData();
    }

    @Override
    protected void addListener() {
        tvLevel.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                showSelectPop(levelList, true);
            }
        });
        tvType.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                showSelectPop(typeList, false);
            }
        });
        // When ivRight is null, the map cannot be opened from this screen.
        if (ivRight != null) {
            ivRight.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    // A coordinate of exactly 0 counts as no fix, so both must be nonzero before
                    // the map opens.
                    if (locationLatitude != 0 && locationLongitude != 0) {
                        // Longitude is passed before latitude.
                        Navigate.startHealthyMapViewActivity(context, locationLongitude, locationLatitude, "1", null);
                    } else {
                        ToastTools.showToast(context, "暂未获取位置信息请稍后！");
                    }
                }
            });
        }
    }

    /**
     * Fills the type filter with the server's organisation types 1 to 9, after "全部". Types the
     * server leaves out are not offered.
     */
    private void getOrganTypeList() {
        // Posts an empty body; the type list is filled in the callback, not before this call
        // returns.
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/hospital/listType?", new HashMap<String, String>(), new HttpCallback<String>() {
            @Override
            public void onSucce(String response) {
                // A null parse result or a missing list adds nothing, which leaves only "全部".
                OrganTypeListBean resonseBean = new Gson().fromJson(response, OrganTypeListBean.class);
                OrganTypeListBean.ListBean data = resonseBean == null ? null : resonseBean.list;
                if (data != null) {
                    // The nine name fields are read in order, so that index i becomes id i + 1.
                    String[] names = {data.organType1, data.organType2, data.organType3, data.organType4, data.organType5,
                            data.organType6, data.organType7, data.organType8, data.organType9};
                    for (int i = 0; i < names.length; i++) {
                        // Empty or null names are skipped without shifting ids: with organType2
                        // empty, organType3 still gets id "3".
                        if (!TextUtils.isEmpty(names[i])) {
                            typeList.add(new LevelBean(String.valueOf(i + 1), names[i], false));
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // On failure the type filter keeps only "全部" and the error text is shown.
                ToastTools.showToast(context, errMsg);
            }
        });
    }

    /**
     * Drops the choices below the filter bar. Picking one checks it alone, shows it in the bar
     * (the filter's own label for "全部") and reloads the list.
     */
    private void showSelectPop(final List<LevelBean> list, final boolean isLevel) {
        // A new view, adapter and popup are built on every open, but the check state lives in the
        // shared list, so the last choice shows as checked again.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final LevelAdapter adapter = new LevelAdapter(context, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new LevelAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // Exactly one entry stays checked: picking position 2 unchecks entries 0 and 1 and
                // checks entry 2.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(i == position);
                }
                adapter.notifyDataSetChanged();
                LevelBean bean = list.get(position);
                if (isLevel) {
                    // Picking "全部" sets level to "" (or type to "0"), which getRequestBodyMap then
                    // leaves out of the body.
                    level = bean.getId();
                    tvLevel.setText(position == 0 ? "等级" : bean.getName());
                } else {
                    type = bean.getId();
                    tvType.setText(position == 0 ? "类型" : bean.getName());
                }
                // The popup closes first, and reloadListData then sees the level or type that was
                // just written.
                popupWindow.dismiss();
                reloadListData();
            }
        });
        // The last argument makes the popup focusable.
        popupWindow = new PopupWindow(recyclerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Anchored under the filter bar at full width.
        popupWindow.showAsDropDown(findViewById(R.id.healthy_map_activity_filter));
    }

    /**
     * Every row uses one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return voList.size();
    }

    /**
     * Only MapListViewHolder rows are bound; any other holder is left untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MapListViewHolder) {
            ((MapListViewHolder) holder).onBindViewHolder(voList.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.healthy_map_activity_item, parent, false);
        return new MapListViewHolder(inflate);
    }

    /**
     * Example: level "三级甲等" with type "0" gives {level=三级甲等}, and level "" with type "3" gives
     * {type=3}.
     */
    @Override
    public HashMap<String, String> getRequestBodyMap() {
        HashMap<String, String> bodyMap = new HashMap<>();
        if (!TextUtils.isEmpty(level)) {
            bodyMap.put("level", level);
        }
        if (!"0".equals(type)) {
            bodyMap.put("type", type);
        }
        return bodyMap;
    }

    @Override
    public String getRequestServerUrl() {
        return "/client/listHospital";
    }

    @Override
    public List getViewListData() {
        return voList;
    }

    @Override
    protected void onDestroy() {
        // The client may still be running if no usable fix ever came, so it is stopped here before
        // the activity goes away.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach the activity's context.
     */
    public class MapListViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvGrade;
        private TextView tvAddress;
        private TextView tvPhone;

        public MapListViewHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.healthy_map_activity_item_img);
            tvName = (TextView) itemView.findViewById(R.id.healthy_map_activity_item_name);
            tvGrade = (TextView) itemView.findViewById(R.id.healthy_map_activity_item_level);
            tvAddress = (TextView) itemView.findViewById(R.id.healthy_map_activity_item_address);
            tvPhone = (TextView) itemView.findViewById(R.id.healthy_map_activity_item_phone);
        }

        public void onBindViewHolder(final MapListBean bean) {
            // Null or empty fields show as empty text rather than as the text "null".
            tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            tvGrade.setText(TextUtils.isEmpty(bean.getLevel()) ? "" : bean.getLevel());
            tvAddress.setText("地址：" + (TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress()));
            tvPhone.setText("电话：" + (TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone()));
            // Clearing first keeps a reused row from showing the previous picture while the new
            // one loads.
            ivImg.setImageDrawable(null);
            ImageLoaderUtil.load(context, bean.getListImgUrl(), ivImg);
            itemView.setOnClickListener(new OnClickLimitListener() {
                @Override
                public void onClickLimit(View v) {
                    // The numeric id is turned into a string by concatenation.
                    Navigate.startHospitalDetailsActivity(context, "" + bean.getId());
                }
            });
        }
    }
}
