/*
 * Adds nothing to SessionView; it only gives this package its own view type.
 */
package app.lock.schedule.picker;

import app.base.SessionView;

public interface SchedulePickerView extends SessionView {
}
