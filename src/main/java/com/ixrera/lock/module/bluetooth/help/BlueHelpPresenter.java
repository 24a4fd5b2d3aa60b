/*
 * An empty presenter for the help screen that only passes the view to the base presenter.
 */
package com.ixrera.lock.module.bluetooth.help;

import app.bluetooth.api.BluetoothApi;
import app.bluetooth.api.BluetoothBaseApi;

import com.ixrera.lock.base.YMBasePresenter;

public class BlueHelpPresenter extends YMBasePresenter<BluetoothBaseApi> implements BluetoothApi {

    public BlueHelpPresenter(BluetoothBaseApi view) {
        super(view);
    }
}
