/*
 * A help screen explaining how to connect to a lock over Bluetooth. It shows only a titled action
 * bar with a back action and loads its content from the activity_blue_help layout, with
 * BlueHelpPresenter attached as its presenter.
 */
package com.ixrera.lock.module.bluetooth.help;

import android.os.Bundle;

import butterknife.BindView;

import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

import app.bluetooth.api.BluetoothBaseApi;

/**
 * 蓝牙链接帮助
 */
public class BlueHelpActivity extends YMBaseActivity<BlueHelpPresenter> implements BluetoothBaseApi {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @Override
    public void initView(Bundle savedInstanceState) {
        // backClickListener comes from the base activity, so the back arrow behaves the same as on
        // other screens.
        actionBar.showStartTitle("如何连接", backClickListener);
    }

    @Override
    public BlueHelpPresenter createPresenter() {
        return new BlueHelpPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blue_help;
    }
}
