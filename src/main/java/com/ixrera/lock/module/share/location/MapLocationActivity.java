/*
 * Lets the user pick a point on a map and returns it to the caller. At start the activity requests
 * location updates and moves the camera to a fixed default view. The first location callback
 * places a marker at the device position and then stops further updates. Map taps move that same
 * marker. Pressing back returns the marker position as a "lat,lng" string in the LatLngStr extra,
 * or a cancelled result if no marker was ever placed. Lifecycle callbacks are forwarded to the
 * MapView.
 */
package com.ixrera.lock.module.share.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import app.ui.splash.SplashPresenter;
import app.util.LogUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

public class MapLocationActivity extends YMBaseActivity<MapLocationPresenter>
        implements SplashPresenter, TencentLocationListener {

    @BindView(R.id.actionBar) public YMActionBar actionBar;
    @BindView(R.id.mapView) public MapView mapView;

    /**
     * The marker stays null until the first location fix or map tap, and onBackPressed treats null
     * as "nothing chosen".
     */
    public Marker marker;


    public final void startLocationUpdates()
    {
        // Updates are requested every 2000 ms with GPS allowed, but onLocationChanged removes them
        // after the first callback.
        TencentLocationRequest locationRequest = TencentLocationRequest.create()
                .setInterval(2000)
                .setAllowGPS(true)
                .setRequestLevel(3); // the served location SDK 7.2.8 has no setAllowCache
        int error = TencentLocationManager.getInstance(this)
                .requestLocationUpdates(locationRequest, this, getMainLooper());
        // A non-zero code means the request was not registered; the user is told, and taps can
        // still place a marker.
        if (error != 0) {
            showMessage("获取当前定位失败");
        }
    }

    public void parseInitialLatLng(){
        Intent curIntent = getIntent();
        if(curIntent == null)
            return;

        String latLng = curIntent.getStringExtra("LatLngStr");
        // The comma must be past index 0, so empty strings and strings starting with a comma are
        // skipped; for "28.1,112.9", the parts are "28.1" and "112.9".
        if (!TextUtils.isEmpty(latLng) && latLng.indexOf(",") > 0){
            String[] strArr = latLng.split(",");
            String lat = strArr[0];
            String lng = strArr[1];
            // Parse failures are caught and printed, so malformed numbers do not stop the activity
            // from starting.
            try {
                Double.parseDouble(lat);
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                Double.parseDouble(lng);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public final void moveToDefaultPosition(){
        LogUtils.log("移动到默认位置");
        TencentMap map = mapView.getMap();
        // Zoom level 13, with the other two camera angles at 0.
        LatLng latLng = new LatLng(28.18211,112.961912);
        CameraUpdate cameraUpdate = CameraUpdateFactory
                .newCameraPosition(new CameraPosition(latLng, 13f, 0, 0));
        map.moveCamera(cameraUpdate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        actionBar.showStartTitle("地图选点", backClickListener);
        actionBar.showStartTitleRes(R.string.confirm, backClickListener);
        // Map taps go to the same method as location fixes, so a tap moves the single marker.
        mapView.getMap().setOnMapClickListener(this::showLocationMarker);

        // The location fix arrives asynchronously and only places the marker; the camera stays at
        // the default view set here.
        startLocationUpdates();
        parseInitialLatLng();
        moveToDefaultPosition();
    }


    @Override
    public void onBackPressed() {
        // For a marker at 28.18211, 112.961912, the extra becomes "28.18211,112.961912"; back
        // always finishes with a result instead of using the default behaviour.
        if(marker != null) {
            LatLng latLng = marker.getPosition();
            Intent mIntent = new Intent();
            mIntent.putExtra("LatLngStr", latLng.latitude + "," + latLng.longitude);
            setResult(RESULT_OK, mIntent);
        }else{
            setResult(RESULT_CANCELED);
        }

        finish();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        // Removes the listener in case no location callback ever arrived to remove it.
        TencentLocationManager.getInstance(this).removeUpdates(this);
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errCode, String s) {
        if (errCode == 0) {
            double lat = tencentLocation.getLatitude();
            double lng = tencentLocation.getLongitude();
            LatLng latLng = new LatLng(lat, lng);
            showLocationMarker(latLng);
        }

        // Updates are removed after any callback, failed ones included, so at most one location
        // result is handled.
        TencentLocationManager.getInstance(this).removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    public void onPause() {
        // Each lifecycle call is forwarded to the MapView, which needs these to manage its
        // rendering and resources.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onRestart() {
        mapView.onRestart();
        super.onRestart();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        mapView.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public MapLocationPresenter createPresenter() {
        return new MapLocationPresenter(this);
    }

    //显示显示点
    public final void showLocationMarker(LatLng latLng){
        LogUtils.log("lat="+latLng.latitude);
        LogUtils.log("lng="+latLng.longitude);
        // Only one marker ever exists; later calls reuse and move it rather than adding more.
        if (marker != null){
            marker.setPosition(latLng);
        }else {
            MarkerOptions options = new MarkerOptions(latLng);
            marker = mapView.getMap().addMarker(options);
        }
    }
}
