/*
 * Session view contract that exposes the shown hotel's information and lets callers read or
 * replace its premises.
 */
package app.hotel.listener;

import app.base.SessionView;

import com.ralbedex.entity.hotel.HotelInformation;
import com.ralbedex.entity.hotel.HotelPremises;

public interface HotelDetailView extends SessionView {

    HotelPremises getPremises();

    void setPremises(HotelPremises premises);

    HotelInformation getHotelInformation();
}
