/*
 * Extends SessionView with one callback, onInputSerialEvent, and nothing else.
 */
package app.lock.input;

import app.base.SessionView;

public interface InputView extends SessionView {
    void onInputSerialEvent();
}
