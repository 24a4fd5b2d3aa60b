/*
 * Searches and lists home listings page by page, starting from search criteria passed in as JSON.
 * loadSearchParams reads the criteria, shows the dates and city, and starts the first search.
 * getSearchEntity and getResultCount expose the current query and page number. showResults appends
 * each page and decides whether more can load. The search button clears the list and resets the
 * page, load-more moves to the next page, and the date picker round trip uses request code 10033
 * to replace the date range. Tapping an item opens HomeNetRoomActivity with that listing and the
 * same criteria.
 */
package com.ixrera.lock.module.house.nsearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.home.search.SearchView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.module.hotel.date.SelectRangeDateActivity;
import com.ixrera.lock.module.hotel.search.SearchHotelBar;
import com.ixrera.lock.module.house.nroom.HomeNetRoomActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class SearchHomeNetActivity extends YMBaseActivity<SearchHomeNetPresenter> implements SearchView {
    /**
     * Null until the "hotelSearch" extra is parsed. The date binding and the date picker both read
     * its date range.
     */
    public HotelSearchEntity searchEntity;
    public SearchHomeNetAdapter homeNetAdapter;
    /**
     * Counts from 1. The search button sets it to 0, which getResultCount turns back into 1.
     */
    public int page = 1;
    @BindView(R.id.searchBar)
    public SearchHotelBar searchBar;
    @BindView(R.id.recyclerHomeNet)
    public RecyclerView recyclerHomeNet;

    /**
     * Sends the current range as JSON so the picker opens on it. The chosen range comes back in
     * onActivityResult under the same 10033 code.
     */
    public View.OnClickListener dateClickListener = v -> {
        Intent intent = new Intent(this, SelectRangeDateActivity.class);
        intent.putExtra("RangeDate", JsonUtils.toJson(searchEntity.getRangDate()));
        startActivityForResult(intent, 10033);
    };

    @Override
    public SearchHomeNetPresenter createPresenter() {
        return new SearchHomeNetPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_home_net;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchBar.getBackView().setOnClickListener(backClickListener);
        // A tap on the city label behaves like the back button.
        searchBar.getCityView().setOnClickListener(backClickListener);
        searchBar.getComeInView().setOnClickListener(dateClickListener);
        searchBar.getComeOutView().setOnClickListener(dateClickListener);
        searchBar.getSearchButton().setOnClickListener(v -> {
            // Resetting the page and clearing the list keeps the new results from being appended
            // after the old ones.
            page = 0;
            homeNetAdapter.setNewData(null);
            presenter.searchHomeNetsWithLog();
        });
        recyclerHomeNet.setLayoutManager(new LinearLayoutManager(this));
        homeNetAdapter = new SearchHomeNetAdapter(this);
        homeNetAdapter.setEmptyView(new RecordEmptyView(this));
        // The page is incremented before the request. After page 1 has loaded, reaching the list's
        // end asks for page 2.
        homeNetAdapter.setOnLoadMoreListener(() -> {
            page++;
            presenter.searchHomeNets();
        }, recyclerHomeNet);
        recyclerHomeNet.setAdapter(homeNetAdapter);
        // Sends the tapped item and the current criteria under the keys that
        // HomeNetRoomActivity.loadIntentData reads.
        homeNetAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HomeNetRoomActivity.class);
            intent.putExtra("homeNetInformation", JsonUtils.toJson(homeNetAdapter.getItem(position)));
            intent.putExtra("hotelSearch", JsonUtils.toJson(searchEntity));
            startActivity(intent);
        });
        // Runs after the adapter is attached, so results from the first search have a list to go
        // into.
        loadSearchParams();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, and then the range is left as it was.
        if (requestCode == 10033) {
            if (data == null) {
                return;
            }
            String rangDateStr = data.getStringExtra("RangeDate");
            if (!StringUtil.isNullOrEmpty(rangDateStr)) {
                RangeDate rangeDate = JsonUtils.fromJson(rangDateStr, RangeDate.class);
                // Only the stored range and the two labels change. The new dates apply to the next
                // search, which this code does not start.
                searchEntity.setRangDate(rangeDate);
                bindCheckInDate(searchBar.getComeInView(), searchEntity);
                bindCheckOutDate(searchBar.getComeOutView(), searchEntity);
            }
        }
    }

    @Override
    public HotelSearchEntity getSearchEntity() {
        // The search field is read on every call, so whatever was typed most recently is used.
        String searchKey = searchBar.getSearchView().getText().toString();
        searchEntity.setSearchKey(searchKey);
        return searchEntity;
    }

    public void loadSearchParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // A missing or empty extra leaves the date and city labels untouched, but the search below
        // still runs.
        String searchStr = intent.getStringExtra("hotelSearch");
        if (!TextUtils.isEmpty(searchStr)) {
            searchEntity = JsonUtils.fromJson(searchStr, HotelSearchEntity.class);
        }
        if (searchEntity != null) {
            bindCheckInDate(searchBar.getComeInView(), searchEntity);
            bindCheckOutDate(searchBar.getComeOutView(), searchEntity);
            searchBar.getCityView().setText(searchEntity.getCityName());
        }
        presenter.searchHomeNets();
    }

    /**
     * Formats the start month and day with fmt_hotel_in; bindCheckOutDate does the same with the
     * end month and day.
     */
    public final void bindCheckInDate(TextView dateView, HotelSearchEntity searchEntity) {
        RangeDate rangDate = searchEntity.getRangDate();
        String text = ResUtils.getFormattedString(this, R.string.fmt_hotel_in,
                rangDate.getStartMonth(),
                rangDate.getStartDay());
        dateView.setText(text);
    }

    public final void bindCheckOutDate(TextView dateView, HotelSearchEntity searchEntity) {
        RangeDate rangDate = searchEntity.getRangDate();
        String text = ResUtils.getFormattedString(this, R.string.fmt_hotel_out,
                rangDate.getEndMonth(),
                rangDate.getEndDay());
        dateView.setText(text);
    }

    /**
     * Because this writes the corrected value back, a load-more after a reset search asks for page
     * 2, not page 1.
     */
    @Override
    public int getResultCount() {
        // A page counter reset to 0 by a new search is reported as the first page
        if (page <= 0) {
            page = 1;
        }
        return page;
    }

    @Override
    public void showResults(List<HomeNetInformation> results, int pageCount) {
        homeNetAdapter.addData(results);
        if (page >= pageCount) {
            homeNetAdapter.loadMoreEnd();
        } else {
            homeNetAdapter.loadMoreComplete();
        }
    }
}
