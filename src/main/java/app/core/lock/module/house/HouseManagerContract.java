package app.core.lock.module.house;

import app.base.AppMarker;

/**
 * Marker type of the house manager presenter; it adds nothing to AppMarker.
 */
public interface HouseManagerContract extends AppMarker {
}
