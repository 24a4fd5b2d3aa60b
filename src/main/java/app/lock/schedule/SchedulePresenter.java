package app.lock.schedule;

import app.base.AppMarker;

/**
 * Presenter side of the temporary password form: submit it.
 */
public interface SchedulePresenter extends AppMarker {

    void submit();
}
