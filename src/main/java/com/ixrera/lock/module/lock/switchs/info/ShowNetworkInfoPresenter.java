package com.ixrera.lock.module.lock.switchs.info;

import app.lock.network.wifi.WifiPresenter;
import app.lock.network.wifi.WifiView;

import com.ixrera.lock.base.YMBasePresenter;

/**
 * Adds no behaviour beyond YMBasePresenter.
 */
public class ShowNetworkInfoPresenter  extends YMBasePresenter<WifiView> implements WifiPresenter {
    public ShowNetworkInfoPresenter(WifiView view) {
        super(view);
    }
}
