/*
 * Empty marker interface that adds nothing beyond AppMarker.
 */
package app.hotel.order.detail;

import app.base.AppMarker;

public interface HotelDetailBaseView extends AppMarker {
}
