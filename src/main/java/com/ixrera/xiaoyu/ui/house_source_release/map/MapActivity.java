/*
 * Lets the user pick a point on a map and returns its latitude and longitude as the activity
 * result. The start point comes from latitude and longitude extras or, without extras, from live
 * location fixes that keep recentring the map until the user drags it. Whenever the map stops
 * moving, its centre becomes currentLocation and the presenter reverse-geocodes it; the address
 * comes back on a network thread and reaches the search field through mHandler. One marker is
 * pinned to the screen centre, so it sits over currentLocation.
 */
package com.ixrera.xiaoyu.ui.house_source_release.map;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.Transformation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ScreenUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

public class MapActivity extends BaseActivity implements MapContract.View{


    @BindView(R.id.map_view)
    MapView mMapView;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.img_back)
    ImageView mImgBack;

    /**
     * Map controller taken from mMapView in initMap; addMarker returns early while it is still
     * null.
     */
    private BaiduMap mBaiduMap;

    /**
     * Created only when no extras were passed, which is why onDestroy checks it for null.
     */
    private LocationClient mLocationClient;

    /**
     * Marker icon, decoded on first use and reused afterwards.
     */
    private BitmapDescriptor bitmap;

    /**
     * The single marker; once it is set, addMarker returns at once, so later fixes never add a
     * second one.
     */
    private Marker marker;

    private MyLocationListener myLocationListener;

    private MapPresenter mPresenter;

    /**
     * Point returned to the caller and sent for reverse geocoding; null until extras, a fix or a
     * finished map move set it, and read by the presenter through getLatitude and getLongitude.
     */
    private LatLng currentLocation;

    /** Set once the user moves the map by hand; new fixes no longer replace the chosen point. */
    private boolean movedByUser;


    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
        }

        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // The centre at the end of a move is the chosen point, because the marker is pinned at
            // screen centre; recentring by code in onReceiveLocation also ends here and starts
            // another lookup.
            currentLocation = status.target;
            Log.i("location", "当前位置，经度：" + currentLocation.longitude + ",纬度" + ":"+currentLocation.latitude);

            if (mPresenter != null) {
                // One lookup is issued per finished movement, so several quick drags give several
                // requests.
                mPresenter.onRequestAddrInverseGeocoding();
            }

            if (marker != null){

            }

        }

        /**
         * 地图手势导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         * @param i 手势操作来源
         */
        public void onMapStatusChangeStart(MapStatus status,int i){
            // Only gesture-driven changes set the flag; recentring by code from location fixes
            // reports another reason and leaves it false.
            if (i == REASON_GESTURE) {
                movedByUser = true;
            }
        }
    };

    /**
     * Created with the activity on the main thread, so handleMessage may write to etSearch even
     * though the address arrives from a network callback; what 0 marks an address message whose
     * obj is the text.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0){
                etSearch.setText(msg.obj.toString());
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        bindPresenter();
        initMap();
        initListener();
    }

    private void initMap(){
        mBaiduMap = this.mMapView.getMap();
        //开启地图的定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 18 is set first; the later newLatLng updates only move the centre and keep this
        // zoom.
        builder.zoom(18.0F);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);


        Bundle bundle = getIntent().getExtras();
        // With extras the given point is used directly and no location client starts;
        // Bundle.getDouble yields 0 for a missing key, so an absent coordinate becomes 0.
        if (bundle != null){
            double latitude = bundle.getDouble("latitude");
            double longitude = bundle.getDouble("longitude");

            currentLocation = new LatLng(latitude, longitude);

            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(currentLocation);
            mBaiduMap.setMapStatus(msu);

            addMarker(currentLocation);
        }else{
            //定位初始化
            mLocationClient = new LocationClient(this);

            //通过LocationClientOption设置LocationClient相关参数
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);

            option.setCoorType("bd09ll"); // 设置坐标类型
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要地址描述
            option.setNeedDeviceDirect(false);
            //可选，设置是否需要设备方向结果
            option.setLocationNotify(true);
            //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
            option.setIgnoreKillProcess(true);
            //可选，定位SDK内部是一个service，并放到了独立进程。
            //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
            option.setIsNeedLocationDescribe(true);
            //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            option.setIsNeedLocationPoiList(true);
            //可选，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
            option.SetIgnoreCacheException(false);
            //可选，设置是否收集Crash信息，默认收集，即参数为false

            option.setOpenGps(true);
            //可选，打开gps
            mLocationClient.setLocOption(option);

            // Kept in a field so onDestroy can unregister the same instance.
            myLocationListener = new MyLocationListener();
            //注册监听函数
            mLocationClient.registerLocationListener(myLocationListener);
            // Fixes then arrive in MyLocationListener.onReceiveLocation until onDestroy stops the
            // client.
            mLocationClient.start();
        }

        // From here on every finished map movement updates currentLocation and asks the presenter
        // for its address.
        mBaiduMap.setOnMapStatusChangeListener(listener);
    }

    private void initListener(){
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only leaves when a point exists; before extras or a first fix, tapping it
                // does nothing. The result carries doubles under the keys longitude and latitude.
                if (currentLocation != null) {
                    Intent intent = new Intent();
                    intent.putExtra("longitude", currentLocation.longitude);
                    intent.putExtra("latitude", currentLocation.latitude);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int msg) {
        super.showMessage(msg);
    }

    @Override
    public void showErrorMsg(int msg) {
        // The invalid-password code gets its own toast text; every other code goes to the base
        // handling.
        if (com.ralbedex.sharedata.Message.invalid_password == msg){
            ToastUtils.showShortToast(mContext,getResources().getString(R.string.invalid_password));
        }else{
            super.showErrorMsg(msg);
        }
    }

    public void bindPresenter() {
        // Always builds a new presenter; it is bound before initMap so the status listener can
        // call it.
        mPresenter  = new MapPresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    @Override
    public double getLongitude() {

        // 0 is returned while no point is known, so a lookup at that moment would ask for
        // coordinates 0,0.
        return currentLocation == null ? 0 : currentLocation.longitude;
    }

    @Override
    public double getLatitude() {
        return currentLocation == null  ? 0 : currentLocation.latitude;
    }

    @Override
    public void onResponseAddrInverseGeocoding(String address) {
        // Called from the network callback thread; the message carries the address to mHandler on
        // the main thread, which writes it into etSearch.
        Message msg = mHandler.obtainMessage();
        msg.what = 0;
        msg.obj = address;
        mHandler.sendMessage(msg);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //mapView 销毁后不在处理新接受的位置
            if (bdLocation == null || mMapView == null)
                return ;

            LogUtils.showLog("location.getLatitude()--------" + bdLocation.getLatitude());
            LogUtils.showLog("location.getLongitude()--------" + bdLocation.getLongitude());

            // The location layer gets every fix with its accuracy radius and direction, so the
            // device position keeps updating even after movedByUser stops the recentring below.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            //获取当前经纬度
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();

            mBaiduMap.setMyLocationData(locData);
            // Each fix recenters the map (which also triggers the status-change listener and a new
            // address lookup) until the user moves the map by hand; the point chosen then stays.
            if (movedByUser)
                return;
            // Example: a fix at 31.2, 121.4 before any drag becomes currentLocation, the map
            // centres there, and the finished status change then reverse-geocodes 31.2, 121.4.
            currentLocation = new LatLng(latitude, longitude);

            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(currentLocation);
            mBaiduMap.setMapStatus(msu);
            // Only the first call actually creates the marker; later calls return at once because
            // marker is already set.
            addMarker(currentLocation);
        }
    }

    public void addMarker(LatLng point){
        if (marker != null){
            return;
        }
        if (mBaiduMap == null)
            return;
        if (bitmap == null) {
            bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.location);
        }

        // point1 is the screen centre and point2 lies 100 px above it; fixing the marker at point1
        // keeps it over the map centre that onMapStatusChangeFinish reads.
        Point point1 = new Point(ScreenUtils.getScreenWidth()/2,ScreenUtils.getScreenHeight()/2);
        Point point2 = new Point(ScreenUtils.getScreenWidth()/2,ScreenUtils.getScreenHeight()/2 - 100);

//构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                //Marker或者Icon固定在屏幕中某一点。当屏幕位置改变时此点位置变化 而经纬度不变
                .fixedScreenPosition(point1)
                .position(point)
                .animateType(MarkerOptions.MarkerAnimateType.jump)
                .icon(bitmap);
//在地图上添加Marker，并显示
        marker = (Marker) (mBaiduMap.addOverlay(option));
        marker.setToTop();
        // Moves the icon from point1 up to point2 in 500 ms, then REVERSE with one repeat brings
        // it back down, one hop of about a second.
        Transformation transformation = new Transformation(point1, point2);
        transformation.setDuration(500);
        transformation.setRepeatMode(Animation.RepeatMode.REVERSE);
        transformation.setRepeatCount(1);
        transformation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationCancel() {

            }

            @Override
            public void onAnimationRepeat() {

            }
        });

        marker.setAnimation(transformation);
    }

    @Override
    protected void onPause() {
        // The map view is paused and resumed together with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        if (mLocationClient != null){
            // Unregistering before stop keeps further fixes from reaching the listener.
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        //关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With mMapView null, onReceiveLocation ignores any fix delivered after this point.
        mMapView = null;
        super.onDestroy();
        // Unbind first, then destroy, which clears the presenter's view so a late geocoding answer
        // is dropped.
        unbindPresenter();
        destroyPresenter();
    }
}
