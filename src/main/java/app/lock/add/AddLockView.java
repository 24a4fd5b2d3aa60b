/*
 * Extends SessionView with a single callback, onAddEvent, the only member this interface adds.
 */
package app.lock.add;

import app.base.SessionView;

public interface AddLockView extends SessionView {
    void onAddEvent();
}
