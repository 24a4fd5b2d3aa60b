package app.lock.schedule;

import app.base.AppMarker;

/**
 * Declares no members; it only ties schedule to the AppMarker type.
 */
public interface SchedulePresenter extends AppMarker {

}
