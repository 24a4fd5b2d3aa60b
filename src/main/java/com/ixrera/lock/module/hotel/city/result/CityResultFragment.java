/*
 * Shows the cities whose names contain a typed keyword, sorted and indexed, and reports a picked
 * city to the host activity. ClientConfig events fill cityList, the unfiltered source.
 * showMessage, the HotelMessageCallback entry point, filters that list by the keyword and hands
 * the sorted matches to the adapter and item decoration together. initViews registers the observer
 * before initList, and showMessage needs the adapter that initList creates.
 */
package com.ixrera.lock.module.hotel.city.result;

import androidx.lifecycle.Observer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ResUtils;
import app.base.SessionViewBase;
import app.hotel.api.message.HotelMessageCallback;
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
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class CityResultFragment extends SessionViewBase<YMBasePresenter> implements HotelMessageCallback {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public final String TAG = CityResultFragment.class.getSimpleName();
    public CityResultListener listener;
    public LinearLayoutManager layoutManager;
    public LocationAdapter adapter;
    public RentLocationsList itemDecoration;

    /**
     * Unfiltered cities from the last config that had any; null until then, and a config with a
     * null or empty list leaves it unchanged.
     */
    public List<RentLocations> cityList;

    public static CityResultFragment newInstance() {
        CityResultFragment fragment = new CityResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void showMessage(String message) {
        LogUtils.logPair(TAG, "keywordsListener");
        // An empty keyword clears the adapter's data in place and refreshes the rows. A non-empty
        // keyword with no cities loaded changes nothing.
        if (StringUtil.isEmpty(message)) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        } else if (cityList != null && cityList.size() > 0) {
            List<RentLocations> result = new ArrayList<>();

            for (RentLocations item : cityList) {
                if (item != null) {
                    RentCity city = item.getCity();
                    if (city != null && StringUtil.isNotEmpty(city.getCityName())) {
                        // Case-insensitive substring match: keyword "AN" keeps a city named
                        // "Xian", because "xian" contains "an".
                        if (city.getCityName().toLowerCase().contains(message.toLowerCase())) {
                            result.add(item);
                        }
                    }
                }
            }

            // 获取排序结果
            List<RentLocations> newSearchData = CityIndexSorter.indexAndSortCities(getContext2(), result);
            // A null sort result leaves the previous rows on screen.
            if (newSearchData == null) {
                return;
            }

            adapter.setNewData(newSearchData);
            itemDecoration.setItems(newSearchData);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws unless the host implements CityResultListener; the listener is cleared again in
        // onDetach.
        if (context instanceof CityResultListener) {
            listener = (CityResultListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    //==================各种初始化==================
    public final void observeClientConfig() {
        // Plain observe, unlike the sticky one in CityListFragment, so only configs posted after
        // registration reach loadCities, while this fragment's lifecycle is active.
        com.jeremyliao.liveeventbus.LiveEventBus.get("ClientConfig", ClientConfig.class).observe(this, new Observer<ClientConfig>() {
            @Override
            public void onChanged(ClientConfig clientConfig) {
                if (clientConfig != null) {
                    loadCities(clientConfig);
                }
            }
        });
    }

    public final void initList() {
        // Same decoration and layout setup as the city list, but with a plain LinearLayoutManager,
        // a search-result header in place of hot tags, and an empty-data view.
        int textColor = ResUtils.getColor(getContext2(), R.color.colorDAD);
        int suspensionHeight = DisplayUtils.dp(30.0F);
        int textSize = DisplayUtils.sp(16.0F);
        int dividerHeight = DisplayUtils.dp(1.0F);
        int textSize15 = DisplayUtils.sp(15.0F);

        itemDecoration = new RentLocationsList(textColor,
                suspensionHeight, dividerHeight);
        itemDecoration.setTextX(textSize);
        itemDecoration.setTextSize(textSize15);

        mRecyclerView.addItemDecoration(itemDecoration);
        layoutManager = new LinearLayoutManager(getContext2());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new LocationAdapter(R.layout.layout_city_item);
        adapter.bindToRecyclerView(mRecyclerView);


        View headView = getLayoutInflater().inflate(R.layout.layout_search_result_head, (ViewGroup) mRecyclerView.getParent(), false);
        adapter.addHeaderView(headView);

        View emptyView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks on items with no city are ignored, and nothing is sent once onDetach has
                // cleared the listener.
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
    }

    public final void logViewSubscribe() {
        LogUtils.logPair(TAG, "viewSubscribe");
    }

    public final void loadCities(ClientConfig clientConfig) {
        // Rebuilds cityList from non-null City entries only; the rows on screen change only on the
        // next showMessage.
        if (clientConfig != null) {
            List<City> cities = clientConfig.getCitys();
            if (cities != null) {
                if (cities.size() > 0) {
                    cityList = new ArrayList<>();
                    for (City item : cities) {
                        if (item != null) {
                            cityList.add(new RentLocations(new RentCity(item.getCity_code(), item.getCity_name())));
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_city_result;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        LogUtils.logPair(TAG, "initAttr");
        logViewSubscribe();
        observeClientConfig();
        initList();
    }

    @Override
    public YMBasePresenter createPresenter() {
        return null;
    }

    /**
     * Host callback for a picked city; onAttach requires the host to implement it.
     */
    public interface CityResultListener {
        void onCitySelected(RentCity city);
    }
}
