/*
 * Session view contract for the hotel list screen: it supplies the search entity, keyword, current
 * page and the selected type, price and service configs, and it receives client config and result
 * pages.
 */
package app.hotel.popup;

import app.base.SessionView;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ralbedex.tools.Page;
import com.ixrera.lock.model.entity.HotelSearchEntity;

public interface HotelFilterView extends SessionView {

    Config getTypeConfig();

    HotelSearchEntity getSearchEntity();

    String getKeyword();

    Config getPriceConfig();

    Config getServiceConfig();

    void setClientConfig(ClientConfig clientConfig);

    void showHotelPage(Page<HotelInformation> pages, boolean clean);

    int getCurrentPage();
}
