/*
 * Lets the user pick the current city, either from a list or from the city name a location fix
 * reports, and hands that choice back to the screen that opened it. init sets up the list first
 * and then asks for location permission. A location client is started only when permission is
 * granted, and its listener writes the city name into the location label. Tapping the label or a
 * list row both end in saveSelectedCity, which stores the city id, sets RESULT_OK and finishes.
 * The close button finishes without setting a result, and onDestroy stops the location client when
 * one was created.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting.area;

import android.Manifest;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.tools.StringUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseActivity;
import com.ixrera.xiaoyu.common.bean.entity.City;
import com.ixrera.xiaoyu.ui.renting_main.adapter.CityAdapter;
import com.ixrera.xiaoyu.ui.renting_main.util.BasicDataParams;
import com.ixrera.xiaoyu.utils.AppManager;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 定位切换城市
 */
public class AreaActivity extends BaseActivity {
    /**
     * Stays null when location permission is denied, which is why onDestroy checks it before
     * calling stop.
     */
    private LocationClient locationClient;
    @BindView(R.id.list_city)
    RecyclerView listCity;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @Override
    protected int setContentView() {
        return R.layout.activity_area;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initAdapter();
        requestLocationPermission();
    }

    /**
     * RxPermissions emits true only when both coarse and fine location are granted; if either is
     * refused, a toast is shown and no location client is ever created.
     */
    private void requestLocationPermission() {
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            //开启定位功能
                            //声明LocationClient类
                            locationClient = new LocationClient(mContext);
                            //声明LocationClientOption类
                            LocationClientOption option = new LocationClientOption();
                            //返回数据带地址描述
                            option.setIsNeedAddress(true);
                            //配置option
                            locationClient.setLocOption(option);
                            //注册监听函数
                            locationClient.registerLocationListener(new MyLocationListener());
                            //开始定位
                            locationClient.start();
                        } else {
                            ToastUtils.showShortToast(mContext, "权限被拒绝");
                        }
                    }
                });
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        /**
         * Each fix overwrites the label with the city name, and that label text is later the
         * lookup key when the user taps it.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //显示定位所在城市
            if (location == null) {
                return;
            }
            tvLocation.setText(location.getCity());
        }
    }

    @OnClick({R.id.img_close, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                AppManager.getInstance().finishActivity(this);
                break;
            case R.id.tv_location:
                // The label text is looked up as a city name. Before any fix arrives it holds
                // whatever the layout set. A name that gives a null or empty id shows the
                // not-opened message and leaves the stored city unchanged.
                String cityId = BasicDataParams.getCityIdByName(tvLocation.getText().toString());
                if(StringUtil.isNullOrEmpty(cityId)){
                    super.showMessage(R.string.not_opened_city);
                }else{
                    saveSelectedCity(cityId);
                }
                break;
        }
    }

    public void initAdapter() {
        listCity.setLayoutManager(new LinearLayoutManager(mContext));
        // The rows come from BasicDataParams.getCityList, and the adapter also receives the
        // currently stored city id.
        CityAdapter cityAdapter = new CityAdapter(R.layout.item_city, BasicDataParams.getCityList(), BasicDataParams.getCityId());
        cityAdapter.bindToRecyclerView(listCity);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row position indexes a fresh call to getCityList, so that call must return
                // the cities in the same order as the list given to the adapter.
                City city = BasicDataParams.getCityList().get(position);
                saveSelectedCity(String.valueOf(city.getCityId()));
            }
        });
    }

    /**
     * 保存选定城市
     */
    public void saveSelectedCity(String cityId) {
        // The id is stored before setResult and finish, so it is already saved by the time the
        // caller receives RESULT_OK.
        BasicDataParams.putCityId(cityId);
        setResult(RESULT_OK);
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public void initData() {

    }
}
