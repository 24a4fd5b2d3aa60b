/*
 * Carries only the SessionView contract and declares no members itself.
 */
package app.hotel.base;

import app.base.SessionView;

public interface HotelBase extends SessionView {

}
