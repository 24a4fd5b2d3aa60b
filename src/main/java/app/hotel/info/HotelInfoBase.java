package app.hotel.info;

import app.base.AppMarker;

/**
 * 酒店信息供给
 */
public interface HotelInfoBase extends AppMarker {

}
