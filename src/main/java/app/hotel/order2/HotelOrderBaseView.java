/*
 * Empty marker interface that adds nothing beyond AppMarker.
 */
package app.hotel.order2;

import app.base.AppMarker;

public interface HotelOrderBaseView extends AppMarker {
}
