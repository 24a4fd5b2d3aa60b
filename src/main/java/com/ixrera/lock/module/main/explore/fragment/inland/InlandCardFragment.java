/*
 * Runs a search card where the user picks a city, a check-in and check-out range, a price and star
 * filter and a keyword, then launches a search screen. Shared state lives in rangeDate,
 * searchEntity and clientConfig, and several methods read or write each of them. initViews wires
 * the click handlers and then calls initData, which creates searchEntity and the default dates.
 * The pickers report back through onActivityResult, using request code 10033 for dates and 10034
 * for the city. submitSearch fills in missing values, serializes searchEntity to JSON and opens
 * one of two activities depending on homeType.
 */
package com.ixrera.lock.module.main.explore.fragment.inland;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import app.base.SessionViewBase;
import app.data.HomeDataStore;
import app.dialog.RemindDialog;
import app.lock.ui.common.OnRefreshListener;
import app.lock.ui.filter.StarLevelFilterDialog;
import app.lock.ui.house.ClientConfigView;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.PermissionUtils;
import app.util.ResUtils;
import app.util.RxUtils;
import app.util2.AppNavigator;
import app.util2.MemoryCache;
import app.util2.SnackbarBuilder;


import com.ralbedex.entity.house.City;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.model.entity.StarLevelItem;
import com.ixrera.lock.model.entity.TencentLocationEntity;
import com.ixrera.lock.module.hotel.city.SelectLocationActivity;
import com.ixrera.lock.module.hotel.date.SelectRangeDateActivity;
import com.ixrera.lock.module.hotel.search.SearchHotelActivity;
import com.ixrera.lock.module.house.nsearch.SearchHomeNetActivity;
import com.ixrera.lock.widget.AutoHeightViewPager;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The presenter delivers the config through showClientConfig (ClientConfigView), the price dialog
 * calls onConfirm, and location updates arrive through onRefresh.
 */
public class InlandCardFragment extends SessionViewBase<InlandCardPresenter> implements ClientConfigView
        , StarLevelFilterDialog.ConfirmListener, OnRefreshListener {

    /**
     * The view fields below are assigned by InlandCardFragment_ViewBinding from layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.tvCheckInDate)
    public TextView tvCheckInDate;
    @BindView(R.id.tvCheckInWeek)
    public TextView tvCheckInWeek;
    @BindView(R.id.checkInGroup)
    public Group checkInGroup;
    @BindView(R.id.tvCheckOutDate)
    public TextView tvCheckOutDate;
    @BindView(R.id.tvCheckOutWeek)
    public TextView tvCheckOutWeek;
    @BindView(R.id.tvStatistical)
    public TextView tvStatistical;

    @BindView(R.id.dateChoose)
    public View dateChoose;
    @BindView(R.id.tvLocationCity)
    public TextView tvLocationCity;
    @BindView(R.id.btnLocation)
    public TextView btnLocation;
    @BindView(R.id.tvSearchSetting)
    public TextView tvSearchSetting;
    @BindView(R.id.searchEditText)
    public AppCompatEditText searchEditText;
    @BindView(R.id.btnSearch)
    public Button btnSearch;

    /**
     * 日期区间
     */
    public RangeDate rangeDate;
    /**
     * 价格星级对话框
     */
    public StarLevelFilterDialog priceDialog;

    /**
     * Created in initData and written by onRefresh, onActivityResult, onConfirm and submitSearch,
     * so all of those rely on initViews having run first.
     */
    public HotelSearchEntity searchEntity;
    /**
     * Stays null until showClientConfig runs, and onRefresh skips city matching while it is null.
     */
    public ClientConfig clientConfig;

    /**
     * Cached in onAttach and cleared in onDetach, so the pickers, dialogs and submitSearch work
     * only while the fragment is attached.
     */
    public Context context;

    /**
     * These two are set only by the two-argument constructor; when they are null, onCreateView
     * skips page registration and showLoading2 shows nothing.
     */
    public AutoHeightViewPager viewPager;
    public CoordinatorLayout coordinatorLayout;


    /**
     * Leaves viewPager and coordinatorLayout null; only homeType, kept in the arguments, is
     * restored on recreation.
     */
    public InlandCardFragment() {
    }

    public InlandCardFragment(AutoHeightViewPager viewPager, CoordinatorLayout coordinatorLayout) {
        this.viewPager = viewPager;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * Copies the five date texts from rangeDate, which must already be non-null.
     */
    public void refreshDateViews() {
        tvCheckInDate.setText(rangeDate.getStartYearMonthDayText());
        tvCheckOutDate.setText(rangeDate.getEndYearMonthDayText());
        tvStatistical.setText(rangeDate.getTotalToStringText());
        tvCheckInWeek.setText(rangeDate.getStartWeek());
        tvCheckOutWeek.setText(rangeDate.getEndWeek());
    }


    /**
     * Value 1 opens SearchHomeNetActivity in submitSearch, and any other value opens
     * SearchHotelActivity.
     */
    public int homeType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, which selects the hotel search.
            int anInt = arguments.getInt("homeType");
            this.homeType = anInt;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); the root view is also registered as page 0 of the
        // auto-height pager.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (viewPager != null) {
            viewPager.addPageView(view, 0);
        }
        return view;
    }

    @Override
    public void onDetach() {
        // The open dialog is cancelled first, then the dialog and context references are dropped,
        // so showPriceDialog builds a new dialog with the next attached context.
        if (priceDialog != null) {
            priceDialog.cancelDialog();
        }
        super.onDetach();
        priceDialog = null;
        context = null;
    }


    public void submitSearch() {
        String cityName = tvLocationCity.getText().toString().trim();
        searchEntity.setCityName(cityName);
        // Used only when neither the city picker nor onRefresh has set a City; the fallback gets
        // the fixed code 430100 and the label's current text.
        if (searchEntity.getCity() == null) {
            City city = new City();
            city.setCity_code(430100L);
            city.setCity_name(cityName);
            searchEntity.setCity(city);
        }
        searchEntity.setRangDate(rangeDate);

        // If either price or the star level is missing, only the star level is reset, to entry 0
        // of R.array.star_level with id 0; the prices are left as they are.
        if (StringUtil.isNullOrEmpty(searchEntity.getMinPrice())
                || StringUtil.isNullOrEmpty(searchEntity.getMaxPrice())
                || searchEntity.getStarLevel() == null) {
            String[] starLevelTitles = this.context.getResources().getStringArray(R.array.star_level);
            StarLevelItem starLevelItem = new StarLevelItem();
            starLevelItem.setId(0);
            starLevelItem.setName(starLevelTitles[0]);
            searchEntity.setStarLevel(starLevelItem);
        }
        String key = searchEditText.getText().toString();
        searchEntity.setSearchKey(key);
        Intent intent = null;
        if (homeType == 1) {
            intent = new Intent(context, SearchHomeNetActivity.class);
        } else {
            intent = new Intent(context, SearchHotelActivity.class);
        }
        // The whole entity travels as JSON under the extra "hotelSearch".
        intent.putExtra("hotelSearch", JsonUtils.toJson(searchEntity));
        startActivity(intent);
    }


    /**
     * 选择城市
     */
    public void openLocationPicker() {
        // The status bar font is lightened for the picker; onActivityResult sets it dark again
        // when any result returns.
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar
                    .with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
        Intent intent = new Intent(this.context, SelectLocationActivity.class);
        // Request code 10034 must match the city branch in onActivityResult.
        startActivityForResult(intent, 10034);
    }


    /**
     * throttleFirst keeps only the first click in each 2-second window, so taps at 0 s and 0.5 s
     * open a picker once. Each stream passes through RxUtils.bindLifecycle(this). All six date
     * views open the same range picker.
     */
    public void bindViewEvents() {
        RxView.clicks(tvCheckInDate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openDatePicker());
        RxView.clicks(tvCheckInWeek)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openDatePicker());
        RxView.clicks(tvCheckOutDate)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openDatePicker());
        RxView.clicks(tvCheckOutWeek)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openDatePicker());
        RxView.clicks(tvStatistical)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openDatePicker());
        RxView.clicks(dateChoose)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openDatePicker());
        RxView.clicks(tvSearchSetting)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> showPriceDialog());
        RxView.clicks(btnSearch)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> submitSearch());
        RxView.clicks(btnLocation)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> {
                    LogUtils.log("btnLocation");
                    // The presenter is checked for null before the permission request goes through
                    // it.
                    if (this.presenter != null) {
                        this.presenter.requestLocationPermission();
                    }
                });
        RxView.clicks(tvLocationCity)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> openLocationPicker());
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_inland_card;
    }

    /**
     * Shows a snackbar saying location service is off, with a setting action that opens the system
     * location settings; nothing appears without a coordinatorLayout.
     */
    @Override
    public void showLoading2() {
        if (coordinatorLayout != null) {
            SnackbarBuilder snackbar = SnackbarBuilder.create(coordinatorLayout);
            snackbar.setText(this.getResources().getString(R.string.location_service_is_not_enabled_please_open_location_service));
            snackbar.setDuration(0);
            snackbar.setAction(this.getResources().getString(R.string.setting), this.getResources().getColor(R.color.colorTheme), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppNavigator.openLocationSettings();
                }
            });
            snackbar.build();
        }
    }

    /**
     * Shows a rationale dialog; confirming closes it and asks the presenter for the location
     * permission again, while cancelling only closes it.
     */
    @Override
    public void hideLoading2() {
        String message = ResUtils.getString(context, R.string.hint_request_permission_rationale_location);
        String confirm = ResUtils.getString(context, R.string.confirm);
        RemindDialog _dialog = new RemindDialog(context, message, confirm);
        _dialog.setResultListener(new RemindDialog.RemindResultListener() {
            @Override
            public void onCancelled(RemindDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onConfirmed(RemindDialog dialog) {
                dialog.cancel();
                if (InlandCardFragment.this.presenter != null) {
                    InlandCardFragment.this.presenter.requestLocationPermission();
                }
            }
        });
        _dialog.show();
    }

    /**
     * Sets only the city label: the cached city name when it is present and non-empty, otherwise
     * R.string.default_city. It never changes searchEntity's City.
     */
    @Override
    public void refreshList() {
        TencentLocationEntity tencentLocationEntity = (TencentLocationEntity) MemoryCache.getDefault().get("tencentLocation");
        if (tencentLocationEntity != null) {
            String city = tencentLocationEntity.getCity();
            if (!StringUtil.isNullOrEmpty(city)) {
                tvLocationCity.setText(city);
            } else {
                String result = this.getResources().getString(R.string.default_city);
                tvLocationCity.setText(result);
            }
        } else {
            String result = this.getResources().getString(R.string.default_city);
            tvLocationCity.setText(result);
        }
    }


    /**
     * Unlike refreshList, this leaves the label unchanged when the cached city is empty, and it
     * also maps the city name onto a City from clientConfig.
     */
    @Override
    public void onRefresh() {
        LogUtils.log("refreshLocation");
        TencentLocationEntity tencentLocationEntity = (TencentLocationEntity) MemoryCache.getDefault().get("tencentLocation");
        if (tencentLocationEntity != null) {
            String city = tencentLocationEntity.getCity();
            if (!StringUtil.isNullOrEmpty(city)) {
                tvLocationCity.setText(city);
            }

            ClientConfig clientConfig = this.clientConfig;
            if (clientConfig != null) {
                // The loop does not stop at the first match, so if several configured cities share
                // the name, the last one wins.
                for (City c : clientConfig.getCitys()) {
                    if (c.getCity_name().equals(city)) {
                        searchEntity.setCity(c);
                    }
                }

            }
        }
    }

    /**
     * The dark status bar font is restored for every result, including cancellations and unrelated
     * request codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .init();
        super.onActivityResult(requestCode, resultCode, data);
        // The date range is replaced wholesale, and only when the result is RESULT_OK and the
        // "RangeDate" extra is non-empty; afterwards the five labels are redrawn.
        if (10033 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (data == null) {
                    return;
                }
                String json = data.getStringExtra("RangeDate");
                if (!StringUtil.isNullOrEmpty(json)) {
                    rangeDate = JsonUtils.fromJson(json, RangeDate.class);
                    refreshDateViews();
                }
            }
        } else if (10034 == requestCode) {
            // The city picker signals success with result code 2 rather than RESULT_OK, and other
            // codes are ignored. The City is stored even when its name is empty, but the label
            // then keeps its old text.
            if (2 == resultCode) {
                if (data == null) {
                    return;
                }
                String content = data.getStringExtra("RentCity");
                if (StringUtil.isNotEmpty(content)) {
                    City city = JsonUtils.fromJson(content, City.class);
                    if (city != null) {
                        searchEntity.setCity(city);
                        String cityName = city.getCity_name();
                        if (StringUtil.isNotEmpty(cityName)) {
                            tvLocationCity.setText(cityName);
                        }
                    }
                }
            }
        }
    }

    /**
     * 弹出价格星级对话框
     */
    public void showPriceDialog() {
        // The dialog is created lazily with this fragment as its confirm listener, then reused
        // until onDetach clears it.
        if (priceDialog == null) {
            priceDialog = new StarLevelFilterDialog(context);
            priceDialog.setOnConfirmClickListener(this);
        }
        priceDialog.showDialog();
    }

    //----设置默认日期
    public void initDefaultDates() {
        // Builds a one-night range from today to tomorrow and writes the labels directly rather
        // than through refreshDateViews.
        rangeDate = new RangeDate();
        Calendar c = Calendar.getInstance();
        // The zone is set after getInstance, so the field reads below are computed in GMT+8.
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January is stored as 1.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), giving a weekIndex from 0 to 6. This
        // assumes R.array.week_array has seven entries in that order.
        int weekIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
        rangeDate.setStartYear(year);
        rangeDate.setStartMonth(month);
        rangeDate.setStartDay(day);

        String date = MessageFormat.format("{0}{1}{2}{3}",
                rangeDate.getStartMonthToString(),
                this.getResources().getString(R.string.month),
                rangeDate.getStartDayToString(),
                this.getResources().getString(R.string.day));
        tvCheckInDate.setText(date);

        // Adding one day rolls months and years over: a start of 31 December gives an end of 1
        // January in the next year.
        c.add(Calendar.DAY_OF_YEAR, 1);
        rangeDate.setEndYear(c.get(Calendar.YEAR));
        rangeDate.setEndMonth(c.get(Calendar.MONTH) + 1);
        rangeDate.setEndDay(c.get(Calendar.DAY_OF_MONTH));
        String end_date = MessageFormat.format("{0}{1}{2}{3}",
                rangeDate.getEndMonthToString(),
                this.getResources().getString(R.string.month),
                rangeDate.getEndDayToString(),
                this.getResources().getString(R.string.day));
        tvCheckOutDate.setText(end_date);

        String[] weekArray = this.getResources().getStringArray(R.array.week_array);
        if (weekArray.length > 0 && weekIndex >= 0) {
            String inWeek = MessageFormat.format("{0}{1}",
                    weekArray[weekIndex],
                    this.getResources().getString(R.string.check_in));
            tvCheckInWeek.setText(inWeek);
            // On Saturday weekIndex is 6, so check-in uses weekArray[6] and check-out wraps to
            // weekArray[0].
            if (weekIndex < 6) {
                String outWeek = MessageFormat.format("{0}{1}",
                        weekArray[weekIndex + 1],
                        this.getResources().getString(R.string.check_out));
                tvCheckOutWeek.setText(outWeek);
            } else {
                String outWeek = MessageFormat.format("{0}{1}",
                        weekArray[0],
                        this.getResources().getString(R.string.check_out));
                tvCheckOutWeek.setText(outWeek);
            }
        }

        // The default range is always one night, so the total is formatted with 1.
        String totalDay = ResUtils.getFormattedString(this.getContext2(), R.string.total_check_in, 1);
        tvStatistical.setText(totalDay);
    }

    /**
     * The config request starts first; searchEntity and rangeDate must exist before any click
     * handler bound earlier can fire.
     */
    public void initData() {
        this.presenter.loadClientConfig();
        searchEntity = new HotelSearchEntity();
        refreshList();
        initDefaultDates();
    }


    public void openDatePicker() {
        if (ImmersionBar.isSupportStatusBarDarkFont()) {
            ImmersionBar
                    .with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
        Intent intent = new Intent(this.context, SelectRangeDateActivity.class);
        // The current range goes to the picker as JSON under the same "RangeDate" key that
        // onActivityResult reads back.
        intent.putExtra("RangeDate", JsonUtils.toJson(rangeDate));
        startActivityForResult(intent, 10033);
    }

    /**
     * Shows a dialog saying location permission was denied; confirming opens the app's settings
     * page.
     */
    @Override
    public void showEmpty() {
        String message = ResUtils.getString(context, R.string.hint_permission_denied_location);
        String confirm = ResUtils.getString(context, R.string.go_config);
        RemindDialog _dialog = new RemindDialog(context, message, confirm);
        _dialog.setResultListener(new RemindDialog.RemindResultListener() {
            @Override
            public void onCancelled(RemindDialog dialog) {
                dialog.cancel();
            }

            @Override
            public void onConfirmed(RemindDialog dialog) {
                dialog.cancel();
                PermissionUtils.openAppSettings(InlandCardFragment.this.context);
            }
        });
        _dialog.show();
    }

    /**
     * homeType goes into the arguments so it survives recreation, while the view references are
     * held only in fields.
     */
    public static InlandCardFragment newInstance(AutoHeightViewPager viewPager, CoordinatorLayout coordinatorLayout, int homeType) {
        InlandCardFragment inlandCardFragment = new InlandCardFragment(viewPager, coordinatorLayout);
        Bundle bundle = new Bundle();
        bundle.putInt("homeType", homeType);
        inlandCardFragment.setArguments(bundle);
        return inlandCardFragment;
    }


    @Override
    public InlandCardPresenter createPresenter() {
        return new InlandCardPresenter(this);
    }

    /**
     * The same config is kept in three places: this field, MemoryCache under "ClientConfig", and
     * HomeDataStore.
     */
    @Override
    public void showClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        MemoryCache
                .getDefault()
                .put("ClientConfig", clientConfig);
        HomeDataStore
                .getInstance()
                .setClientConfig(clientConfig);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Click handlers are bound before initData creates the data they use.
        this.bindViewEvents();
        this.initData();
    }

    /**
     * 确认
     */
    @Override
    public void onConfirm(String minPrice, String maxPrice, StarLevelItem starLevel) {
        if (priceDialog != null) {
            priceDialog.hideDialog();
        }
        // When both bounds equal the rmb_min and rmb_max placeholders, the label reads "price:
        // unlimited, star level: name"; otherwise it reads "min-max,name".
        boolean isMinPrice = minPrice.equals(this.getResources().getString(R.string.rmb_min));
        boolean isMaxPrice = maxPrice.equals(this.getResources().getString(R.string.rmb_max));
        String priceBlank;
        if (isMaxPrice && isMinPrice) {
            String price = MessageFormat.format("{0}：{1},{2}：{3}",
                    this.getResources().getString(R.string.price),
                    this.getResources().getString(R.string.unlimited),
                    this.getResources().getString(R.string.star_level),
                    starLevel.getName());
            priceBlank = price;
        } else {
            String price = MessageFormat.format("{0}-{1},{2}",
                    minPrice,
                    maxPrice,
                    starLevel.getName());
            priceBlank = price;
        }
        tvSearchSetting.setText(priceBlank);

        // The R.string.rmb prefix is removed from both bounds, and "+" is also removed from the
        // maximum, so a maximum of that prefix plus "500+" is stored as "500".
        searchEntity.setMinPrice(minPrice.replace(this.getResources().getString(R.string.rmb), ""));
        searchEntity.setMaxPrice(maxPrice.replace(this.getResources().getString(R.string.rmb), "").replace("+", ""));
        searchEntity.setStarLevel(starLevel);
    }

    @Override
    public Fragment getFragment() {
        // Returns this fragment itself.
        return this;
    }
}
