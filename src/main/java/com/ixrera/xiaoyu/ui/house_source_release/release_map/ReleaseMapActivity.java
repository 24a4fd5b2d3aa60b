/*
 * Lets the user choose a position on a Baidu map by panning; the map centre, kept in
 * currentLocation, is the chosen point. It starts at the latitude and longitude passed in the
 * intent. When both are zero or absent, it starts at positions reported by a LocationClient
 * instead. Each time the map stops moving, the presenter is asked to reverse-geocode. The
 * presenter reads the point back through getLatitude() and getLongitude(), then answers with an
 * address, shown in etSearch via mHandler, and with province, city and district. Back or the back
 * icon returns the point and those names as the activity result.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_map;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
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

/**
 * 发布房源时选择房源位置：地图中心为选中的点，显示其地址，返回时带回经纬度和省、市、区
 */
public class ReleaseMapActivity extends BaseActivity implements ReleaseMapContract.View {

    /**
     * The what code mHandler checks before showing msg.obj as the address.
     */
    private static final int MSG_ADDRESS = 0;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.img_back)
    ImageView mImgBack;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;
    private ReleaseMapPresenter mPresenter;
    /**
     * Created once by addMarker(); later calls return early, so at most one marker exists.
     */
    private Marker marker;
    /**
     * 地图中心（选中的位置）
     */
    private LatLng currentLocation;
    /**
     * Filled by onResponseLocation(). They stay null until the presenter answers, and
     * returnLocation() then sends them as null.
     */
    private String mProvince, mCity, mDistrict;

    /**
     * 逆地理编码在子线程回调，地址通过 Handler 回到主线程显示
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null etSearch skips the update. msg.obj is the string put in by
            // onResponseAddrInverseGeocoding().
            if (msg.what == MSG_ADDRESS && etSearch != null) {
                etSearch.setText(msg.obj.toString());
            }
        }
    };

    /**
     * Only the finish callback does work. Start and in-progress events are ignored, so geocoding
     * runs once per pan rather than on every frame of movement.
     */
    private final BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            //地图停止移动后，中心点即为选中的位置
            currentLocation = status.target;
            if (mPresenter != null) {
                mPresenter.onRequestAddrInverseGeocoding();
            }
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.activity_release_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter must be bound before initMap(), which calls
        // onRequestAddrInverseGeocoding() immediately when the extras carry a position.
        mPresenter = new ReleaseMapPresenter();
        mPresenter.bindView(this);
        initMap();
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnLocation();
            }
        });
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom level 18 is applied before any centre is known; the later updates only move the
        // centre with newLatLng.
        builder.zoom(18.0F);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);

        //修改房源时带入原来的位置，否则定位当前位置
        Bundle bundle = getIntent().getExtras();
        // getDouble returns 0 for a missing key, so a passed position counts only when at least
        // one coordinate is non-zero. For example, latitude 0 with longitude 0 falls through to
        // device location.
        if (bundle != null && (bundle.getDouble("latitude") != 0 || bundle.getDouble("longitude") != 0)) {
            currentLocation = new LatLng(bundle.getDouble("latitude"), bundle.getDouble("longitude"));
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentLocation));
            addMarker(currentLocation);
            // Requests the address for the passed point at once, rather than waiting for the map
            // to report that it stopped moving.
            mPresenter.onRequestAddrInverseGeocoding();
        } else {
            mLocationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            // bd09ll is the Baidu latitude/longitude coordinate type, the same kind of coordinates
            // the LatLng values on this map use.
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            mLocationClient.setLocOption(option);
            myLocationListener = new MyLocationListener();
            mLocationClient.registerLocationListener(myLocationListener);
            // Updates keep arriving until onDestroy() stops the client, and each one recentres the
            // map.
            mLocationClient.start();
        }
        mBaiduMap.setOnMapStatusChangeListener(listener);
    }

    /**
     * 返回选中的位置；还没有位置时直接关闭
     */
    private void returnLocation() {
        // With no position yet, the activity finishes without calling setResult, so the caller
        // receives the default cancelled result.
        if (currentLocation != null) {
            Intent intent = new Intent();
            intent.putExtra("longitude", currentLocation.longitude);
            intent.putExtra("latitude", currentLocation.latitude);
            intent.putExtra("province", mProvince);
            intent.putExtra("city", mCity);
            intent.putExtra("district", mDistrict);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * 标记固定在屏幕中心
     */
    private void addMarker(LatLng point) {
        if (marker != null || mBaiduMap == null) {
            return;
        }
        // Screen centre in pixels; for example, 1080 by 1920 gives (540, 960). fixedScreenPosition
        // pins the icon there while the map pans underneath, so the marker always shows the chosen
        // centre.
        Point center = new Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);
        MarkerOptions option = new MarkerOptions()
                .fixedScreenPosition(center)
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
        marker = (Marker) mBaiduMap.addOverlay(option);
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Ignores empty fixes, and fixes that arrive after onDestroy() has set mMapView to
            // null.
            if (bdLocation == null || mMapView == null) {
                return;
            }
            LogUtils.showLog("location--------" + bdLocation.getLatitude() + "," + bdLocation.getLongitude());
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // Each fix overwrites currentLocation and recentres the map, replacing any point the
            // user panned to before it arrived.
            currentLocation = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            mBaiduMap.setMyLocationData(locData);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(currentLocation));
            addMarker(currentLocation);
        }
    }

    @Override
    public double getLongitude() {
        // 0 means no position yet, so the presenter receives 0 for both coordinates before the
        // first fix.
        return currentLocation == null ? 0 : currentLocation.longitude;
    }

    @Override
    public double getLatitude() {
        return currentLocation == null ? 0 : currentLocation.latitude;
    }

    @Override
    public void onResponseAddrInverseGeocoding(String address) {
        // Hands the address to mHandler instead of touching etSearch here; handleMessage uses what
        // to recognise it and obj as the text.
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_ADDRESS;
        msg.obj = address;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onResponseLocation(String province, String city, String district) {
        // Kept until the next geocoding reply; returnLocation() sends whichever values arrived
        // last.
        this.mProvince = province;
        this.mCity = city;
        this.mDistrict = district;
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
        super.showErrorMsg(msg);
    }

    /**
     * Back returns the point in the same way as the back icon, instead of simply finishing without
     * a result.
     */
    @Override
    public void onBackPressed() {
        returnLocation();
    }

    @Override
    protected void onPause() {
        // The MapView follows the activity lifecycle, so pause and resume are forwarded to it.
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
        // mLocationClient exists only when no position was passed in, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myLocationListener);
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling mMapView makes any location fix still being delivered return early in
        // onReceiveLocation().
        mMapView = null;
        super.onDestroy();
        // The presenter is detached and destroyed last, after the map and location client are
        // released.
        mPresenter.unbindView();
        mPresenter.onDestroy();
    }
}
