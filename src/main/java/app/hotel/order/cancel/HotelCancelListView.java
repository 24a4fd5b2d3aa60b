package app.hotel.order.cancel;

import app.base.AppMarker;

/**
 * Empty marker interface, so its only role is the type relation it adds to AppMarker.
 */
public interface HotelCancelListView extends AppMarker {
}
