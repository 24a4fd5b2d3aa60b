/*
 * Extends SessionView with SSID and password getters, a connect call and a status code.
 */
package app.lock.network;

import app.base.SessionView;

public interface NetworkView extends SessionView {
    String getSsid();
    String getPassword();

    void connectNetwork();

    int getStatusCode();
}
