/*
 * Extends SessionView with input clearing, a password getter, and connecting and connected
 * displays.
 */
package app.lock.network.status;

import app.base.SessionView;

public interface StatusView extends SessionView {
    void clearInput();
    String getPassword();

    void showConnecting();

    void showConnected();
}
