/*
 * Turns the view's current state into server requests and hands the results back. loadClientConfig
 * caches the client config in the shared HomeDataStore. searchHotels builds a HotelInformation
 * filter from the view's getters at call time, sends it with the view's page number, and passes
 * the page to showHotelPage together with the clean flag. Responses that are not ok are mapped to
 * a string resource and shown as a message.
 */
package com.ixrera.lock.module.hotel.search;

import app.api.ErrorObserver;
import app.data.HomeDataStore;
import app.hotel.popup.FilterListener;
import app.hotel.popup.HotelFilterView;
import app.remote.request.hotel.ClientConfigRequest;
import app.remote.request.hotel.HotelInformationPageRequest;
import app.util2.ErrorMessageMapper;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.house.City;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.sharedata.Message;
import com.ralbedex.tools.Page;
import com.ralbedex.tools.StringUtil;
import com.ixrera.lock.base.YMBasePresenter;
import com.ixrera.lock.model.entity.ApiResponseObj;
import com.ixrera.lock.model.entity.HotelSearchEntity;
import com.ixrera.lock.model.entity.RangeDate;

/**
 * Loads the filter options and the hotel result pages for the hotel search screen.
 */
public class SearchHotelPresenter extends YMBasePresenter<HotelFilterView> implements FilterListener {

    /**
     * Hotels asked for per page.
     */
    public static final int PAGE_SIZE = 15;

    public SearchHotelPresenter(HotelFilterView view) {
        super(view);
    }

    /**
     * A config already cached is handed over at once; otherwise it is requested and cached.
     */
    public void loadClientConfig() {
        ClientConfig cached = HomeDataStore.getInstance().getClientConfig();
        if (cached != null) {
            view.setClientConfig(cached);
            return;
        }
        new ClientConfigRequest(view.getUserName(), view.getSessionId(), view.getUserPhone(),
                new ErrorObserver<ApiResponseObj<ClientConfig>>(view) {
                    @Override
                    public void onNext(ApiResponseObj<ClientConfig> response) {
                        // Only an ok response is cached; after a failure the cache stays empty, so
                        // the next call asks the server again.
                        if (response.getRet() == Message.ok) {
                            HomeDataStore.getInstance().setClientConfig(response.getObj());
                            view.setClientConfig(response.getObj());
                        } else {
                            int messageRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(messageRes);
                        }
                    }
                }, clearSession()).execute();
    }

    /**
     * Asks for the view's current page; clean says whether the page replaces the list shown.
     */
    public void searchHotels(final boolean clean) {
        if (clean) {
            // Only a clean search shows loading, but hideLoading runs for every response, appended
            // pages included.
            view.showLoading();
        }
        // The page and filter are read when the request is made, so a load-more carries whatever
        // the keyword field and filters hold at that moment.
        new HotelInformationPageRequest(view.getCurrentPage(), PAGE_SIZE, buildSearchParam(),
                new ErrorObserver<ApiResponseObj<Page<HotelInformation>>>(view) {
                    @Override
                    public void onNext(ApiResponseObj<Page<HotelInformation>> response) {
                        view.hideLoading();
                        if (response.getRet() == Message.ok) {
                            // clean is captured from the call and decides in showHotelPage whether
                            // the page replaces the list or is appended to it.
                            view.showHotelPage(response.getObj(), clean);
                        } else {
                            int messageRes = ErrorMessageMapper.getErrorStringRes(response.getRet());
                            view.showMessageRes(messageRes);
                        }
                    }
                }, clearSession()).execute();
    }

    /**
     * The filter sent with each page: keyword, city, price range when set, stay dates, hotel type
     * and service. Options with id -1 stand for "any" and are left out.
     */
    public final HotelInformation buildSearchParam() {
        HotelInformation param = new HotelInformation();
        // getKeyword also stores the trimmed text in the search entity; an empty keyword sends no
        // hotel name.
        String keyword = view.getKeyword();
        if (StringUtil.isNotEmpty(keyword)) {
            param.setHotelName(keyword);
        }
        HotelSearchEntity entity = view.getSearchEntity();
        if (entity != null) {
            City city = entity.getCity();
            if (city != null) {
                param.setCityId((int) city.getCity_code());
            }
            if (entity.isCfgPrice()) {
                // Example: a min of "100" and a max of "" give a range from 100.0 to -1.
                param.setRoomPriceStart(parsePrice(entity.getMinPrice()));
                param.setRoomPriceEnd(parsePrice(entity.getMaxPrice()));
            }
            RangeDate rangeDate = entity.getRangDate();
            if (rangeDate != null) {
                param.setStartTime(rangeDate.getStartYearMonthDay());
                param.setEndTime(rangeDate.getEndYearMonthDay());
            }
        }
        Config type = view.getTypeConfig();
        // The id must be above 0, so both -1 and 0 are left out; the type id is cast to int and
        // the service id is sent as text.
        if (type != null && type.getId() > 0) {
            param.setHotelTypeId((int) type.getId());
        }
        Config service = view.getServiceConfig();
        if (service != null && service.getId() > 0) {
            param.setHotelHighlightsId(String.valueOf(service.getId()));
        }
        return param;
    }

    // A missing or non-numeric price leaves that end of the range open (-1)
    public final float parsePrice(String price) {
        try {
            // A null price throws inside the try as well, so null, " 88 " and "abc" give -1, 88.0
            // and -1.
            return Float.parseFloat(price.trim());
        } catch (Exception e) {
            return -1;
        }
    }
}
