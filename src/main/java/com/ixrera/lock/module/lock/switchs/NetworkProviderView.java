/*
 * Link between the provider screen and its presenter: the presenter pulls the request values
 * through the getters and reports the server's acceptance through onNetworkChanging.
 */
package com.ixrera.lock.module.lock.switchs;

import app.base.SessionView;

import com.ralbedex.sharedata.Home;

/**
 * Network provider switch of a lock: the lock's home and serial, the provider chosen (1 mobile, 2
 * telecom) and the start of the switch.
 */
public interface NetworkProviderView extends SessionView {

    Home getHome();

    String getSerial();

    int getSelectedProvider();

    void onNetworkChanging();
}
