/*
 * Shows a one-column list of nearby health services and medical institutions, fetched after a
 * one-shot Baidu location fix. initView builds the views and starts location. MyLocationListener
 * stores the coordinates and, on result code 61 or 161, calls getServiceAllData, which posts them
 * with a fixed distance. updateListView rebuilds voList with a header row before each non-empty
 * group and tags each row with an item type that ListBaseAdapter maps to a view type and holder.
 * Request failures, an empty result and a failed fix each enable tvLoading, so a tap retries
 * either the request or the location.
 */
package com.tj.tcm.ui.healthservice;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.utils.OnClickLimitListener;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.healthservice.activity.HealthServiceHospitalActivity;
import com.tj.tcm.ui.healthservice.activity.HealthServiceListActivity;
import com.tj.tcm.ui.healthservice.adapter.HealthServiceFunctionViewAdapter;
import com.tj.tcm.ui.healthservice.viewholder.HealthHospitalViewHolder;
import com.tj.tcm.ui.healthservice.viewholder.HealthServiceBannerViewHolder;
import com.tj.tcm.ui.healthservice.viewholder.HealthServiceChannelMoreViewHolder;
import com.tj.tcm.ui.healthservice.viewholder.HealthServiceFunctionViewHolder;
import com.tj.tcm.ui.healthservice.viewholder.HealthServiceViewHolder;
import com.tj.tcm.ui.search.SearchActivity;
import com.tj.tcm.vo.ContentVo;
import com.tj.tcm.vo.FunctionVo;
import com.tj.tcm.vo.healthservice.HealthServiceListBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthServiceActivity extends BaseActivity {

    private ImageView ivBack1;
    private RecyclerView rvList;
    private ListBaseAdapter adapter;
    private TextView tvLoading;
    private SwipeRefreshLayout refreshLayout;
    /**
     * View-type constants returned by getItemViewType; onCreateViewHolder switches on the literals
     * 1 to 5, so these values must stay equal to those case labels.
     */
    private final int RESULT_TYPE_BANNER=1;
    private final int RESULT_TYPE_FUNCTION=3;
    private final int RESULT_TYPE_CHANNEL_MORE=2;
    private final int RESULT_TYPE_SERVICE=4;
    private final int RESULT_TYPE_HOSPITAL=5;
    /**
     * voList alone drives the item count and the per-position types; bannerList, map and
     * functionList are handed whole to the banner and function holders, not indexed by position.
     */
    private List<ContentVo> bannerList=new ArrayList<>();
    Map<Integer,Integer> map=new HashMap<>();
    private List<ContentVo> voList=new ArrayList<>();
    private List<FunctionVo> functionList=new ArrayList<>();

    @Override
    protected void initView() {
        findViewById(R.id.view_search).setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                enterPage(SearchActivity.class);
            }
        });
        initRefreshView();
        ivBack1= (ImageView) findViewById(R.id.iv_back);
        tvLoading= (TextView) findViewById(R.id.tv_loadingmsg);
        // Disabled until a failure, an empty result or a failed fix, so taps before the first
        // outcome do nothing.
        tvLoading.setEnabled(false);
        tvLoading.setOnClickListener(new OnClickLimitListener() {
            @Override
            public void onClickLimit(View v) {
                tvLoading.setText("正在全力加载中……");
                // Fetches directly only if a fix succeeded and both coordinates are positive;
                // otherwise a fresh location request restarts the chain and the listener fetches
                // once it gets a good fix. Disabling first stops repeat taps while the request
                // runs.
                if(isLocationSuccess&&longitud>0&&latitud>0){
                    tvLoading.setEnabled(false);
                    getServiceAllData(latitud,longitud);
                }else{
                    initLocation();
                }
            }
        });
        rvList= (RecyclerView) findViewById(R.id.rv_list);
        // A GridLayoutManager with span count 1 lays the rows out like a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        adapter=new ListBaseAdapter();
        rvList.setAdapter(adapter);
        // Location starts last, so the views and the adapter that the listener touches are already
        // set up.
        initLocation();
    }

    @Override
    protected void addListener() {
        ivBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HealthServiceActivity.this.finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_health_service;
    }

    /**
     * Each call stops the previous client, then builds a new client and replaces mLocationClient,
     * so onDestroy stops only the latest one.
     */
    private void initLocation() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        //声明LocationClient类
        mLocationClient = new LocationClient(context);
        //注册监听函数
        mLocationClient.registerLocationListener( myListener );
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int span=0;
        option.setScanSpan(span);//0 即仅定位一次
        option.setOpenGps(true);//使用gps
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }
    private void initRefreshView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.white));
        refreshLayout.setColorSchemeResources(R.color.color_007aff, R.color.colorAccent, R.color.color_c1b892);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Uses the last stored coordinates; before any location callback they are 0.0, so
                // the request goes out with only the distance parameter.
                getServiceAllData(latitud,longitud);
            }
        });
    }
    private void setRefreshComplete() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
    private void getServiceAllData(double latitude,double longitude) {
        HashMap<String, String> bodyMap = new HashMap<>();
        // Coordinates are sent only when both are above zero: 39.9 and 116.4 are sent, but the 0.0
        // defaults or any negative latitude or longitude leave both keys out.
        if (longitude > 0 && latitude > 0) {
            bodyMap.put("longitude", longitude + "");
            bodyMap.put("latitude", latitude + "");
        }
        bodyMap.put("distance", "1000");
        // updateListView casts the body to HealthServiceListBody, so this endpoint's parsed body
        // must be of that type or the cast throws.
        loadData("o2o_index_datas", bodyMap, true, new NetWorkAbstactCallBack() {
            @Override
            public void onResponseSuccess(CommonResultBody body) {
                updateListView(body);
            }

            @Override
            public void onServerResultFail(Activity activity, String resultMsg) {
                super.onServerResultFail(activity, resultMsg);
                // Each failure callback first runs the base handling, then shows tvLoading with
                // its own message and enables it so a tap retries.
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setEnabled(true);
                tvLoading.setText(resultMsg + "，点击重试");
            }

            @Override
            public void onServerResponseFail(Activity activity) {
                super.onServerResponseFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("服务器响应失败，点击重试");
            }

            @Override
            public void onServerFail(Activity activity) {
                super.onServerFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("服务器异常，点击重试");
            }

            @Override
            public void onRequestFail(Activity activity) {
                super.onRequestFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("请求失败，点击重试");
            }

            @Override
            public void onNetFail(Activity activity) {
                super.onNetFail(activity);
                tvLoading.setEnabled(true);
                tvLoading.setVisibility(View.VISIBLE);
                tvLoading.setText("没有网络，点击重试");
            }

            @Override
            public void onServerResultEnd() {
                // The pull-to-refresh spinner is turned off only from this callback.
                super.onServerResultEnd();
                setRefreshComplete();
            }
        });
    }
    private void updateListView(CommonResultBody body) {
            // Clearing first makes each response replace the whole list rather than append to it.
            voList.clear();
            if(((HealthServiceListBody) body).getGroup_datas()!=null&&
                    ((HealthServiceListBody) body).getGroup_datas().size()>0){
                // Header row for the nearby group; itemMoreClick treats the id "1" as the nearby
                // list and any other id as the hospital page.
                ContentVo healthServiceVo=new ContentVo("2");
                healthServiceVo.setItemName("我附近的");
                healthServiceVo.setItemId("1");
                voList.add(healthServiceVo);
                List<ContentVo> groupDataList=((HealthServiceListBody) body).getGroup_datas();
                // Tagging group rows "4" makes getItemViewType map them to RESULT_TYPE_SERVICE;
                // this changes the objects held by the response body. With two groups and three
                // stores, voList becomes header, 2 service rows, header, 3 hospital rows: 7
                // positions.
                for(int i=0;i<groupDataList.size();i++){
                    groupDataList.get(i).setItemType("4");
                }
                voList.addAll(groupDataList);
            }
            if(((HealthServiceListBody) body).getStore_datas()!=null&&
                    ((HealthServiceListBody) body).getStore_datas().size()>0){
                ContentVo healthServiceVo=new ContentVo("2");
                healthServiceVo.setItemName("医疗机构");
                healthServiceVo.setItemId("2");
                voList.add(healthServiceVo);
                List<ContentVo> storeDataList=((HealthServiceListBody) body).getStore_datas();
                // Store rows are tagged "5"; getItemViewType sends every type other than "1" to
                // "4" to the hospital view.
                for(int i=0;i<storeDataList.size();i++){
                    storeDataList.get(i).setItemType("5");
                }
                voList.addAll(storeDataList);
            }
        // An empty result also shows a message and enables tap-to-retry.
        if(voList.size()>0){
            tvLoading.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }else{
            // Notifying even when the list is empty removes rows left from an earlier response,
            // since voList was already cleared.
            adapter.notifyDataSetChanged();
            tvLoading.setEnabled(true);
            tvLoading.setVisibility(View.VISIBLE);
            tvLoading.setText("暂未找到相关内容，敬请期待……");
        }
    }
    /**
     * Replaced on each initLocation call; onDestroy stops whichever client is current.
     */
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener =new MyLocationListener();
    /**
     * Last reported coordinates, written on every location callback, including failed ones; both
     * stay 0.0 until the first callback.
     */
    public double latitud,longitud;
    /**
     * Set only by the listener; the retry tap reads it together with the coordinates.
     */
    private boolean isLocationSuccess=false;
    @Override
    public void onDestroy() {
        // mLocationClient is created by initLocation from initView, so this call relies on
        // initView having run.
        mLocationClient.stop();
        super.onDestroy();
    }
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            bdLocation.getRadius();
            bdLocation.getCoorType();
            int errorCode = bdLocation.getLocType();

            // Coordinates are stored before the success check, so a failed fix still overwrites
            // them. The retry tap also checks isLocationSuccess, but pull-to-refresh uses whatever
            // values are stored.
            latitud = latitude;
            longitud = longitude;
            // Only result codes 61 and 161 count as a usable fix; every other code shows the
            // failure text and enables the retry tap.
            if(errorCode==61||errorCode==161){
                getServiceAllData(latitude,longitude);
                isLocationSuccess=true;
                // Stopping after a good fix ends location updates; a later retry builds a new
                // client through initLocation.
                mLocationClient.stop();
            }else{
                tvLoading.setText("定位失败，无法获取推荐数据，请检查手机定位是否开启后点击重试");
                isLocationSuccess=false;
                tvLoading.setEnabled(true);
            }
            Log.e("HealthServiceLocation","latitude="+latitude+"longitude=="+longitude+"errorCode=="+errorCode);
        }
    }
    public class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HealthServiceFunctionViewAdapter.FunctionViewClickCallBack,
            HealthServiceChannelMoreViewHolder.ChannelMoreClick{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Returns null for any view type outside 1 to 5; getItemViewType only yields those
            // five values, so the default branch is not reached from this adapter.
            RecyclerView.ViewHolder holder=null;
            View itemView;
            switch (viewType) {
                case 1:
                    // Inflating with a null parent does not apply the layout root's size
                    // attributes; the layout manager supplies default params instead.
                    itemView = getLayoutInflater().inflate(R.layout.item_public_banner_layout, null);
                    holder = new HealthServiceBannerViewHolder(itemView);
                    break;
                case 2:
                    itemView = getLayoutInflater().inflate(R.layout.item_public_channel_more_layout, null);
                    holder = new HealthServiceChannelMoreViewHolder(itemView);
                    break;
                case 3:
                    itemView = getLayoutInflater().inflate(R.layout.item_public_function_layout, null);
                    holder = new HealthServiceFunctionViewHolder(itemView);
                    break;
                case 4:
                    itemView = getLayoutInflater().inflate(R.layout.item_public_health_service_list_layout, null);
                    holder = new HealthServiceViewHolder(itemView);
                    break;
                case 5:
                    itemView = getLayoutInflater().inflate(R.layout.item_public_hospital_list_layout, null);
                    holder = new HealthHospitalViewHolder(itemView);
                    break;
                default:
                    break;
            }
            return holder;
        }
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Dispatch goes by holder class, not view type. The banner holder gets the position
            // with map and bannerList, and the function holder gets the whole functionList. The
            // other holders bind the voList entry at that position.
            if (holder instanceof HealthServiceViewHolder) {
                ((HealthServiceViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }
            else if(holder instanceof HealthHospitalViewHolder){
                ((HealthHospitalViewHolder) holder).onBindViewHolder(context, voList.get(position));
            }
            else if(holder instanceof HealthServiceBannerViewHolder){
                ((HealthServiceBannerViewHolder) holder).onBindViewHolder(context,position,map,bannerList);
            }
            else if(holder instanceof HealthServiceChannelMoreViewHolder){
                ((HealthServiceChannelMoreViewHolder) holder).onBindViewHolder(context,voList.get(position),this);
            }
            else if(holder instanceof HealthServiceFunctionViewHolder){
                ((HealthServiceFunctionViewHolder) holder).onBindViewHolder(context,functionList,this);
            }
        }

        @Override
        public int getItemCount() {
            return voList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Maps the row's item type string to a view type: "1" banner, "2" channel more, "3"
            // function, "4" service. Anything else, including "5" or null, becomes hospital.
            return "1".equals(voList.get(position).getItemType())?RESULT_TYPE_BANNER:
                    "2".equals(voList.get(position).getItemType())?RESULT_TYPE_CHANNEL_MORE:
                            "3".equals(voList.get(position).getItemType())?RESULT_TYPE_FUNCTION:
                                    "4".equals(voList.get(position).getItemType())?RESULT_TYPE_SERVICE:
                                            RESULT_TYPE_HOSPITAL;
        }
        @Override
        public void itemClick(String id,String name) {
            // Opens the service list for one category, passing its id and name with gettype "2".
            Bundle bundle = new Bundle();
            bundle.putString("class_id",id);
            bundle.putString("class_name",name);
            bundle.putString("gettype","2");
            enterPage(HealthServiceListActivity.class, bundle);
        }

        @Override
        public void itemMoreClick(String id) {
            // The id "1" opens the service list with gettype "1" and no class id; any other id
            // opens the hospital page.
            if("1".equals(id)) {
                Bundle bundle = new Bundle();
                bundle.putString("gettype", "1");
                enterPage(HealthServiceListActivity.class, bundle);
            }else{
                enterPage(HealthServiceHospitalActivity.class);
            }
        }
    }
}
