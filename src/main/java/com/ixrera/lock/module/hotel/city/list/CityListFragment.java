/*
 * Shows a sorted, indexed list of cities under a header of hot-city tags, with a side index bar,
 * and reports picks to the hosting activity. initViews builds the list views first, then the index
 * bar, then tries the stored config, and last subscribes to sticky ClientConfig events, each of
 * which redraws the list. City rows and hot tags both report to the CityPickListener captured in
 * onAttach. The adapter, decoration, layout manager and hotCityLayout are shared fields created in
 * initList, so initList must run before the other setup steps.
 */
package com.ixrera.lock.module.hotel.city.list;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ResUtils;
import app.base.SessionViewBase;
import app.hotel.api.rent.RentLocationsList;
import app.util.LogUtils;
import app.util2.DisplayUtils;
import app.util2.CityIndexSorter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.house.City;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.RentCity;
import com.ixrera.lock.model.entity.RentLocations;
import com.ixrera.lock.module.hotel.city.adapter.LocationAdapter;
import com.ixrera.lock.widget.YMLinearLayoutManager;
import com.ixrera.xiaoyu.view.flow_tag_layout.FlowTagLayout;
import com.ixrera.lock.widget.indexbar.IndexBarView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityListFragment extends SessionViewBase<YMBasePresenter> {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.indexBarView)
    public IndexBarView mIndexBarView;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;

    public final String TAG = CityListFragment.class.getSimpleName();
    /**
     * Set in onAttach and cleared in onDetach, so both click handlers check it for null before
     * calling it.
     */
    public CityPickListener listener;
    public LocationAdapter cityAdapter;
    public RentLocationsList itemDecoration;
    public YMLinearLayoutManager layoutManager;

    public FlowTagLayout hotCityLayout;
    /**
     * Last config received from the event bus; on a new fragment it is still null when initViews
     * calls showCities, so that first call returns early.
     */
    public ClientConfig clientConfig;

    public static CityListFragment newInstance() {
        CityListFragment fragment = new CityListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    //====================初始化各个控件=====================

    public final void initList() {
        // Creates the decoration, layout manager, adapter and hotCityLayout that setupIndexBar,
        // showCities and bindListeners all use.
        int textColor = ResUtils.getColor(getContext2(), R.color.colorDAD);
        int suspensionHeight = DisplayUtils.dp(30.0F);
        int textMargin = DisplayUtils.sp(16.0F);
        int dividerHeight = DisplayUtils.dp(1.0F);
        int textSize = DisplayUtils.sp(15.0F);

        itemDecoration = new RentLocationsList(textColor,
                suspensionHeight, dividerHeight);
        itemDecoration.setTextX(textMargin);
        itemDecoration.setTextSize(textSize);

        mRecyclerView.addItemDecoration(itemDecoration);
        layoutManager = new YMLinearLayoutManager(getContext2());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        cityAdapter = new LocationAdapter(R.layout.layout_city_item);
        cityAdapter.bindToRecyclerView(mRecyclerView);

        // The parent is passed only for layout params, since attach is false; the adapter then
        // holds this view as its single header.
        View headView = getLayoutInflater().inflate(R.layout.layout_hot_city, (ViewGroup) mRecyclerView.getParent(), false);
        hotCityLayout = headView.findViewById(R.id.flowTagView);

        cityAdapter.addHeaderView(headView);
    }

    public final void logViewSubscribe() {
        LogUtils.logPair(TAG, "viewSubscribe");
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CityPickListener) {
            listener = (CityPickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        logViewSubscribe();
    }


    public final void setHotCities() {
        // Tag order follows R.array.hotCity, which the hot-tag click handler indexes by position,
        // so both must read the same array.
        final List<String> mHotTags = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hotCity)));

        hotCityLayout.setTags(mHotTags);
    }


    public final void setupIndexBar() {
        // With the one header added in initList, getHeaderLayoutCount() is 1, so the bar is given
        // 0; it shares the list's layoutManager and the hint TextView.
        mIndexBarView
                .setHintTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setLayoutManager(layoutManager)
                .setShowBubble(false)
                .setHeaderViewCount(cityAdapter.getHeaderLayoutCount() - 1)
        ;
    }

    public final void bindListeners() {
        // Sticky observation also delivers the latest ClientConfig posted before registration,
        // then later ones, while this fragment's lifecycle is active; each non-null config is
        // stored and shown.
        com.jeremyliao.liveeventbus.LiveEventBus.get("ClientConfig", ClientConfig.class)
                .observeSticky(this, new Observer<ClientConfig>() {
                    @Override
                    public void onChanged(ClientConfig clientConfig) {
                        if (clientConfig != null) {
                            setClientConfig(clientConfig);
                            showCities(clientConfig);
                        }
                    }
                });

        //城市的点击事件
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RentLocations item = (RentLocations) adapter.getItem(position);
                if (item != null) {
                    LogUtils.log("--->" + item.toString());

                    RentCity city = item.getCity();
                    if (city != null) {
                        if (listener != null) {
                            listener.onCitySelected(city);
                        }
                    }


                }
            }
        });

        //热门城市的点击事件
        hotCityLayout.setTagClickListener(position -> {
            // The array is read again on each click and position is the tag index, so tapping the
            // third tag sends the third entry of R.array.hotCity; empty names are not sent.
            String[] hotCities = getResources().getStringArray(R.array.hotCity);

            if (listener != null) {
                String hotCityName = hotCities[position];
                if (StringUtil.isNotEmpty(hotCityName)) {
                    listener.onHotCitySelected(hotCityName);
                }
            }
        });
    }

    private void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    public final void showCities(ClientConfig clientConfig) {
        // A null config returns before the hot tags are set. A null or empty city list skips the
        // list update but still sets the hot tags. A null sort result returns early, leaving the
        // previous rows and skipping the hot tags.
        if (clientConfig == null) {
            return;
        }

        List<City> cities = clientConfig.getCitys();
        if (cities != null && cities.size() > 0) {
            //能够正常取出city（没有为空）
            List<RentLocations> list = new ArrayList<>();

            for (City item : cities) {
                if (item != null) {
                    list.add(new RentLocations(new RentCity(item.getCity_code(), item.getCity_name())));
                }
            }

            List<RentLocations> result = CityIndexSorter.indexAndSortCities(getContext2(), list);
            if (result == null) {
                return;
            }

            cityAdapter.setNewData(result);
            itemDecoration.setItems(result);

            // The index bar gets a copy with an extra top entry, so for 20 sorted cities it
            // receives 21 entries with the hot marker first, while the adapter and decoration keep
            // 20.
            List<RentLocations> indexBarData = new ArrayList<>(result);
            RentLocations hotRentLocations = new RentLocations(new RentCity(0L, getResources().getString(R.string.hot)));// 主要用来发送该数据给侧边栏
            hotRentLocations.setTop(true);// 是否置顶
            hotRentLocations.setBaseIndexTag(getResources().getString(R.string.hot));
            indexBarData.add(0, hotRentLocations);// 添加进去

            // 设置 IndexBarView
            mIndexBarView.setIndexData(indexBarData).invalidate();
        }

        //设置热点城市
        setHotCities();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        LogUtils.logPair(TAG, "initAttr");
        initList();
        setupIndexBar();
        showCities(clientConfig);
        bindListeners();
    }

    @Override
    public YMBasePresenter createPresenter() {
        return null;
    }


    /**
     * Host callbacks; onAttach throws a RuntimeException if the host does not implement them. Row
     * clicks pass a RentCity, hot tags pass only the tag text.
     */
    public interface CityPickListener {
        void onCitySelected(RentCity city);

        //热门
        void onHotCitySelected(String city);

    }
}
