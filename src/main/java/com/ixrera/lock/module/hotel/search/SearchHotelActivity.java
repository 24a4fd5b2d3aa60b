/*
 * Shows hotel search results and keeps the search state that the presenter reads back. The search
 * passed in by intent seeds searchEntity. The filter popups and the date picker then change it or
 * the Config fields, and each change that calls newSearch resets page to 1 and asks for a clean
 * page. While building each request, the presenter pulls the keyword, entity, configs and page
 * back through the HotelFilterView getters. It hands the result to showHotelPage, which replaces
 * or appends rows. Scrolling to the end bumps page and asks for the next page without clearing.
 */
package com.ixrera.lock.module.hotel.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.hotel.popup.HotelFilterView;
import app.hotel.popup.MorePopupWindow;
import app.hotel.popup.PricePopupWindow;
import app.hotel.popup.StarPopupWindow;
import app.util.JsonUtils;
import app.util.ResUtils;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.tools.Page;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;
import com.ixrera.lock.module.hotel.date.SelectRangeDateActivity;
import com.ixrera.lock.module.hotel.room.HotelRoomActivity;
import com.ixrera.lock.widget.RecordEmptyView;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * Hotel search results for the search passed in, page by page, with price, hotel type and more
 * filters; a hotel opens its rooms.
 */
public class SearchHotelActivity extends YMBaseActivity<SearchHotelPresenter> implements HotelFilterView {

    @BindView(R.id.searchBar)
    public SearchHotelBar searchBar;
    @BindView(R.id.checkPrice)
    public CheckBox checkPrice;
    @BindView(R.id.checkStar)
    public CheckBox checkStar;
    @BindView(R.id.checkMore)
    public CheckBox checkMore;
    @BindView(R.id.recyclerHotel)
    public RecyclerView recyclerHotel;

    public SearchHotelAdapter hotelAdapter;
    /**
     * Null only until loadSearchParams runs in initView, and never null after that; getKeyword,
     * the price listener and onActivityResult all write into it.
     */
    public HotelSearchEntity searchEntity;
    public ClientConfig clientConfig;
    /**
     * 1-based page number that the presenter reads through getCurrentPage; newSearch resets it and
     * load-more increments it before each next-page request.
     */
    public int page = 1;

    /**
     * Current filter choices, null while nothing is chosen; the type and the three "more" choices
     * are passed into their popup when it opens again.
     */
    public Config typeConfig;
    public Config priceConfig;
    public Config roomTypeConfig;
    public Config serviceConfig;
    public Config breakfastConfig;

    public View.OnClickListener dateClickListener = v -> {
        // Covers a tap before loadSearchParams has created the entity.
        if (searchEntity == null) {
            return;
        }
        Intent intent = new Intent(this, SelectRangeDateActivity.class);
        intent.putExtra("RangeDate", JsonUtils.toJson(searchEntity.getRangDate()));
        // The chosen range comes back to onActivityResult under this same request code.
        startActivityForResult(intent, 10033);
    };

    @Override
    public SearchHotelPresenter createPresenter() {
        return new SearchHotelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_hotel;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        searchBar.getBackView().setOnClickListener(backClickListener);
        // The city view gets the back listener; no city choice is made on this screen.
        searchBar.getCityView().setOnClickListener(backClickListener);
        searchBar.getComeInView().setOnClickListener(dateClickListener);
        searchBar.getComeOutView().setOnClickListener(dateClickListener);
        searchBar.getSearchButton().setOnClickListener(v -> newSearch());

        checkPrice.setOnClickListener(v -> showPricePopup());
        checkStar.setOnClickListener(v -> showStarPopup());
        checkMore.setOnClickListener(v -> showMorePopup());

        recyclerHotel.setLayoutManager(new LinearLayoutManager(this));
        hotelAdapter = new SearchHotelAdapter(this);
        hotelAdapter.setEmptyView(new RecordEmptyView(this));
        hotelAdapter.setOnLoadMoreListener(() -> {
            // Incremented before the request because the presenter reads the page through
            // getCurrentPage; false makes the page append instead of replacing the list.
            page++;
            presenter.searchHotels(false);
        }, recyclerHotel);
        recyclerHotel.setAdapter(hotelAdapter);
        hotelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, HotelRoomActivity.class);
            intent.putExtra("hotelInformation", JsonUtils.toJson(hotelAdapter.getItem(position)));
            intent.putExtra("hotelSearch", JsonUtils.toJson(searchEntity));
            startActivity(intent);
        });

        // Order matters: buildSearchParam calls getKeyword, which writes into searchEntity, so the
        // entity must exist before the first search. A cached config reaches setClientConfig at
        // once, before the first page is requested.
        loadSearchParams();
        presenter.loadClientConfig();
        presenter.searchHotels(true);
    }

    public void loadSearchParams() {
        Intent intent = getIntent();
        if (intent != null) {
            String searchStr = intent.getStringExtra("hotelSearch");
            if (!TextUtils.isEmpty(searchStr)) {
                searchEntity = JsonUtils.fromJson(searchStr, HotelSearchEntity.class);
            }
        }
        if (searchEntity == null) {
            searchEntity = new HotelSearchEntity();
        }
        // Dates are shown only when the passed search carries a range; otherwise the date views
        // keep their layout text.
        if (searchEntity.getRangDate() != null) {
            bindDates();
        }
        searchBar.getCityView().setText(searchEntity.getCityName());
        searchBar.getSearchView().setText(searchEntity.getSearchKey());
    }

    public final void bindDates() {
        RangeDate rangDate = searchEntity.getRangDate();
        searchBar.getComeInView().setText(ResUtils.getFormattedString(this, R.string.fmt_hotel_in,
                rangDate.getStartMonth(), rangDate.getStartDay()));
        searchBar.getComeOutView().setText(ResUtils.getFormattedString(this, R.string.fmt_hotel_out,
                rangDate.getEndMonth(), rangDate.getEndDay()));
    }

    /**
     * Starts again at page 1 with what the filters and the search field now hold.
     */
    public void newSearch() {
        page = 1;
        presenter.searchHotels(true);
    }

    public void showPricePopup() {
        PricePopupWindow popup = new PricePopupWindow(this, checkPrice, searchEntity);
        popup.setOnChangePriceListener((minPrice, maxPrice) -> {
            // Example: a choice of 100 and 300 stores "100" and "300" in the entity and labels
            // priceConfig "100-300" with id -1; buildSearchParam parses the strings back when
            // entity.isCfgPrice() holds.
            searchEntity.setMinPrice(String.valueOf(minPrice));
            searchEntity.setMaxPrice(String.valueOf(maxPrice));
            priceConfig = new Config();
            priceConfig.setId(-1L);
            priceConfig.setName(minPrice + "-" + maxPrice);
            newSearch();
        });
        popup.showAsDropDown(checkPrice);
    }

    /**
     * The hotel type and more filters need the client config; until it arrives the tap does
     * nothing.
     */
    public void showStarPopup() {
        if (clientConfig == null) {
            // The CheckBox toggled itself on the tap, so it is unchecked again when no popup
            // opens.
            checkStar.setChecked(false);
            return;
        }
        StarPopupWindow popup = new StarPopupWindow(this, checkStar, clientConfig, typeConfig);
        popup.setOnConfigTypeChangeListener(type -> {
            typeConfig = type;
            newSearch();
        });
        popup.showAsDropDown(checkStar);
    }

    public void showMorePopup() {
        if (clientConfig == null) {
            checkMore.setChecked(false);
            return;
        }
        MorePopupWindow popup = new MorePopupWindow(this, checkMore, clientConfig, roomTypeConfig, serviceConfig, breakfastConfig);
        popup.setOnMoreConfirmListener((type, server, breakfast) -> {
            roomTypeConfig = type;
            serviceConfig = server;
            breakfastConfig = breakfast;
            newSearch();
        });
        popup.showAsDropDown(checkMore);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent with a non-empty range replaces the
        // dates. The list is not reloaded here; the new range goes out with the next search or
        // next page.
        if (requestCode == 10033 && data != null) {
            String rangDateStr = data.getStringExtra("RangeDate");
            if (!StringUtil.isNullOrEmpty(rangDateStr)) {
                searchEntity.setRangDate(JsonUtils.fromJson(rangDateStr, RangeDate.class));
                bindDates();
            }
        }
    }

    @Override
    public Config getTypeConfig() {
        return typeConfig;
    }

    @Override
    public HotelSearchEntity getSearchEntity() {
        return searchEntity;
    }

    /**
     * Read on every request, so a page asks with what is typed now.
     */
    @Override
    public String getKeyword() {
        // The trimmed text is also stored as searchKey, so the search handed to the room screen
        // carries the keyword of the last request.
        String keyword = searchBar.getSearchView().getText().toString().trim();
        searchEntity.setSearchKey(keyword);
        return keyword;
    }

    @Override
    public Config getPriceConfig() {
        return priceConfig;
    }

    @Override
    public Config getServiceConfig() {
        return serviceConfig;
    }

    @Override
    public void setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
    }

    @Override
    public void showHotelPage(Page<HotelInformation> pages, boolean clean) {
        List<HotelInformation> hotels = pages != null ? pages.getData() : null;
        if (clean) {
            // A clean result replaces the rows even when hotels is null; an appended page without
            // data adds nothing.
            hotelAdapter.setNewData(hotels);
        } else if (hotels != null) {
            hotelAdapter.addData(hotels);
        }
        // Paging stops once the last page the server has is shown.
        if (pages == null || page >= pages.getTotalPageNum()) {
            // Example: with a total of 3 pages, page 3 ends loading, while page 2 lets load-more
            // ask for page 3; a null page also ends it.
            hotelAdapter.loadMoreEnd();
        } else {
            hotelAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getCurrentPage() {
        return page;
    }
}
