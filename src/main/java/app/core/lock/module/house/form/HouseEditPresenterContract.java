package app.core.lock.module.house.form;

import app.base.AppMarker;

/**
 * Marker type of the house edit presenter; it adds nothing to AppMarker.
 */
public interface HouseEditPresenterContract extends AppMarker {
}
