/*
 * Shows a Baidu map in one of four modes picked by the intent's "type" extra, draws markers for
 * places, and hands navigation to an installed map app. initView reads the extras and sets up the
 * map and its location layer. It then either fetches nearby hospitals for a coordinate (type "1")
 * or draws one marker for the passed bean (types "2" to "4"), and only after that starts the
 * location client. mHospitalList and MarkerList are shared state: every marker added here gets a
 * zIndex equal to its bean's index in mHospitalList, and the marker click handler relies on that
 * to build an info window. Tapping an info window calls navigateForDestination, which tries Gaode
 * by coordinates, then Baidu or Google by name, and otherwise offers an install prompt.
 */
package com.tj.tcm.ui.interactive.healthMap.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.tj.base.net.HttpCallback;
import com.tj.base.net.NetWorkAbstactCallBack;
import com.tj.base.net.OkHttpUtil;
import com.tj.base.uiBase.activity.BaseActivity;
import com.tj.base.uiBase.dialog.DialogCustom;
import com.tj.base.utils.ToastTools;
import com.tj.base.vo.CommonResultBody;
import com.tj.tcm.R;
import com.tj.tcm.ui.interactive.healthMap.bean.HositalListByPositionResponseBean;
import com.tj.tcm.ui.interactive.healthMap.bean.MapViewListBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HealthyMapViewActivity extends BaseActivity{
	/**
	 * Log tag, used when a marker click logs its zIndex.
	 */
	private final static String TAG=HealthyMapViewActivity.class.getSimpleName();
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.bmapView)
	MapView mMapView;
	/**
	 * Read from the intent in initView; they give the map centre and, for types "2" to "4", the
	 * marker position.
	 */
	private double longitude;//经度
    private double latitude;//纬度
    /**
     * Mode selector compared with "1" to "4"; any other value leaves the map centred nowhere in
     * particular and without markers.
     */
    private String type;
	/**
	 * The single place passed in as the "message" extra; types "2" to "4" put it at index 0 of
	 * mHospitalList.
	 */
	private MapViewListBean mapViewListBean;
  	private BaiduMap mBaiduMap;
    /**
     * Indices here match marker zIndex values, so a list is always replaced before its markers are
     * added.
     */
    ArrayList<MapViewListBean> mHospitalList =new ArrayList<>();	// 医院(各科属医院)列表
    /**
     * Markers added to the map; clearing this list only empties the Java list, it removes no
     * overlay from the map.
     */
    ArrayList<Marker> MarkerList=new ArrayList<>();					// 地图上的点标注
    /**
     * Written by MyLocationListener on each location fix.
     */
    private double locationLatitude;//当前位置纬度
    private double locationLongitude;//当前位置经度
    private String locationString;
    /**
     * goNaviByBaiDuMap appends the URI-encoded destination name to this prefix.
     */
    private final String BAIDU_MAP_NAVI_URI = "baidumap://map/navi?query=";//百度地图导航
    private final String GAODE_MAP_NAVI_URI = "androidamap://navi?sourceApplication=";//高德地图导航
    /**
     * goNaviByGoogleMap appends "latitude,longitude," and the encoded address to this prefix.
     */
    private final String GOOGLE_MAP_NAVI_URI = "google.navigation:q=";//谷歌地图导航

    /**
     * Package names are matched against installed packages by isAvilible; the Gaode and Google
     * ones are also passed to setPackage so only that app receives the intent.
     */
    private final String BAIDU_MAP_APP = "com.baidu.BaiduMap";//百度地图包名
    private final String GAODE_MAP_APP = "com.autonavi.minimap";//高德地图包名
    private final String GOOGLE_MAP_APP = "com.google.android.apps.maps";//谷歌地图包名
    /**
     * goNaviByTencentMap appends the from, to, policy and referer parameters to this base URL.
     */
    private final String QQ_MAP_URL = "http://apis.map.qq.com/uri/v1/routeplan?type=drive&";//腾讯地图导航


    private final String SELF_AMAP_KEY = "your key";//自己申请的高德Key
    /**
     * Built by Constant.server from a path and a full fallback URL; translateAddressToLocation
     * appends the address and key query parameters.
     */
    private final String GEOCODE_HTTP_URL = com.tj.tcm.interfaceurl.Constant.server("/v3/geocode/geo?", "http://restapi.amap.com/v3/geocode/geo?");//地址转坐标Web API
    private String lon;
    private String lat;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_healthy_map_view;
    }

    @java.lang.Override
    protected String getViewTitle() {
        return "中医地图";
    }

    @Override
    protected void initView() {
    // The listener is registered here, but the client is started only at the end of initView,
    // after mBaiduMap is assigned, because onReceiveLocation writes to mBaiduMap.
    mLocationClient = new LocationClient(getApplicationContext());
    mLocationClient.registerLocationListener(myListener);

        Intent intent = getIntent();
        // Missing extras default to 0.0.
        longitude = intent.getDoubleExtra("longitude", 0.0);
        latitude = intent.getDoubleExtra("latitude", 0.0);
        // Callers must supply this extra: it is compared with equals below before any other use.
        type = intent.getStringExtra("type");
        // Must be non-null for type "2", where its getType picks the marker icon.
        mapViewListBean = (MapViewListBean) intent.getSerializableExtra("message");
        mBaiduMap = mMapView.getMap();
        // Turns on the layer that setMyLocationData in MyLocationListener draws into.
        mBaiduMap.setMyLocationEnabled(true);

        // Zoom 14 is set first; the branches below change the centre.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
        // Draws the device position with the map_icon_mylocation drawable in NORMAL mode.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, false, BitmapDescriptorFactory
                .fromResource(R.mipmap.map_icon_mylocation), 0, 0));
        // Type "1" centres on the given point and asks the server for nearby places; their markers
        // appear only when the response arrives.
        if (type.equals("1")) {
            LatLng locationLatlng = new LatLng(latitude, longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(locationLatlng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // The animation and this immediate set both target the same point, so the centre is
            // correct even before the animation ends.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(locationLatlng));
        getHositalListByPosition(longitude, latitude);
        } else if (type.equals("2")) {
            mHospitalList.clear();
            mHospitalList.add(mapViewListBean);
            MarkerList.clear();
            LatLng latLng = new LatLng(latitude, longitude);
            BitmapDescriptor bdA = null;
            // Bean types 1 to 9 each pick an icon; any other value leaves bdA null.
            switch (mapViewListBean.getType()) {
                case 1:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.mygzs);
                    break;
                case 2:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.bwg);
                    break;
                case 3:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.dx);
                    break;
                case 4:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.zg);
                    break;
                case 5:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.jq);
                    break;
                case 6:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.yy);
                    break;
                case 7:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.yjy);
                    break;
                case 8:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.whjd);
                    break;
                case 9:
                    bdA = BitmapDescriptorFactory.fromResource(R.drawable.yg);
                    break;
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .icon(bdA).perspective(false).anchor(0.5f, 0.5f).zIndex(0);
            Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
            MarkerList.add(mMarkerA);
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
            final MapViewListBean mapViewListBeanMar = mHospitalList.get(0);
            mapViewListBeanMar.getId();
            String name = mapViewListBeanMar.getName();
            String address = mapViewListBeanMar.getAddress();
            String phone = mapViewListBeanMar.getPhone();
            LatLng ll = mMarkerA.getPosition();
            View popView = context.getLayoutInflater().inflate(R.layout.pop_window, null,false);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The minimum size scales with the screen: a 1080 by 1920 display gives a minimum of
            // 720 by 320 pixels.
            popView.setMinimumWidth(dm.widthPixels * 2 / 3);
            popView.setMinimumHeight(dm.heightPixels  / 6);
            TextView nameTV = (TextView) popView.findViewById(R.id.tv_name);
            TextView adressTV = (TextView) popView.findViewById(R.id.tv_adress);
            TextView phoneTV = (TextView) popView.findViewById(R.id.tv_phone);
            nameTV.setText("" + name);
            adressTV.setText("" + address);
            phoneTV.setText("" + phone);
            // The inflated view is turned into a bitmap, so the info window is one image and only
            // the whole-window click listener reacts to taps.
            BitmapDescriptor bitmapDescriptor  = BitmapDescriptorFactory.fromView(popView);
            //创建InfoWindow展示点击InfoWindow
            InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, ll, -47, new InfoWindow.OnInfoWindowClickListener() {
                public void onInfoWindowClick() {
                    // Tapping the window starts external navigation to this place.
                    navigateForDestination(mapViewListBeanMar);
                }
            });
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);
        }else if (type.equals("3")){
        mHospitalList.clear();
        mHospitalList.add(mapViewListBean);
        MarkerList.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bdA =  BitmapDescriptorFactory.fromResource(R.drawable.ic_mark);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(bdA).perspective(false).anchor(0.5f, 0.5f).zIndex(0);
        Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
        MarkerList.add(mMarkerA);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }else if (type.equals("4")){
        mHospitalList.clear();
        mHospitalList.add(mapViewListBean);
        MarkerList.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        BitmapDescriptor bdA =  BitmapDescriptorFactory.fromResource(R.drawable.ic_mark);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                .icon(bdA).perspective(false).anchor(0.5f, 0.5f).zIndex(0);
        Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
        MarkerList.add(mMarkerA);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
    }
    // Started last so the first fix finds mBaiduMap and the location layer ready.
    mLocationClient.start();
    }

    @Override
    protected void addListener() {
    // 点击事件
    mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
        public boolean onMarkerClick(Marker marker) {
            final int zIndex = marker.getZIndex();
            Log.e(TAG, "zIndex===" + zIndex);
            // The marker's zIndex is used as the list index: the third marker from a type "1"
            // fetch has zIndex 2 and maps to mHospitalList.get(2).
            final MapViewListBean mapViewListBeanMar = mHospitalList.get(zIndex);
            mapViewListBeanMar.getId();
            String name = mapViewListBeanMar.getName();
            String address = mapViewListBeanMar.getAddress();
            String phone = mapViewListBeanMar.getPhone();
            LatLng ll = marker.getPosition();
            // Builds the same popup as the type "2" branch in initView, but for whichever marker
            // was tapped.
            View popView = context.getLayoutInflater().inflate(R.layout.pop_window, null,false);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            popView.setMinimumWidth(dm.widthPixels * 2 / 3);
            popView.setMinimumHeight(dm.heightPixels  / 6);
            TextView nameTV = (TextView) popView.findViewById(R.id.tv_name);
            TextView adressTV = (TextView) popView.findViewById(R.id.tv_adress);
            TextView phoneTV = (TextView) popView.findViewById(R.id.tv_phone);
            nameTV.setText("" + name);
            adressTV.setText("" + address);
            phoneTV.setText("" + phone);

            BitmapDescriptor bitmapDescriptor  = BitmapDescriptorFactory.fromView(popView);
            //创建InfoWindow展示点击InfoWindow
            InfoWindow mInfoWindow = new InfoWindow(bitmapDescriptor, ll, -47, new InfoWindow.OnInfoWindowClickListener() {
                public void onInfoWindowClick() {
                    navigateForDestination(mapViewListBeanMar);
                }
            });
            //显示InfoWindow
            mBaiduMap.showInfoWindow(mInfoWindow);

            // Returning true marks the click as handled by this listener.
            return true;
        }
    });
    }
    /**
     * Decides installation by whether the package's directory under /data/data exists.
     */
    private boolean isApplicationInstall(String packageName) {
        File file = new File("/data/data/" + packageName);
        return file.exists();
    }
    /**
     * Collects the names of all installed packages and checks membership; a null package list
     * yields false.
     */
    private boolean isAvilible(String packageName) {

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }

        return packageNames.contains(packageName);

    }

    /**
     * Confirm dialog: the right button opens the market page for the Gaode package, the left
     * button only closes the dialog.
     */
    private void showInstallAppTip() {
    // 弹出提示
    DialogCustom.showDoubleDialog(context,"温馨提示","您的手机尚未安装地图应用，是否前往应用市场下载安装？","取消","前往",new DialogCustom.CustomDialogDouble() {
        @Override
        public void rightButtonClicked() {
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        @Override
        public void leftButtonClicked() {
        }
    });

}


    /**
     * The raw address and the key are concatenated into the geocode URL, and an empty body map is
     * posted through loadData.
     */
    private void translateAddressToLocation(String address) {
    String url = GEOCODE_HTTP_URL + "address=" + address + "&key=" + SELF_AMAP_KEY;
    HashMap<String, String> bodyMap = new HashMap<>();
    loadData(url, bodyMap,new NetWorkAbstactCallBack() {
        @Override
        public void onResponseSuccess(CommonResultBody body) {
        }
    });
}

    /**
     * 进行android设备里面的导航
     * @param mapViewBean 目的地
     */
    private void navigateForDestination(MapViewListBean mapViewBean){
        // The place name serves as the search text for the Baidu and Google handoffs.
        String address = mapViewBean.getName();
        // 高德地图
        if(isAvilible(GAODE_MAP_APP)&& (mapViewBean.getLatitude()!=0) && (mapViewBean.getLongitude()!=0) ){
            // Latitude and longitude become strings by concatenation; "1" and "2" are passed as
            // the dev and style values.
            goNaviByGaoDeMap(""+mapViewBean.getLatitude(),""+mapViewBean.getLongitude(),"1","2");

        } else {
            if(mapViewBean == null){
                ToastTools.showToast(context,"数据异常");
                return;
            }
        // 解析医院名称，必须有名称
        if(TextUtils.isEmpty(address)){
            ToastTools.showToast(context,"数据异常");
            return;
        }

        // After Gaode the order is Baidu, then Google, then the install prompt; only the first
        // installed app is used.
        if(isAvilible(BAIDU_MAP_APP)){
            if(TextUtils.isEmpty(address)){
                return;
            }
        goNaviByBaiDuMap(address);
    }else if(isAvilible(GOOGLE_MAP_APP)){
        // 谷歌地图
        if(TextUtils.isEmpty(address)){
            return;
        }
        // With empty coordinates the URI becomes "google.navigation:q=,," followed by the encoded
        // name.
        goNaviByGoogleMap("","",address);
    }else{
        // 弹出提示
        showInstallAppTip();
    }
    }
}

    /**
     * 按照地址导航
     */
    private void goNaviByBaiDuMap(String address) {
        Intent intent=new Intent();
        // Uri.encode keeps spaces and reserved characters in the name from breaking the query
        // string.
        intent.setData(Uri.parse(BAIDU_MAP_NAVI_URI + Uri.encode(address)));
        startActivity(intent);
}
    private void goNaviByGoogleMap(String latitude,String longitude,String address) {
        // For latitude "30.5", longitude "114.3" and address "A B" this gives
        // "google.navigation:q=30.5,114.3,A%20B".
        Uri gmmIntentUri = Uri.parse(GOOGLE_MAP_NAVI_URI+latitude+","+longitude+","+Uri.encode(address));
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage(GOOGLE_MAP_APP);
        context.startActivity(mapIntent);
}
    private void goNaviByGaoDeMap(String lat, String lon, String dev, String style) {
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    Uri uri = Uri.parse("androidamap://navi?sourceApplication=Test&lat="+lat+"&lon="+lon+"&dev="+dev+"&style=" + style);
    intent.setData(uri);
    intent.setPackage(GAODE_MAP_APP);
    startActivity(intent);
}
    private void goNaviByTencentMap(String startPoint,
                                    String endPoint,
                                    String policy,
                                    String appName) {
        // The four values are appended as given, without encoding, after the drive routeplan base
        // URL.
        Uri uri = Uri.parse(
                        QQ_MAP_URL
                        + "from=" + startPoint
                        + "&to=" + endPoint
                        + "&policy=" + policy
                        + "&referer=" + appName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
}

    /**
     * Sends the coordinate as strings; the progress dialog shown before the request is hidden in
     * both the success and failure callbacks.
     */
    private void getHositalListByPosition(Double longitude, Double latitude) {
        LogUtil.i("longitude ", longitude + "");
        LogUtil.i("latitude ", latitude + "");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("longitude", longitude + "");
        params.put("latitude", latitude + "");
        showProgressDialog("正在奋力获取中……");
        OkHttpUtil.getInstance().loadDataByPost(context, "/client/listHospitalByPosition", params, new HttpCallback<String>() {
        @Override
        public void onSucce(String response) {
            hideProgressDialog();
            // The response is parsed whole into HositalListByPositionResponseBean before any field
            // is read.
            HositalListByPositionResponseBean hositalListByPositionResponseBean = new Gson().fromJson(response, HositalListByPositionResponseBean.class);
            HositalListByPositionResponseBean.DataBean data = hositalListByPositionResponseBean.getData();
            // A null data object or an empty list leaves the current list and markers as they
            // were.
            if (data!=null){
                List<MapViewListBean> list = data.getList();
                if (list!=null&&list.size()>0){
                    // The list is replaced before markers are built so that marker i refers to
                    // mHospitalList index i.
                    mHospitalList.clear();
                    mHospitalList.addAll(list);
                    MarkerList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        MapViewListBean mapViewListBean = list.get(i);
                        double latitude = mapViewListBean.getLatitude();
                        double longitude = mapViewListBean.getLongitude();
                        // 图片覆盖物、文本覆盖物
                        LatLng latLng = new LatLng(latitude, longitude);
                        BitmapDescriptor bdA = null;
                        // Reads the same element as mapViewListBean, through data.getList() again.
                        int type = data.getList().get(i).getType();
                        switch (type) {
                            case 1:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.mygzs);
                                break;
                            case 2:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.bwg);
                                break;
                            case 3:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.dx);
                                break;
                            case 4:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.zg);
                                break;
                            case 5:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.jq);
                                break;
                            case 6:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.yy);
                                break;
                            case 7:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.yjy);
                                break;
                            case 8:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.whjd);
                                break;
                            case 9:
                                bdA = BitmapDescriptorFactory.fromResource(R.drawable.yg);
                                break;
                        }

                        MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                                .icon(bdA).perspective(false).anchor(0.5f, 0.5f).zIndex(i);
                        Marker mMarkerA = (Marker) mBaiduMap.addOverlay(markerOptions);
                        MarkerList.add(mMarkerA);
                    }
                }
            }
        }

        @Override
        public void onFailure(String errMsg) {
            hideProgressDialog();
            ToastTools.showToast(context, errMsg);
        }
    });
}
    /**
     * 百度地图生命周期
     */
    @Override
    protected void onResume() {
        // The MapView is told about resume and pause so the map rendering follows the activity
        // lifecycle.
        mMapView.onResume();
        super.onResume();
    }
    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        // Location updates are stopped before the map is destroyed, so the listener does not write
        // to a destroyed map.
        mLocationClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView=null;
        super.onDestroy();
    }
    /**
     * Created and started in initView and stopped in onDestroy.
     */
    public LocationClient mLocationClient = null;
    /**
     * Built as a field initializer, so it exists before initView registers it.
     */
    private MyLocationListener myListener = new MyLocationListener ();
    /**
     * Receives location fixes from mLocationClient and shows them on the map.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        //Receive Location 
        locationLatitude = bdLocation.getLatitude();
        locationLongitude = bdLocation.getLongitude();
        bdLocation.getRadius();
        bdLocation.getCoorType();
        bdLocation.getLocType();
        // The fix's radius becomes the accuracy and its direction the heading of the location
        // marker.
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude()).build();
        // Shown through the location layer enabled in initView.
        mBaiduMap.setMyLocationData(locData);
        }
    }
}
