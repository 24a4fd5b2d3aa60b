/*
 * Shows a map centred on the device's location with price markers for nearby houses. init binds
 * the presenter, turns on the location layer, zooms to 18 and starts a location client. On each
 * fix, MyLocationListener stores currentLocation, recentres the map, adds the centre marker once
 * and asks the presenter for houses. The presenter reads the coordinates and range back through
 * the MapContract.View getters and passes houses to onResponseData, which replaces the previous
 * price markers. The overlay and bitmap lists carry state between responses so old markers can be
 * removed and recycled, and onDestroy shuts down the map, the location client and the presenter.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.ralbedex.sharedata.Message;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.ScreenUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图随租
 */
public class MapActivity extends BaseActivity implements MapContract.View {
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Taken from mMapView in init; every map call below assumes init has already run.
     */
    private BaiduMap mBaiduMap;
    /**
     * Icon for the current-location marker, created lazily in addMarker and recycled in onDestroy.
     */
    private BitmapDescriptor bitmap;
    private MapContract.Presenter mPresenter;
    /**
     * Null until the first location fix, so until then the coordinate getters report 0.0.
     */
    private LatLng currentLocation;
    /**
     * Set by the first addMarker call, which keeps later calls from adding a second marker.
     */
    private Marker marker;
    private MyLocationListener myLocationListener;
    private LocationClient mLocationClient;
    /**
     * Markers from the latest response, kept so the next response can remove them.
     */
    private List<Overlay> houseOverlays = new ArrayList<>();
    /**
     * Bitmaps behind those markers, recycled together with them.
     */
    private List<BitmapDescriptor> houseBitmaps = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The presenter is bound first because every location fix calls initData, which uses
        // mPresenter.
        bindPresenter();
        //返回BaiduMap对象
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        mMapView.setLogoPosition(LogoPosition.logoPostionleftTop);
        //百度定位
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        // Fixes arrive as bd09ll latitude and longitude, which are passed straight into LatLng and
        // the map below.
        option.setCoorType("bd09ll");
        //设置地图初始缩放
        MapStatus.Builder builder = new MapStatus.Builder();
        // The listener recentres with newLatLng, which changes only the centre, so this zoom level
        // of 18 stays in place.
        builder.zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        option.setIsNeedLocationDescribe(true);
        //不需要设备方向
        option.setNeedDeviceDirect(false);
        //设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        //设置是否需要位置描述
        option.setIsNeedLocationDescribe(true);
        //设置是否需要POI信息
        option.setIsNeedLocationPoiList(true);
        //不忽略缓存异常
        option.SetIgnoreCacheException(false);
        //设置是否打开gps进行定位
        option.setOpenGps(true);
        //配置option
        mLocationClient.setLocOption(option);

        myLocationListener = new MyLocationListener();
        //注册监听函数
        mLocationClient.registerLocationListener(myLocationListener);
        // The listener is registered before start, so no fix is delivered without a receiver.
        mLocationClient.start();

        //百度地图的状态监听
        mBaiduMap.setOnMapStatusChangeListener(listener);
    }

    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {

        //手势操作地图时发生变化回调的方法
        @Override
        public void onMapStatusChangeStart(MapStatus status) {

        }

        //地图状态改变后的回调
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {

        }

        //地图状态改变中（拖动、缩放）的回调
        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }
    };

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                AppManager.getInstance().finishActivity(this);
                break;
        }
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(mContext);
    }

    @Override
    public void showToastMsg(int messageID) {
        super.showMessage(messageID);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        // The invalid_password code gets its own toast, and every other code falls through to
        // BaseActivity.
        if (Message.invalid_password == errorCode) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.invalid_password));
        } else {
            super.showErrorMsg(errorCode);
        }
    }

    public void bindPresenter() {
        mPresenter = new MapPresenter();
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
        // With no fix yet, longitude, latitude and range all report 0.0, so a request sent then
        // would carry a zero point and a zero radius.
        return currentLocation == null ? 0.0 : currentLocation.longitude;
    }

    @Override
    public double getLatitude() {
        return currentLocation == null ? 0.0 : currentLocation.latitude;
    }

    @Override
    public double getRange() {
        // Once a fix exists, the range is always 1000.0.
        return currentLocation == null ? 0.0 : 1000.0;//默认半径一公里
    }

    @Override
    public void onResponseData(List<House> houseList) {
        // Price markers and their bitmaps from the previous response are removed before new ones
        // are added.
        for (Overlay overlay : houseOverlays) {
            overlay.remove();
        }
        houseOverlays.clear();
        for (BitmapDescriptor descriptor : houseBitmaps) {
            // Each descriptor's bitmap is released now that its marker has been removed.
            descriptor.recycle();
        }
        houseBitmaps.clear();
        List<OverlayOptions> markerOptions = new ArrayList<>();
        for (House house : houseList) {
            // Each house gets its own bitmap. The background resource is decoded again and
            // "price/月" is painted on it, so a price of 2500 produces "2500/月".
            BitmapDescriptor vBitmap = BitmapDescriptorFactory.fromBitmap(drawtext(drawbitmap(R.mipmap.shape), house.getPrice() + "/" + "月"));
            houseBitmaps.add(vBitmap);
            LatLng point = new LatLng(house.getLatitude(), house.getLongitude());
            OverlayOptions overlayOptions = new MarkerOptions().position(point)
                    .title(house.getPrice() + "/" + "月")
                    .icon(vBitmap)
                    .perspective(true);

            markerOptions.add(overlayOptions);
        }
        //显示到地图上
        List<Overlay> added = mBaiduMap.addOverlays(markerOptions);
        // The returned overlays are recorded so the next response can remove them.
        if (added != null) {
            houseOverlays.addAll(added);
        }

    }

    /**
     * Runs on each fix from mLocationClient. Because location notify is on, a valid GPS signal can
     * deliver fixes repeatedly, and each one recentres the map and sends a new request.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //mapView 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Carries the fix's accuracy radius and direction to the location layer along with its
            // position.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();

            //经纬度
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Stored before initData so that the presenter's getter calls see this fix.
            currentLocation = new LatLng(latitude, longitude);
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(currentLocation);
            //设置定位数据, 只有先允许定位图层后设置数据才会生效，参见 setMyLocationEnabled(boolean)
            mBaiduMap.setMyLocationData(locData);
            //传递数据到地图,更新当前地图定位位置.状态
            mBaiduMap.setMapStatus(status);
            // show marker
            addMarker(currentLocation);
            //获取数据显示在地图上
            initData();


        }
    }

    /**
     * Called on every fix, so the markers on screen always come from the most recent response.
     */
    public void initData() {
        mPresenter.onRequestData();
    }

    /**
     * 添加当前位置标记物
     */
    public void addMarker(LatLng point) {
        // Only the first call adds the marker; later fixes leave it where it is.
        if (marker != null) {
            return;
        }
        if (mBaiduMap == null) {
            return;
        }

        if (bitmap == null) {
            //初始化bitmap对象
            bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.location);
        }

        // fixedScreenPosition pins the marker to the screen centre, for example (540, 960) on a
        // 1080x1920 screen, so it stays in the middle while the map recentres beneath it.
        Point point1 = new Point(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);
        //初始化MarkerOptions,用于添加到地图上
        MarkerOptions markerOptions = new MarkerOptions()
                .position(point)
                .fixedScreenPosition(point1) //设置在屏幕的点上
                .icon(bitmap)
                .animateType(MarkerOptions.MarkerAnimateType.jump);
        marker = (Marker) (mBaiduMap.addOverlay(markerOptions));
        // Raised to the top so price markers added later do not cover it.
        marker.setToTop();
    }

    /**
     * 创建bitmap
     */
    private Bitmap drawbitmap(int background) {
        // 加载背景图片
        Bitmap bmpBg = BitmapFactory.decodeResource(getResources(), background);
        // 创建与背景图片相同大小的新图
        Bitmap bitmap = Bitmap.createBitmap(bmpBg.getWidth(), bmpBg.getHeight(), Bitmap.Config.ARGB_8888);
        // Copies the decoded resource into a new ARGB_8888 bitmap of the same size, which gives a
        // mutable bitmap to paint on.
        Canvas canvas = new Canvas(bitmap);
        //canvas 宽高 和背景图一样大
        //设置画笔
        Paint paint = new Paint();
        //在图像的0，0位置画背景图
        canvas.drawBitmap(bmpBg, 0, 0, paint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bitmap;
    }

    /**
     * 在图片上绘制文字
     */
    private Bitmap drawtext(Bitmap bitmap, String text) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The src and dst rectangles match the bitmap's own size, so the background is copied
        // without scaling.
        Bitmap bp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(bp);

        Paint p = new Paint();
        p.setDither(true);// 获取跟清晰的图像采样
        p.setFilterBitmap(true);// 过滤一些
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());// 创建一个指定的新矩形的坐标
        Rect dst = new Rect(0, 0, w, h);// 创建一个指定的新矩形的坐标
        canvasTemp.drawBitmap(bitmap, src, dst, p);
        Paint p1 = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
        p1.setTextSize(36.0f);
        p1.setTypeface(Typeface.DEFAULT_BOLD);
        p1.setColor(Color.WHITE);
        // Text starts one fifth of the width in, with its baseline at half the height, using
        // integer division. On a 200x80 bitmap that is x=40 and baseline y=40, drawn in 36px bold
        // white.
        canvasTemp.drawText(text, w / 5, h / 2, p1);

        canvasTemp.save(Canvas.ALL_SAVE_FLAG);
        canvasTemp.restore();
        return bp;
    }

    @Override
    protected void onResume() {
        // MapView must receive the activity's resume and pause calls to keep the map view in step
        // with the activity.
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
        mMapView.onDestroy();
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        if (bitmap != null) {
            bitmap.recycle();
        }
        // unbindPresenter disposes pending requests before destroyPresenter clears the presenter's
        // view, so a response arriving late does not reach a null view.
        unbindPresenter();
        destroyPresenter();
        super.onDestroy();
    }
}
