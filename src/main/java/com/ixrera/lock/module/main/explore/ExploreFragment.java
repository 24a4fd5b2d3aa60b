/*
 * Shows the explore screen: a vertical hotel list whose header holds a two-tab pager of
 * InlandCardFragment cards, plus a one-shot Tencent location fix. initViews gets the location
 * manager, checks permissions and GPS, then builds the list and its header. A successful fix
 * inside China is stored in MemoryCache under "tencentLocation", and the first card is then asked
 * to refresh. The location listener unregisters itself after its first callback, and onDetach
 * unregisters again. Keyboard visibility and a sticky status-bar-font event feed back into the
 * host activity and the status bar.
 */
package com.ixrera.lock.module.main.explore;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.melsanor.jtab.indicator.JIndicator;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.base.SessionFragmentBase;
import app.lock.menu.item.MenuItemView;
import app.lock.menu.tabs.MenuTabsAdapter;
import app.lock.ui.common.OnRefreshListener;
import app.util.LogUtils;
import app.util.ResUtils;
import app.util2.AppNavigator;
import app.util2.MemoryCache;
import app.util2.SnackbarBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.tools.StringUtil;
import com.melsanor.widget.JTabLayout;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.TencentLocationEntity;
import com.ixrera.lock.module.hotel.search.SearchHotelAdapter;
import com.ixrera.lock.module.main.explore.fragment.inland.InlandCardFragment;
import com.ixrera.lock.widget.AutoHeightViewPager;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own page-change and global-layout listener for the header pager, and as the
 * MenuItemView handed to SearchHotelAdapter.
 */
public class ExploreFragment extends SessionFragmentBase<YMBasePresenter> implements MenuItemView,
        ViewPager.OnPageChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    /**
     * Assigned in initHeaderView from the inflated header rather than by ButterKnife, so it stays
     * null until initRecyclerView has run.
     */
    public AutoHeightViewPager viewPager;
    /**
     * Points at the first tab's card once initHeaderView has run; the location callback calls
     * onRefresh on it after caching a fix, and skips the call while it is still null.
     */
    public OnRefreshListener cardHelper;
    @BindView(R.id.layout)
    public CoordinatorLayout layout;

    /**
     * The host activity, required by onAttach; it is told whether the explore UI should be
     * visible, based on keyboard visibility.
     */
    public OnExploreFragmentListener listener;
    public TencentLocationManager locationManager;
    /**
     * Held from onAttach until onDetach; initViews creates the location manager only while this is
     * non-null.
     */
    public Context context;
    public MenuTabsAdapter pagerAdapter;
    public SearchHotelAdapter hotelAdapter;
    /**
     * Treats the first callback as final: whatever the error code, it ends by removing itself, so
     * each registration handles at most one fix.
     */
    public TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            // 根据错误码判断定位是否成功，errno 为 0（定位成功）
            if (error == TencentLocation.ERROR_OK) {
                TencentLocationEntity entity = new TencentLocationEntity();
                String china = getResources().getString(R.string.China);
                // A fix is kept only when the localized China string contains the reported nation,
                // so fixes from elsewhere are dropped without touching the cache or refreshing the
                // card.
                if (china.contains(location.getNation())) {
                    entity.setLatitude(location.getLatitude());
                    entity.setLongitude(location.getLongitude());
                    entity.setAltitude(location.getAltitude());
                    entity.setAccuracy(location.getAccuracy());
                    entity.setNation(location.getNation());
                    entity.setProvince(location.getProvince());
                    entity.setCity(location.getCity());
                    entity.setDistrict(location.getDistrict());
                    entity.setTown(location.getTown());
                    entity.setVillage(location.getVillage());
                    entity.setStreet(location.getStreet());
                    entity.setStreetNo(location.getStreetNo());
                    entity.setName(location.getName());
                    entity.setAddress(location.getAddress());
                    // Cached under the shared key before the refresh, so the card can read the new
                    // fix when onRefresh runs.
                    MemoryCache.getDefault().put("tencentLocation", entity);
                    if (cardHelper != null) {
                        cardHelper.onRefresh();
                    }
                }


            }
            if (!StringUtil.isNullOrEmpty(reason)) {
                LogUtils.log(reason);
            }
            // Runs after both success and failure, turning the 2000 ms interval request into a
            // single fix.
            removeLocationUpdates();

        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {

        }

    };

    @Override
    public int getLayoutResId() {
        return R.layout.layout_explore;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        ImmersionBar util = ImmersionBar.with(this);
        util.statusBarDarkFont(true);
        // A shown keyboard reports false to the host and a hidden one reports true; nothing is
        // reported while listener is null.
        util.setOnKeyboardListener((visible, height) -> {
            if (listener != null) {
                listener.onExploreVisibilityChanged(!visible);
            }
        });
        util.init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Fails at attach time when the host lacks the callback interface, so listener is non-null
        // after a successful attach.
        if (context instanceof OnExploreFragmentListener){
            listener = (OnExploreFragmentListener) context;
        }else {
            throw new RuntimeException(context.toString()
                    + " must implement OnExploreFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        // Unregisters before the context is cleared, since the callback calls getResources, which
        // needs the fragment to be attached.
        removeLocationUpdates();
        super.onDetach();
        this.context = null;
    }

    @Override
    public YMBasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
       if (context != null){
           // Must come before checkLocationPermission, because requestLocationUpdates does nothing
           // while locationManager is null.
           locationManager = TencentLocationManager.getInstance(context);
       }
        checkLocationPermission();
        initRecyclerView();
        LiveEventBus.get("0").observeSticky(this, i -> LogUtils.log("收到消息" + i));
        LiveEventBus.get("0").observeSticky(this, i -> LogUtils.log("1收到消息"  + i));
        // Sticky observers replay the last posted value, so a font setting posted before this
        // fragment existed is still applied.
        LiveEventBus.get("key_status_bar_dark_font", Boolean.class).observeSticky(this, isDarkMode -> {
            ImmersionBar util = ImmersionBar.with(this);
            util.statusBarDarkFont(isDarkMode);
            util.init();
        });
    }

    public void initRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // Passing this makes the fragment the adapter's MenuItemView.
        hotelAdapter = new SearchHotelAdapter(this);
        hotelAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        hotelAdapter.isFirstOnly(false);
        hotelAdapter.bindToRecyclerView(recycleView);
        // Called after bindToRecyclerView, so initHeaderView can rely on hotelAdapter already
        // existing.
        initHeaderView();


    }

    public void initHeaderView() {
        // Inflated against the list's parent to get layout params, but not attached, because
        // addHeaderView attaches it.
        View  headerView = getLayoutInflater().inflate(R.layout.layout_search_card_view, (ViewGroup) recycleView.getParent(), false);
        JTabLayout tabLayout = headerView.findViewById(R.id.tabLayout);
        viewPager = headerView.findViewById(R.id.viewPager);

        hotelAdapter.addHeaderView(headerView);

        JIndicator options = new JIndicator();
        options.setColor(ResUtils.getColor(getContext2(), R.color.colorPrimary));
        // The indicator sizes are given in sp and converted to pixels: 64 sp wide and 2 sp high.
        options.setWidth(me.jessyan.autosize.utils.AutoSizeUtils.sp2px(getContext2(), 64F));
        options.setHeight(me.jessyan.autosize.utils.AutoSizeUtils.sp2px(getContext2(), 2F));
        tabLayout.setIndicator(options);
        tabLayout.setTabTextColors(ResUtils.getColor(getContext2(), R.color.colorBlack333), ResUtils.getColor(getContext2(), R.color.colorPrimary));

        List<Fragment> fragments = new ArrayList<>();
        // Both tabs use InlandCardFragment, with index 0 and 1, and both receive the pager and the
        // coordinator layout.
        InlandCardFragment rateFragment = InlandCardFragment.newInstance(viewPager, layout, 0);
        fragments.add(rateFragment);
        fragments.add(InlandCardFragment.newInstance(viewPager, layout,1));

        // Titles line up with fragments by index: inland for tab 0, homenet for tab 1.
        List<String> titles = new ArrayList<>();
        titles.add(ResUtils.getString(getContext2(), R.string.inland));
        titles.add(ResUtils.getString(getContext2(), R.string.homenet));
        pagerAdapter = new MenuTabsAdapter(getChildFragmentManager(), 1, fragments, titles);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Registered only after the adapter is set, so the first layout pass already has pages to
        // measure.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(this);
        viewPager.addOnPageChangeListener(this);
        // Only the first tab's fragment becomes cardHelper; the second tab is never refreshed by
        // location fixes.
        if (rateFragment != null) {
            cardHelper = rateFragment;
        }

    }

    @Override
    public void onGlobalLayout() {
        // Runs after the first layout pass, passing position 0 to the pager, and then removes
        // itself so later layouts do not reset the position.
        viewPager.updatePosition(0);
        viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Forwards each selected index to the pager, for example 1 when the second tab is chosen.
        viewPager.updatePosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Implemented by the host activity and checked in onAttach.
     */
    public interface OnExploreFragmentListener{
        void onExploreVisibilityChanged(boolean b);
    }


    /**
     * 检查地位权限
     */
    public void checkLocationPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        boolean haveFindPermission = rxPermissions
                .isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean haveCoarsePermission = rxPermissions
                .isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both fine and coarse grants are needed. If either is missing, only a log line is written
        // and no request is made here. On Android O and later GPS must also be on, otherwise a
        // snackbar offers the settings screen; older versions skip the GPS check.
        if (haveFindPermission && haveCoarsePermission) {
            LogUtils.log("同意权限");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (AppNavigator.isGpsEnabled()) {
                    //如果开启了GPS注册监听器
                    requestLocationUpdates();
                } else {
                    showLocationServiceTip();
                }
            } else {
                requestLocationUpdates();
            }
        } else {
            LogUtils.log("没有同意定位相关权限");
        }
    }

    /**
     * 注册监听器
     */
    public void requestLocationUpdates() {
        // 创建一个位置请求对象 TencentLocationRequest
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(2000)
                .setAllowGPS(true)
                .setRequestLevel(3); // the served location SDK 7.2.8 has no setAllowCache
        // Without a manager no listener is registered, so no fix arrives and the cache is left
        // unchanged.
        if (locationManager != null) {
            // 注册位置监听器
            int error = locationManager.requestLocationUpdates(request, locationListener,
                    Looper.getMainLooper());
            // Code 0 means the listener is registered. Codes 1 to 3 each log their cause and call
            // removeLocationUpdates. Any other code is ignored.
            switch (error) {
                case 0:
                    LogUtils.log("注册成功");
                    break;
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
     * 移除位置监听器
     */
    public final void removeLocationUpdates() {
        // 移除位置监听器，设备产生位移时不会继续回调
        if (locationManager != null && locationListener != null) {
            // Guarded so that onDetach and the callback can call this even when initViews never
            // created a manager.
            locationManager.removeUpdates(locationListener);
        }
    }

    public void showLocationServiceTip(){
        // Anchored to the coordinator layout; its action opens the system location settings.
        SnackbarBuilder builder = SnackbarBuilder.create(layout);
        builder.setText(getResources().getString(R.string.location_service_is_not_enabled_please_open_location_service));
        builder.setDuration(0);
        builder.setAction(getResources().getString(R.string.setting), getResources().getColor(R.color.colorTheme), v -> {
            AppNavigator.openLocationSettings();
        });
        builder.build();
    }
}
