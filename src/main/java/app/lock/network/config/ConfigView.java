/*
 * Extends SessionView with SSID and password getters, display of a SmartLockNetworkInfo, and save,
 * reset and clear-input actions.
 */
package app.lock.network.config;

import app.base.SessionView;

import com.ralbedex.entity.SmartLockNetworkInfo;

public interface ConfigView extends SessionView {
    String getSsid();
    String getPassword();

    void showNetworkInfo(SmartLockNetworkInfo networkInfo);

    void saveConfig();

    void resetConfig();

    void clearInput();
}
