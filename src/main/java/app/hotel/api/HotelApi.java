package app.hotel.api;

import app.base.AppMarker;

/**
 * Hotel api
 */
public interface HotelApi extends AppMarker {
}
