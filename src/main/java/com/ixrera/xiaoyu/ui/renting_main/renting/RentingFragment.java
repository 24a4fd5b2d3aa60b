/*
 * Fragment for the renting home screen that connects a house list, a slide banner, and the city
 * and message widgets to RentingPresenter, and hands navigation, toasts and errors to the host
 * activity through OnFragmentInteractionListener. Creating the view binds the widgets, builds the
 * presenter and the list, then asks for basic data. That response fills the shared BasicDataParams
 * lists and asks for location permission, and each location fix calls initData again. initData
 * fetches recommended houses only when hasNet is true, and only networkChangeEvent sets that flag.
 * onDestroyView undoes the bindings, stops location, releases the presenter and clears the shared
 * lists.
 */
package com.ixrera.xiaoyu.ui.renting_main.renting;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.tools.StringUtil;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.holder.HolderCreator;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.base.BaseApplication;
import com.ixrera.xiaoyu.common.bean.entity.City;
import com.ixrera.xiaoyu.common.bean.entity.Configure;
import com.ixrera.xiaoyu.common.bean.entity.County;
import com.ixrera.xiaoyu.common.bean.entity.House;
import com.ixrera.xiaoyu.common.bean.entity.RentIncludes;
import com.ixrera.xiaoyu.common.bean.entity.Slide;
import com.ixrera.xiaoyu.common.bean.entity.Tag;
import com.ixrera.xiaoyu.common.bean.entity.TradingArea;
import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.common.event.NetworkChangeFragmentEvent;
import com.ixrera.xiaoyu.ui.renting_main.adapter.HouseAdapter;
import com.ixrera.xiaoyu.ui.renting_main.renting.banner_holder.BannerHolder;
import com.ixrera.xiaoyu.ui.renting_main.util.BasicDataParams;
import com.ixrera.xiaoyu.utils.GlobalParams;
import com.ixrera.xiaoyu.utils.LogUtils;
import com.ixrera.xiaoyu.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class RentingFragment extends Fragment implements NetworkChangeFragmentEvent.NetworkChangeFragmentEventListener,
        RentingContract.View {

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.list_house)
    RecyclerView listHouse;
    @BindView(R.id.layout_map)
    LinearLayout layoutMap;
    @BindView(R.id.banner)
    Banner mEmptyBanner;
    @BindView(R.id.tv_msg_count)
    TextView mTvMsgCount;

    /**
     * Parsed from GlobalParams in initData and read by the presenter through getUserId; it stays 0
     * until a non-empty id has been parsed.
     */
    private long userId;
    private final String TAG = RentingFragment.class.getSimpleName();

    private Unbinder unbinder;
    /**
     * Set from the host context in onAttach; clicks, toasts, errors and refreshes all go through
     * it.
     */
    private OnFragmentInteractionListener interactionListener;
    private RentingContract.Presenter mPresenter;

    private BannerHolder mBannerHolder;
    private HouseAdapter houseAdapter;
    private LocationClient locationClient;

    /**
     * Starts false, so initData stops after setting the city text until a network event reports a
     * connection and initData runs again.
     */
    private boolean hasNet = false;

    public RentingFragment() {
        // Required empty public constructor
    }

    public static RentingFragment newInstance() {
        return new RentingFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_renting, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after ButterKnife.bind, because initAdapter uses listHouse and initData uses
        // tvCity.
        init();
        return view;
    }

    public void init() {
        // The presenter has to exist before initAdapter, which calls
        // mPresenter.onRequestBasicData.
        bindPresenter();
        initAdapter();
    }

    private void initAdapter() {
        // Returning false from canScrollVertically stops the RecyclerView from scrolling
        // vertically on its own.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listHouse.setLayoutManager(layoutManager);
        houseAdapter = new HouseAdapter(getContext(), R.layout.item_house_list);
        houseAdapter.bindToRecyclerView(listHouse);
        // Inflated without a parent; the adapter shows this view while its data list is empty.
        houseAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_data, null));
        houseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (interactionListener == null) return;
                // Looks up the clicked position in the adapter's current data and passes that
                // house's id to the host as a string.
                interactionListener.toHouseDetailActivity(String.valueOf(houseAdapter.getData().get(position).getHouseId()));
            }
        });

        // Basic data is requested first. Its response leads to the location permission request
        // and, through the location listener, to further initData calls.
        mPresenter.onRequestBasicData();
        initData();
    }

    public void initData() {
        tvCity.setText(BasicDataParams.getCurrentCityName());

        if (!hasNet) {
            return;
        }

        // A null or empty stored id sends the user to login instead of requesting data. Nothing
        // happens here if no listener is attached.
        if (GlobalParams.getUserId() == null || "".equals(GlobalParams.getUserId())) {
            if (interactionListener != null) {
                showToastMsg(R.string.login_again);
                interactionListener.toLoginActivity();
            }
        } else {
            // userId must be set before onRequestData, because the presenter reads it through
            // getUserId when it builds the query. Long.parseLong throws NumberFormatException for
            // a non-numeric id.
            userId = Long.parseLong(GlobalParams.getUserId());
            mPresenter.onRequestData();
            getData();
        }

        // Badge rule: 0 hides the badge, values above 99 show the msg_more string, and anything
        // else shows the number. For example, 42 shows "42" and 150 shows the msg_more text.
        int msgCount = GlobalParams.getMessageCount();
        if (msgCount == 0) {
            mTvMsgCount.setVisibility(View.GONE);
        } else if (msgCount > 99) {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(getResources().getString(R.string.msg_more));
        } else {
            mTvMsgCount.setVisibility(View.VISIBLE);
            mTvMsgCount.setText(String.valueOf(msgCount));
        }
    }

    //动态申请权限
    private void requestLocationPermission()
    {
        // RxPermissions asks for both location permissions together and emits one Boolean, which
        // is true only when all of them were granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {
                            // A new LocationClient is built on each grant, with address lookup
                            // switched on so the listener can read the city name from each
                            // BDLocation.
                            locationClient = new LocationClient(getContext());
                            LocationClientOption option = new LocationClientOption();
                            option.setIsNeedAddress(true);
                            locationClient.setLocOption(option);
                            locationClient.registerLocationListener(new MyLocationListener());
                            locationClient.start();
                        } else {
                            ToastUtils.showShortToast(getContext(), "权限被拒绝");
                        }
                    }
                });
    }

    /**
     * Starts an auto-playing banner over slideList that advances every 3000 ms.
     */
    private void initBanner(Banner mBanner, List<Slide> slideList) {
        mBanner.setAutoPlay(true)
                .setPages(slideList, new HolderCreator<BannerViewHolder>() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        // The creator returns one cached BannerHolder for every request instead of
                        // building a new holder each time.
                        if (mBannerHolder == null) {
                            mBannerHolder = new BannerHolder();
                        }
                        return mBannerHolder;
                    }
                })
                .setDelayTime(3000)
                .start();
    }

    @OnClick({R.id.tv_city, R.id.tv_more, R.id.layout_map, R.id.et_search, R.id.layout_whole_rent,
            R.id.layout_together_rent, R.id.layout_month_rent, R.id.rl_message})
    public void onClick(View view) {
        // Each clickable id maps to one host navigation. The rent-type entries pass the codes 0, 3
        // and 2 to toMoreActivity, and the plain more link passes -1.
        switch (view.getId()) {
            case R.id.et_search:
                interactionListener.toSearchActivity();
                break;
            case R.id.layout_map:
                interactionListener.toMapActivity();
                break;
            case R.id.tv_city:
                interactionListener.toCityActivity();
                break;
            case R.id.tv_more:
                interactionListener.toMoreActivity(-1);
                break;
            case R.id.rl_message:
                if (interactionListener != null) interactionListener.toMsgActivity();
                break;
            case R.id.layout_whole_rent:
                interactionListener.toMoreActivity(0);
                break;
            case R.id.layout_together_rent:
                interactionListener.toMoreActivity(3);
                break;
            case R.id.layout_month_rent:
                interactionListener.toMoreActivity(2);
                break;
        }
    }

    /**
     * Fetches nothing itself: it logs and then asks the host to run refreshDataEvent.
     */
    private void getData() {
        LogUtils.e(TAG, "refreshData()");
        if (this.interactionListener != null) {
            this.interactionListener.refreshDataEvent();
        }
    }

    @Override
    public String getCityName() {
        // The presenter reads this for the city_name parameter of both requests.
        return BasicDataParams.getCurrentCityName();
    }

    @Override
    public long getUserId() {
        return this.userId;
    }

    @Override
    public void onResponseData(List<House> houseList, List<City> cityList, List<Slide> slideList) {
        // The new houses replace the adapter's data. The shared city list is emptied and then
        // refilled, so a null cityList leaves it empty.
        houseAdapter.setNewData(houseList);
        BasicDataParams.getCityList().clear();
        if (cityList != null) {
            BasicDataParams.getCityList().addAll(cityList);
        }

        if (houseAdapter == null) {
            initAdapter();
        }
        initBanner(mEmptyBanner, slideList);
    }

    @Override
    public void onResponseBasicData(List<Configure> configureList, List<County> countyList, List<RentIncludes> rentIncludesList, List<TradingArea> tradingAreaList, List<Tag> tagList) {
        // Each shared list is replaced only by a non-null, non-empty new list, so an empty
        // response keeps the data loaded earlier.
        if (countyList != null && !countyList.isEmpty()) {
            BasicDataParams.getCountyList().clear();
            BasicDataParams.getCountyList().addAll(countyList);
        }

        if (tradingAreaList != null && !tradingAreaList.isEmpty()) {
            BasicDataParams.getTradingAreaList().clear();
            BasicDataParams.getTradingAreaList().addAll(tradingAreaList);
        }

        if (tagList != null && !tagList.isEmpty()) {
            BasicDataParams.getTagList().clear();
            BasicDataParams.getTagList().addAll(tagList);
        }

        // Location permission is requested each time basic data arrives; once it is granted,
        // location fixes drive initData.
        requestLocationPermission();
    }

    @Override
    public String getDeviceID() {
        return BaseApplication.getInstance().getDeviceId(getContext());
    }

    @Override
    public void showToastMsg(int stringId) {
        // Toasts and errors are forwarded to the host and dropped when no listener is attached.
        if (interactionListener == null) return;
        interactionListener.showToastMsg(stringId);
    }

    @Override
    public void showErrorMsg(int errorCode) {
        if (interactionListener == null) return;
        interactionListener.showErrorMsg(errorCode);
    }

    public void bindPresenter() {
        // A new presenter is created each time the view is created, and the fragment is passed to
        // it as its RentingContract.View.
        mPresenter = new RentingPresenter();
        mPresenter.bindView(this);
    }

    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    public void destroyPresenter() {
        mPresenter.onDestroy();
    }

    /**
     * The host activity implements this interface, and onAttach casts the context to it.
     */
    public interface OnFragmentInteractionListener {

        void toSearchActivity();

        void toLoginActivity();

        void toHouseDetailActivity(String houseId);

        void toMoreActivity(int textType);

        void toMapActivity();

        void toCityActivity();

        void toMsgActivity();

        void refreshDataEvent();

        void showToastMsg(int stringId);

        void showErrorMsg(int errorCode);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (interactionListener == null) {
            // The cast throws ClassCastException if the host does not implement
            // OnFragmentInteractionListener; a listener that is already set is kept.
            interactionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order: clear the view bindings, stop location updates, dispose the presenter's
        // pending requests, drop the presenter's view reference, then clear the shared
        // BasicDataParams lists.
        unbinder.unbind();

        if (locationClient != null) {
            locationClient.stop();
        }
        // Disposing before onDestroy nulls mView stops pending responses from calling into a view
        // that is being torn down.
        unbindPresenter();
        destroyPresenter();
        BasicDataParams.clearAllListData();
        super.onDestroyView();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // With no city id chosen, the located city is used if it is in the city list,
            // otherwise the first city if the list has one.
            if (location == null) return;

            // When the city list is empty and the located city is unknown, the text is left as it
            // was.
            if (StringUtil.isNullOrEmpty(BasicDataParams.getCityId())) {
                if (BasicDataParams.cityNameExist(location.getCity())) {
                    tvCity.setText(location.getCity());
                } else if (!BasicDataParams.getCityList().isEmpty()) {
                    tvCity.setText(BasicDataParams.getCityList().get(0).getName());
                }
            } else {
                tvCity.setText(BasicDataParams.getCurrentCityName());
            }
            // Every fix reruns initData, which requests house data when a network is available and
            // a user id is stored.
            initData();
        }
    }

    @Override
    public void networkChangeEvent(NetworkChangeEvent networkChangeEvent) {
        // Ethernet, 4G, 3G, 2G and Wi-Fi count as connected; no network, unknown and any other
        // type clear the flag. The flag is only stored here, and data is requested on the next
        // initData call.
        switch (networkChangeEvent.getNetworkType()) {
            case NETWORK_ETHERNET:
                hasNet = true;
                break;
            case NETWORK_4G:
                hasNet = true;
                break;
            case NETWORK_3G:
                hasNet = true;
                break;
            case NETWORK_2G:
                hasNet = true;
                break;
            case NETWORK_WIFI:
                hasNet = true;
                break;
            case NETWORK_NO:
                hasNet = false;
                break;
            case NETWORK_UNKNOWN:
                hasNet = false;
                break;
            default:
                hasNet = false;
                break;
        }
    }
}
