/*
 * Session view that adds one callback, onBackEvent, for back events.
 */
package app.ui.lock.back;

import app.base.SessionView;

public interface BackListener extends SessionView {

    void onBackEvent();
}
