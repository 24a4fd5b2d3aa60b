/*
 * Extends SessionView with a setter and a getter for a HotelInformation value.
 */
package app.hotel.info;

import app.base.SessionView;

import com.ralbedex.entity.hotel.HotelInformation;

/**
 * 酒店信息显示
 */
public interface HotelInfoView extends SessionView {

    void setHotelInformation(HotelInformation hotelInformation);

    HotelInformation getHotelInformation();
}
