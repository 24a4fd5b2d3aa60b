/*
 * Marker interface with no members, typed as an app marker for filters.
 */
package app.hotel.popup;

import app.base.AppMarker;

public interface FilterListener extends AppMarker {
}
