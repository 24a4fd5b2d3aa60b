/*
 * List adapter for scanned Bluetooth devices using the item_bt_device row layout; each bound row
 * shows the device's name and address.
 */
package com.ixrera.lock.module.bluetooth.scan.adapter;

import android.bluetooth.BluetoothDevice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrera.xiaoyu.R;

/**
 * Binds one found Bluetooth device: its name and address. The connect button is a child click,
 * which BluetoothScanActivity handles.
 */
public class BtDeviceAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    public BtDeviceAdapter() {
        super(R.layout.item_bt_device);
    }

    @Override
    public void convert(BaseViewHolder helper, BluetoothDevice item) {
        // A null item leaves the previous texts in the recycled row, but the connect click is
        // registered either way.
        if (item != null) {
            helper.setText(R.id.txtDeviceName, item.getName());
            helper.setText(R.id.txtDeviceAddress, item.getAddress());
        }
        helper.addOnClickListener(R.id.btnConnect);
    }
}
