/*
 * Turns the search held by the view into a home-net filter, asks the server for one page of
 * results and hands the rows and the total page count back to the view, or shows an error message
 * resource instead. searchHomeNetsWithLog starts a new search and shows the loading state.
 * searchHomeNets alone fetches further pages without showing it. Every response hides the loading
 * state before it is handled.
 */
package com.ixrera.lock.module.house.nsearch;

import app.api.ErrorObserver;
import app.home.search.SearchMarker;
import app.home.search.SearchView;
import app.remote.request.hotel.HomeNetInformationPageRequest;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.City;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.Page;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;

import java.util.ArrayList;

/**
 * Loads the home-net search results page by page for the search the view holds.
 */
public class SearchHomeNetPresenter extends YMBasePresenter<SearchView> implements SearchMarker {

    public SearchHomeNetPresenter(SearchView view) {
        super(view);
    }

    /**
     * A new search from the search button: shows the loading state and logs the search before the
     * first page is asked for.
     */
    public void searchHomeNetsWithLog() {
        view.showLoading();
        // The filter is logged as JSON so each new search can be read back; paging calls that go
        // straight to searchHomeNets skip both this log and the loading state.
        LogUtils.log("searchHomeNets: " + JsonUtils.toJson(view.getSearchEntity()));
        searchHomeNets();
    }

    /**
     * Asks for the page the view reports, filtered by the view's search.
     */
    public void searchHomeNets() {
        HomeNetInformation param = buildSearchParam(view.getSearchEntity());
        // The view's result count is sent as its decimal string, so 40 goes out as "40"; the user
        // name, session and phone are read from the view on every call.
        new HomeNetInformationPageRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                param, "" + view.getResultCount(),
                new ErrorObserver<ApiResponseObj<Page<HomeNetInformation>>>(view) {
                    @Override
                    public void onNext(ApiResponseObj<Page<HomeNetInformation>> response) {
                        // Hidden first on every response, success or not, so neither branch below
                        // leaves the loading state showing.
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            Page<HomeNetInformation> page = response.getObj();
                            if (page != null && page.getData() != null) {
                                // The server's total page count is passed along with the rows
                                // unchanged.
                                view.showResults(page.getData(), page.getTotalPageNum());
                            } else {
                                // Nothing found: an empty page that also ends the paging.
                                view.showResults(new ArrayList<>(), 0);
                            }
                        } else {
                            // A non-ok code becomes a string resource and is shown; showResults is
                            // not called, so the list the view already holds stays as it was.
                            int messageRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(messageRes);
                        }
                    }
                }, clearSession()).execute();
    }

    /**
     * The search as the request's filter: the keyword, the city, the price range when one was set
     * and the stay dates.
     */
    public final HomeNetInformation buildSearchParam(HotelSearchEntity entity) {
        HomeNetInformation param = new HomeNetInformation();
        // A null search yields a filter with no conditions set.
        if (entity == null) {
            return param;
        }
        // Blank keywords are skipped so the fuzzy condition stays unset rather than empty.
        if (StringUtil.isNotEmpty(entity.getSearchKey())) {
            param.setFuzzyCondition(entity.getSearchKey());
        }
        City city = entity.getCity();
        if (city != null) {
            param.setCityId((int) city.getCity_code());
        }
        // Both ends are parsed only when a price range was configured; for example, min "100" and
        // max "" give a start of 100.0 and an end of -1.
        if (entity.isCfgPrice()) {
            param.setRoomPriceStart(parsePrice(entity.getMinPrice(), -1));
            param.setRoomPriceEnd(parsePrice(entity.getMaxPrice(), -1));
        }
        RangeDate rangeDate = entity.getRangDate();
        if (rangeDate != null) {
            param.setStartTime(rangeDate.getStartYearMonthDay());
            param.setEndTime(rangeDate.getEndYearMonthDay());
        }
        return param;
    }

    // A missing or non-numeric price leaves that end of the range open
    public final float parsePrice(String price, float defaultValue) {
        try {
            // A null price makes trim throw, and that is caught just like the
            // NumberFormatException from "abc", so both return defaultValue; " 250 " gives 250.0.
            return Float.parseFloat(price.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
