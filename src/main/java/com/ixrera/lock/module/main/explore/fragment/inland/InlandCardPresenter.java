/*
 * Loads the client configuration for the view, and takes a one-shot device location for the inland
 * card list. loadClientConfig shows loading, sends a ClientConfigRequest and either passes the
 * returned ClientConfig to the view or shows a mapped error string. The location path runs
 * requestLocationPermission, then startLocationUpdates, which registers locationListener with the
 * Tencent location manager, then onLocationChanged, which calls removeLocationUpdates. A fix whose
 * nation contains the R.string.China text is copied into a TencentLocationEntity and put in
 * MemoryCache under "tencentLocation" before the view refreshes its list.
 */
package com.ixrera.lock.module.main.explore.fragment.inland;

import android.Manifest;
import android.os.Build;
import android.os.Looper;

import app.net.EmptyObserver;
import app.util.LogUtils;
import app.remote.request.hotel.ClientConfigRequest;
import app.lock.ui.house.ClientConfigView;
import app.lock.ui.house.HouseLockView;
import app.util2.AppNavigator;
import app.util2.MemoryCache;
import app.util2.ErrorMessageMapper;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.StringUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.TencentLocationEntity;
import com.ixrera.xiaoyu.R;

public class InlandCardPresenter extends YMBasePresenter<ClientConfigView> implements HouseLockView {

    public InlandCardPresenter(ClientConfigView view) {
        super(view);
    }

    /**
     * The loading indicator is hidden in both onNext and onError, so each request closes the
     * indicator it opened.
     */
    public void loadClientConfig() {
        view.showLoading();

        ClientConfigRequest request = new ClientConfigRequest(
                view.getUserName(), view.getSessionId(), view.getUserPhone(),
            new EmptyObserver<ApiResponseObj<ClientConfig>>() {

                @Override
                public void onNext(ApiResponseObj<ClientConfig> response) {
                    view.hideLoading();

                    // Only Message.ok carries a usable ClientConfig; any other code is turned into
                    // a string resource and no config reaches the view.
                    if (response.getRet() == Message.ok) {
                        ClientConfig clientConfig = response.getObj();
                        view.showClientConfig(clientConfig);
                    } else {
                        int strId = ErrorMessageMapper.getErrorStringRes(response.getRet());
                        view.showMessageRes(strId);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A transport failure is only logged, so the user sees the indicator disappear
                    // with no message.
                    view.hideLoading();
                    LogUtils.logThrowable(error);
                }
            }, clearSession());
        request.execute();
    }

    //===================================================定位开始===============================================================

    public TencentLocationListener locationListener = new TencentLocationListener() {
        // Called on the main looper because startLocationUpdates registers with
        // Looper.getMainLooper(), so touching the view here stays on the UI thread.
        @Override
        public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
            if (error == TencentLocation.ERROR_OK) {
                //定位成功

                final TencentLocationEntity tencentLocationEntity = new TencentLocationEntity();
                // The fix is kept only when its nation name contains this localized resource
                // string; fixes from other nations, and failed fixes, leave the cached location
                // and the list untouched.
                final String string = view.getContext2().getResources().getString(R.string.China);
                if (tencentLocation.getNation().contains(string)) {
                    tencentLocationEntity.setLatitude(tencentLocation.getLatitude());
                    tencentLocationEntity.setLongitude(tencentLocation.getLongitude());
                    tencentLocationEntity.setAltitude(tencentLocation.getAltitude());
                    tencentLocationEntity.setAccuracy(tencentLocation.getAccuracy());
                    tencentLocationEntity.setNation(tencentLocation.getNation());
                    tencentLocationEntity.setProvince(tencentLocation.getProvince());
                    tencentLocationEntity.setCity(tencentLocation.getCity());
                    tencentLocationEntity.setDistrict(tencentLocation.getDistrict());
                    tencentLocationEntity.setTown(tencentLocation.getTown());
                    tencentLocationEntity.setVillage(tencentLocation.getVillage());
                    tencentLocationEntity.setStreet(tencentLocation.getStreet());
                    tencentLocationEntity.setStreetNo(tencentLocation.getStreetNo());
                    tencentLocationEntity.setName(tencentLocation.getName());
                    tencentLocationEntity.setAddress(tencentLocation.getAddress());
                    LogUtils.log("定位城市-------" + tencentLocationEntity.getCity());
                    LogUtils.log("定位城市-------" + tencentLocation.toString());

                    //保存定位信息
                    MemoryCache.getDefault().put("tencentLocation", tencentLocationEntity);
                    // The entity is put into MemoryCache under "tencentLocation" just before this
                    // call, so anything the refresh reads from that key sees the new fix.
                    view.refreshList();
                }
            }

            // The reason is logged for success and failure alike; after it, updates are removed
            // whatever the outcome, so although the request asks for a 2000 ms interval, only the
            // first callback is acted on.
            if (!StringUtil.isNullOrEmpty(reason)) {
                LogUtils.log(reason);
            }

            //关闭定位轮询
            removeLocationUpdates();
        }

        // Status changes of the location providers are only logged and do not affect the flow.
        @Override
        public void onStatusUpdate(String name, int status, String desc) {
            LogUtils.log("onStatusUpdate-------name--->" + name);
            LogUtils.log("onStatusUpdate-------status--->" + status);
            LogUtils.log("onStatusUpdate-------desc--->" + desc);
        }
    };

    /**
     * RxPermissions needs the hosting fragment from the view; the subscription is bound through
     * clearSession() like the requests in this presenter.
     */
    public void requestLocationPermission() {

        RxPermissions rxPermissions = new RxPermissions(view.getFragment());
        rxPermissions
            .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .as(clearSession())
            .subscribe(permission -> {
                // requestEach emits a separate result for each of the two permissions, so this
                // block runs once per permission; when both are granted, startLocationUpdates is
                // reached twice.
                if (permission.granted) {
                    // 用户已经同意该权限
                    LogUtils.log(permission.name + "同意权限");

                    // On Android O and later, location starts only if GPS is on, otherwise the
                    // view is asked to show its GPS prompt state through showLoading2; older
                    // versions start without the GPS check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (AppNavigator.isGpsEnabled()) {
                            //开启定位
                            startLocationUpdates();
                        } else {
                            //请打开GPS开关
                            view.showLoading2();
                        }
                    } else {
                        //开启定位
                        startLocationUpdates();
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    LogUtils.log(permission.name + "拒绝权限，没有勾选不再提示");
                    // Denied without "never ask again": the prompt state is cleared so the request
                    // can be made again later.
                    view.hideLoading2();
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    LogUtils.log(permission.name + "完全拒绝权限，不再提示");
                    // Denied with "never ask again": the view shows its empty state, since asking
                    // again will not show a dialog.
                    view.showEmpty();
                }
            });
    }

    /**
     * 开启定位
     */
    public void startLocationUpdates() {
        // The request asks for updates every 2000 ms with GPS allowed and request level 3, passed
        // as is to the SDK.
        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(view.getContext2());
        int error;
        TencentLocationRequest request = TencentLocationRequest.create()
            .setInterval(2000)
            .setAllowGPS(true)
            .setRequestLevel(3); // the served location SDK 7.2.8 has no setAllowCache
        if (mLocationManager != null) {
            // The return code reports whether registration worked; 0 means the listener is
            // registered.
            error = mLocationManager.requestLocationUpdates(request, locationListener, Looper.getMainLooper());
            switch (error) {
                case 0:
                    LogUtils.log("注册成功");
                    break;
                // Codes 1 to 3 are setup failures: each logs its cause and unregisters the
                // listener at once; any other code is ignored.
                case 1:
                    LogUtils.log("缺少使用腾讯定位SDK需要的基本条件");
                    removeLocationUpdates();
                    break;
                case 2:
                    LogUtils.log("腾讯SDK配置的key不正确");
                    removeLocationUpdates();
                    break;
                case 3:
                    LogUtils.log("so文件配置不正确");
                    removeLocationUpdates();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 取消定位
     */
    public final void removeLocationUpdates() {
        // Safe to call when nothing is registered; it runs both after every location callback and
        // after a failed registration.
        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(view.getContext2());
        if (mLocationManager != null) {
            if (locationListener != null) {
                mLocationManager.removeUpdates(locationListener);
            }
        }
    }

    //===================================================定位结束===============================================================

}
