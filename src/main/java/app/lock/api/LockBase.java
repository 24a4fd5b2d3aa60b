package app.lock.api;

import app.base.SessionView;

/**
 * View type of the company registration: the SessionView contract and the check-code countdown.
 */
public interface LockBase extends SessionView {

    void startCountdown();
}
